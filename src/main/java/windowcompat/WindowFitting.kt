package windowcompat

typealias WindowFitting = androidx.core.view.WindowCompat
