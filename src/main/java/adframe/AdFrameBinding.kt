/*
 * Wraps the included native ad frame's root together with its shimmer and frame views, found by id
 * under that root; bind throws a NullPointerException naming the resource of the first missing
 * view.
 */
package adframe

import android.view.View
import android.widget.LinearLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import com.facebook.shimmer.ShimmerFrameLayout
import views.ViewFinder

/** Binding of the included native ad frame (native_shimmer_container, native_frame). */
class AdFrameBinding(val root: View, val shimmer: ShimmerFrameLayout, val frame: LinearLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View): AdFrameBinding {
            val missing = { id: Int -> NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id)) }
            // Arguments are evaluated in order, so when both views are missing the shimmer's id is
            // the one reported.
            return AdFrameBinding(
                view,
                ViewFinder.findChildViewById<ShimmerFrameLayout>(R.id.native_shimmer_container, view)
                    ?: throw missing(R.id.native_shimmer_container),
                ViewFinder.findChildViewById<LinearLayout>(R.id.native_frame, view) ?: throw missing(R.id.native_frame)
            )
        }
    }
}
