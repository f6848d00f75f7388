/*
 * Binds the included banner layout. bind looks up the shimmer holder and the banner frame among
 * the root's children and throws if either one is absent.
 */
package includes

import android.view.View
import android.widget.LinearLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import com.facebook.shimmer.ShimmerFrameLayout
import views.ViewFinder

/** Binding of the included banner block (holder shimmer, bannerFrame). */
class IncludeBannerBinding(val root: View, val holder: ShimmerFrameLayout, val bannerFrame: LinearLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View): IncludeBannerBinding {
            // The exception is built only when a lookup fails, and it names the missing id's
            // resource.
            val missing = { id: Int -> NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id)) }
            return IncludeBannerBinding(
                view,
                ViewFinder.findChildViewById<ShimmerFrameLayout>(R.id.holder, view) ?: throw missing(R.id.holder),
                ViewFinder.findChildViewById<LinearLayout>(R.id.bannerFrame, view) ?: throw missing(R.id.bannerFrame)
            )
        }
    }
}
