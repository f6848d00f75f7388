package events

typealias IntroBinding = androidx.core.view.SoftwareKeyboardControllerCompat
