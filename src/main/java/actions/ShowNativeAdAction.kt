/*
 * Runnable that finishes showing a native ad on the main screen by changing only the activity's
 * shimmer and container views, never the ad itself.
 */
package actions

import android.view.View
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Posted once the main screen's native ad is bound ([kind] 8): the shimmer placeholder stops and
 * hides, and [adView] takes its place in the ad container.
 */
class ShowNativeAdAction(
    @JvmField val kind: Int,
    private val activity: MainActivity,
    private val adView: NativeAdView,
) : Runnable {
    override fun run() {
        activity.shimmerLayout?.stopShimmer()
        activity.shimmerLayout?.visibility = View.GONE
        // Emptying the container before adding leaves the ad view as its only child; a null
        // container skips both steps.
        activity.adContainer?.removeAllViews()
        activity.adContainer?.addView(adView)
    }
}
