/*
 * One object serves two roles for a LanguageSelectionActivity: a row click only records the choice
 * in the activity's fields, and a loaded native ad is inflated, bound through NativeAdPartBinder
 * and swapped in for the shimmer.
 */
package app.ui

import android.view.View
import app.model.LanguageItem
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.LanguageSelectionActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Serves LanguageSelectionActivity as the language list's click listener and as its native-ad
 * listener.
 */
class LanguageClickListener(private val activity: LanguageSelectionActivity) : NativeAd.OnNativeAdLoadedListener {

    /** Remembers the chosen language; the done action applies and saves it. */
    fun onLanguageClick(item: LanguageItem) {
        // Choosing again only overwrites the code; selectionMade stays true once it is set.
        activity.languageCode = item.code
        activity.selectionMade = true
    }

    /** Shows the loaded ad (headline and call to action) in place of the shimmer. */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adView = activity.layoutInflater.inflate(R.layout.ad_unified_small, null) as NativeAdView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        // Binder steps 0 to 2 are posted, so the headline, the call to action and setNativeAd run
        // on later main-loop turns, after this method has added the view to the container.
        adView.headlineView!!.post(NativeAdPartBinder(adView, nativeAd, 0))
        adView.callToActionView!!.post(NativeAdPartBinder(adView, nativeAd, 1))
        adView.post(NativeAdPartBinder(adView, nativeAd, 2))
        activity.shimmerLayout?.stopShimmer()
        activity.shimmerLayout?.visibility = View.GONE
        activity.container.removeAllViews()
        activity.container.addView(adView)
    }
}
