package keyboard

typealias KeyboardController = androidx.core.view.SoftwareKeyboardControllerCompat
