package display

typealias NativeAdBinding = edge.EdgeToEdgeMode
typealias WindowSetup = windowing.WindowUtils
