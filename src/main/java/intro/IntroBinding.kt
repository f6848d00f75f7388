package intro

typealias IntroBinding = androidx.core.view.SoftwareKeyboardControllerCompat
