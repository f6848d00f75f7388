package app.ui

import android.view.LayoutInflater
import android.view.View
import app.ads.intro.NativeAdBinder
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.Wb
import listeners.NativeAdListener

/**
 * ActiveCustomFileActivity's native-ad listener (TaskRunnable kind 8). The ad's parts are bound by
 * the intro binder codes 13-17 and handed to the view by code 12; the ad then takes the shimmer's place.
 */
class ActiveCustomFileAdListener(private val activity: ActiveCustomFileActivity) : NativeAdListener {

    override fun populateNativeAd(nativeAd: Wb) {
        val adView = LayoutInflater.from(activity).inflate(R.layout.native_ad_view_full, null) as NativeAdView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        // An asset the ad lacks hides its view instead of being bound.
        post(adView.headlineView, nativeAd.c() != null, NativeAdBinder(adView, nativeAd, 13))
        post(adView.bodyView, nativeAd.a() != null, NativeAdBinder(adView, nativeAd, 14))
        post(adView.callToActionView, nativeAd.b() != null, NativeAdBinder(adView, nativeAd, 15))
        post(adView.iconView, nativeAd.c != null, NativeAdBinder(adView, nativeAd, 16))
        post(adView.starRatingView, nativeAd.f() != null, NativeAdBinder(adView, nativeAd, 17))
        adView.post(NativeAdBinder(adView, nativeAd, 12))

        activity.shimmerLayout?.stopShimmer()
        activity.shimmerLayout?.visibility = View.GONE
        activity.adContainer?.removeAllViews()
        activity.adContainer?.addView(adView)
    }

    private fun post(view: View?, present: Boolean, binder: Runnable) {
        if (view == null) return
        if (present) view.post(binder) else view.visibility = View.GONE
    }
}
