package views

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides and restores a window's system bars through WindowInsetsControllerCompat (the keyboard
 * controller and the kind are the ones the callers pick per API level; the served class picks its
 * own), and finds a child view by id the way generated view bindings do.
 */
class ViewFinder(window: Window, keyboard: SoftwareKeyboardControllerCompat, kind: Int) {
    private val controller = WindowInsetsControllerCompat(window, window.decorView)

    fun hideStatusBars() = controller.hide(WindowInsetsCompat.Type.statusBars())
    fun hideNavigationBars() = controller.hide(WindowInsetsCompat.Type.navigationBars())
    fun hideSystemBars() = controller.hide(WindowInsetsCompat.Type.systemBars())
    fun showBarsBySwipe() { controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE }
    fun prepareInsets() = hideSystemBars()
    fun applyInsets() = showBarsBySwipe()

    companion object {
        /** The first view with this id below root's children, or null. */
        @JvmStatic
        fun findChildViewById(id: Int, root: View): View? {
            if (root !is ViewGroup) return null
            for (i in 0 until root.childCount) {
                root.getChildAt(i).findViewById<View>(id)?.let { return it }
            }
            return null
        }

        @JvmStatic
        @JvmName("findTypedChildViewById")
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findChildViewById(id: Int, root: View): T? = findChildViewById(id, root) as T?
    }
}
