package windowing

import android.view.Window
import androidx.core.view.WindowCompat

/** WindowCompat.setDecorFitsSystemWindows under the names its callers use. */
object WindowUtils {
    @JvmStatic
    fun configure(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    @JvmStatic
    fun setFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) = configure(window, decorFitsSystemWindows)
}
