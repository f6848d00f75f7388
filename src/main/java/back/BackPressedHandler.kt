package back

typealias BackPressedHandler = androidx.activity.OnBackPressedCallback
