/*
 * Builds the Shizuku screen's ad binding with plain findViewById lookups and reuses
 * AdLayoutBinding, so its shimmer and container are handled like the other ad blocks.
 */
package adlayout

import android.view.View
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R

/** Binding of the Shizuku screen's native ad block (shimmer_view_container, native_ad_container). */
object ShizukuAdLayout {
    @JvmStatic
    fun bind(view: View) = AdLayoutBinding(view, view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container),
        view.findViewById<LinearLayout>(R.id.native_ad_container))
}
