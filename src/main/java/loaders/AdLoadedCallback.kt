/*
 * Puts a loaded native ad into the screen that asked for it. onNativeAdLoaded casts target to the
 * activity that kind names. bind then inflates an ad layout, registers the asset views that have a
 * binder and posts each binder on its view, and one more runnable is posted on the ad view itself.
 * show stops and hides the shimmer and swaps the ad view into the container. full is the shared
 * path for screens whose six codes are consecutive.
 */
package loaders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.IntroFpsActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SelectGameActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SplashScreenActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.UnlockDoneActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import app.ads.intro.IntroAdPoster
import app.ads.intro.NativeAdBinder
import app.ui.NativeAdAttacher
import app.ui.NativeAdPartBinder

/**
 * Native-ad listener of the screens that load their ad through TaskRunnable/SplashStartRunnable.
 * [kind] picks the screen: 7 ActiveCustomFile, 8 ActiveFixIssues, 9 FpsSelection, 10 IntroFps, 11 SelectGame,
 * 12 Shizuku, 13 Splash, 14 UnlockDone, 15 VersionSelection. The ad's assets are bound by the
 * binder codes of that screen, then the ad view takes the shimmer's place.
 */
class AdLoadedCallback(val target: Context, val kind: Int) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            7 -> {
                // If the target is not this activity, a ClassCastException is thrown here, before
                // any view is inflated.
                val activity = target as ActiveCustomFileActivity
                // The assets take NativeAdBinder codes 13 to 17, and code 12, just below them,
                // goes on the ad view.
                val adView = bind(nativeAd, R.layout.native_ad_view_full,
                    { NativeAdBinder(it, nativeAd, 13) }, { NativeAdBinder(it, nativeAd, 14) }, { NativeAdBinder(it, nativeAd, 15) },
                    { NativeAdBinder(it, nativeAd, 16) }, { NativeAdBinder(it, nativeAd, 17) })
                adView.post(NativeAdBinder(adView, nativeAd, 12))
                show(activity.shimmerLayout, activity.adContainer, adView)
            }
            8 -> {
                val activity = target as ActiveFixIssues
                // Here the ad view's code, 23, follows the asset codes 18 to 22.
                val adView = bind(nativeAd, R.layout.native_ad_view_full,
                    { NativeAdBinder(it, nativeAd, 18) }, { NativeAdBinder(it, nativeAd, 19) }, { NativeAdBinder(it, nativeAd, 20) },
                    { NativeAdBinder(it, nativeAd, 21) }, { NativeAdBinder(it, nativeAd, 22) })
                adView.post(NativeAdBinder(adView, nativeAd, 23))
                show(activity.shimmerLayout, activity.adContainer, adView)
            }
            9 -> {
                val activity = target as FpsSelectionActivity
                // Asset codes 24 to 28; the ad view gets a NativeAdAttacher with code 1 instead of
                // a binder.
                val adView = bind(nativeAd, R.layout.native_ad_view_full,
                    { NativeAdBinder(it, nativeAd, 24) }, { NativeAdBinder(it, nativeAd, 25) }, { NativeAdBinder(it, nativeAd, 26) },
                    { NativeAdBinder(it, nativeAd, 27) }, { NativeAdBinder(it, nativeAd, 28) })
                adView.post(NativeAdAttacher(adView, nativeAd, 1))
                show(activity.shimmerLayout, activity.adContainer, adView)
            }
            10 -> {
                // The intro page binds the ad itself when its view is created later; if it is already
                // on screen it is bound now.
                val activity = target as IntroFpsActivity
                activity.nativeAd = nativeAd
                val page = activity.mPageOne
                if (page.adContainer != null) {
                    // The full layout is inflated as for the other screens, but the page's
                    // populateNativeAdView fills the assets, not bind.
                    val adView = LayoutInflater.from(activity).inflate(R.layout.native_ad_view_full, null) as NativeAdView
                    page.populateNativeAdView(nativeAd, adView)
                    // The filled view reaches the container through IntroAdPoster, and no shimmer
                    // is stopped on this path.
                    page.adContainer?.post(IntroAdPoster(page, adView, 0))
                }
            }
            11 -> {
                val activity = target as SelectGameActivity
                // Only headline and call to action get binders (codes 7 and 8), so body, icon and
                // stars are neither registered nor hidden.
                val adView = bind(nativeAd, R.layout.ad_unified_small,
                    { NativeAdPartBinder(it, nativeAd, 7) }, null, { NativeAdPartBinder(it, nativeAd, 8) }, null, null)
                adView.post(NativeAdPartBinder(adView, nativeAd, 9))
                show(activity.shimmerLayout, activity.adContainer, adView)
            }
            12 -> {
                val activity = target as ShizukuActivity
                // full with 10 uses codes 10 to 14 for the assets and 15 for the ad view.
                show(activity.shimmerLayout, activity.nativeAdContainer, full(nativeAd, 10))
            }
            13 -> {
                val activity = target as SplashScreenActivity
                show(activity.shimmerLayout, activity.adContainer, full(nativeAd, 16))
                // The splash goes on to its countdown once the ad is shown, as it does on a failed load.
                activity.startCountdown()
            }
            14 -> {
                val activity = target as UnlockDoneActivity
                show(activity.shimmerLayout, activity.adContainer, full(nativeAd, 22))
            }
            else -> {
                // Every kind not matched above lands here, so an unknown kind is still cast to
                // VersionSelectionActivity; codes 28 and 29 bind headline and call to action.
                val activity = target as VersionSelectionActivity
                val adView = bind(nativeAd, R.layout.ad_unified_small,
                    { NativeAdPartBinder(it, nativeAd, 28) }, null, { NativeAdPartBinder(it, nativeAd, 29) }, null, null)
                adView.post(NativeAdAttacher(adView, nativeAd, 0))
                show(activity.shimmerLayout, activity.adContainer, adView)
            }
        }
    }

    /** NativeAdPartBinder codes first..first+5: headline, body, call to action, icon, stars, setNativeAd. */
    private fun full(nativeAd: NativeAd, first: Int): NativeAdView {
        // For example, first 16 gives headline 16, body 17, call to action 18, icon 19 and stars
        // 20, and 21 goes on the ad view.
        val adView = bind(nativeAd, R.layout.native_ad_view_full,
            { NativeAdPartBinder(it, nativeAd, first) }, { NativeAdPartBinder(it, nativeAd, first + 1) },
            { NativeAdPartBinder(it, nativeAd, first + 2) }, { NativeAdPartBinder(it, nativeAd, first + 3) },
            { NativeAdPartBinder(it, nativeAd, first + 4) })
        adView.post(NativeAdPartBinder(adView, nativeAd, first + 5))
        return adView
    }

    /**
     * Inflates [layout], registers the asset views whose binder is given and posts each binder on
     * its view; an asset the ad lacks hides its view instead.
     */
    private fun bind(
        nativeAd: NativeAd, layout: Int,
        headline: ((NativeAdView) -> Runnable)?, body: ((NativeAdView) -> Runnable)?,
        callToAction: ((NativeAdView) -> Runnable)?, icon: ((NativeAdView) -> Runnable)?,
        stars: ((NativeAdView) -> Runnable)?,
    ): NativeAdView {
        // Inflated with no parent, so the layout's root layout params are dropped, and show adds
        // the view with the container's defaults.
        val adView = LayoutInflater.from(target).inflate(layout, null) as NativeAdView
        // A lookup that finds nothing leaves that asset view null, so the matching post call below
        // does nothing.
        if (headline != null) adView.headlineView = adView.findViewById(R.id.ad_headline)
        if (body != null) adView.bodyView = adView.findViewById(R.id.ad_body)
        if (callToAction != null) adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        if (icon != null) adView.iconView = adView.findViewById(R.id.ad_app_icon)
        if (stars != null) adView.starRatingView = adView.findViewById(R.id.ad_stars)
        post(adView.headlineView, nativeAd.headline != null, headline, adView)
        post(adView.bodyView, nativeAd.body != null, body, adView)
        post(adView.callToActionView, nativeAd.callToAction != null, callToAction, adView)
        post(adView.iconView, nativeAd.icon != null, icon, adView)
        post(adView.starRatingView, nativeAd.starRating != null, stars, adView)
        return adView
    }

    private fun post(view: View?, present: Boolean, binder: ((NativeAdView) -> Runnable)?, adView: NativeAdView) {
        // Nothing happens, not even hiding, when the layout lacks the view or the screen gave no
        // binder.
        if (view == null || binder == null) return
        // The binder is built now from the ad view but runs only when the view's queue reaches it.
        if (present) view.post(binder(adView)) else view.visibility = View.GONE
    }

    private fun show(shimmer: ShimmerFrameLayout?, container: LinearLayout?, adView: NativeAdView) {
        // Every step is null-safe: a screen with no shimmer still gets the ad, and with no
        // container the ad view is never shown.
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
        // Clearing first keeps a repeated load from leaving two ad views stacked in the container.
        container?.removeAllViews()
        container?.addView(adView)
    }
}
