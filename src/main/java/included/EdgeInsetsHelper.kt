package included

import adlayout.AdFailedCallback
import android.view.View

/** Binding of the version screen's included native ad block. */
object EdgeInsetsHelper {
    @JvmStatic
    fun bindIncludedLayout(view: View) = AdFailedCallback.bindNativeLayout(view)
}
