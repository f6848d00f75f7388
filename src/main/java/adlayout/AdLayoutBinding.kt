/*
 * Builds bindings for two included ad blocks that share one shape, a shimmer placeholder and a
 * LinearLayout container; the public factories only choose the pair of ids and pass them to bind.
 */
package adlayout

import android.view.View
import android.widget.LinearLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import com.facebook.shimmer.ShimmerFrameLayout
import views.ViewFinder

/** Binding of an included ad block: its shimmer placeholder and the container the ad goes into. */
class AdLayoutBinding(val root: View, val shimmer: ShimmerFrameLayout, val container: LinearLayout) {
    companion object {
        /** The native ad block (shimmer_facebook_native, ad_container_main_native). */
        @JvmStatic
        fun bindNativeLayout(view: View) = bind(view, R.id.shimmer_facebook_native, R.id.ad_container_main_native)

        /** The banner block (shimmer_facebook_native_1, admobAdContainer). */
        @JvmStatic
        fun bindBannerLayout(view: View) = bind(view, R.id.shimmer_facebook_native_1, R.id.admobAdContainer)

        /**
         * Shared lookup for both factories: finds each view by id under view and throws a
         * NullPointerException with the resource name of the first one missing, checking the
         * shimmer before the container.
         */
        private fun bind(view: View, shimmerId: Int, containerId: Int): AdLayoutBinding {
            val missing = { id: Int -> NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id)) }
            return AdLayoutBinding(
                view,
                ViewFinder.findChildViewById<ShimmerFrameLayout>(shimmerId, view) ?: throw missing(shimmerId),
                ViewFinder.findChildViewById<LinearLayout>(containerId, view) ?: throw missing(containerId)
            )
        }
    }
}
