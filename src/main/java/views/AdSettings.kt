package views

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

/** ViewCompat under the names its callers use. */
object AdSettings {
    @JvmField
    val animatorMap = WeakHashMap<View, Any>()

    val viewMap: WeakHashMap<View, Any>
        get() = animatorMap

    @JvmStatic
    fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
