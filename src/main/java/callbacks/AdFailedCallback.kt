package callbacks

import android.view.View
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R

/** Binding of the Shizuku screen's native ad block (shimmer_view_container, native_ad_container). */
object AdFailedCallback {
    @JvmStatic
    fun bind(view: View) = adlayout.AdFailedCallback(view, view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container),
        view.findViewById<LinearLayout>(R.id.native_ad_container))
}
