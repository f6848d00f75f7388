/*
 * Runnable posted once an intro native ad is ready; it changes only the fragment's nullable
 * shimmer and container and skips any step whose view is null.
 */
package app.ads.intro

import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Puts the populated ad view on the page in place of the shimmer.
 */
class IntroAdPoster(val fragment: IntroAdFragment, val adView: NativeAdView, val kind: Int) : Runnable {
    override fun run() {
        fragment.shimmerLayout?.stopShimmer()
        fragment.shimmerLayout?.visibility = View.GONE
        fragment.adContainer?.removeAllViews()
        fragment.adContainer?.addView(adView)
    }
}
