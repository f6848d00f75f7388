/*
 * Hides a window's system bars and sets how they come back, all through one
 * WindowInsetsControllerCompat bound to the window's decor view. The keyboard controller and the
 * kind are accepted but not used by the shown methods.
 */
package views

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides and restores a window's system bars through WindowInsetsControllerCompat (the keyboard
 * controller and the kind are the ones the callers pick per API level; the served class picks its
 * own).
 */
class InsetsController(window: Window, keyboard: SoftwareKeyboardControllerCompat, kind: Int) {
    private val controller = WindowInsetsControllerCompat(window, window.decorView)

    fun hideStatusBars() = controller.hide(WindowInsetsCompat.Type.statusBars())
    fun hideNavigationBars() = controller.hide(WindowInsetsCompat.Type.navigationBars())
    /**
     * Covers both the status and the navigation bars in one call.
     */
    fun hideSystemBars() = controller.hide(WindowInsetsCompat.Type.systemBars())
    /**
     * With this behaviour, a swipe shows hidden bars for a short time without clearing the hidden
     * state.
     */
    fun showBarsBySwipe() { controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE }
    fun prepareInsets() = hideSystemBars()
    fun applyInsets() = showBarsBySwipe()
}
