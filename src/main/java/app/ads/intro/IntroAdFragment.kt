/*
 * Runs an intro page that shows a shimmer placeholder and, when the host activity already holds a
 * native ad, builds a full NativeAdView for it. onViewCreated inflates the ad view, fills it
 * through populateNativeAdView and then posts an IntroAdPoster with it to the ad container.
 * populateNativeAdView assigns the asset views, sets the media content and posts NativeAdBinder
 * jobs that fill the assets and last call setNativeAd. adPopulated is shared: onViewCreated clears
 * it and populateNativeAdView sets it.
 */
package app.ads.intro

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.IntroFpsActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.appcompat.app.ActionBar
import app.ui.listeners.ClickDispatcher

/**
 * Intro page that shows the host's nativeAd in its own NativeAdView. The host must implement
 * IntroAdHost, or onAttach throws.
 */
class IntroAdFragment : Fragment() {
    var rootView: View? = null
    var adPopulated = false
    /**
     * Read for its nativeAd and support action bar; null if onViewCreated ran with no activity.
     */
    private var introActivity: IntroFpsActivity? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    var adContainer: LinearLayout? = null
    /**
     * Host set in onAttach and cleared in onDetach; null outside that span.
     */
    var listener: IntroAdHost? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        // A new view gets a new ad view, which is bound once.
        adPopulated = false
        // The layout must hold R.id.cont as a TextView; otherwise the !! or the cast throws.
        val buttonGo: android.widget.TextView = view.findViewById<android.widget.TextView>(R.id.cont)!!
        shimmerLayout = view.findViewById(R.id.shimmer_view_container)
        adContainer = view.findViewById(R.id.ad_container)
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
        buttonGo.setOnClickListener(ClickDispatcher(this, 3))
        Log.d("TTT", "onViewCreated() called")
        // A null activity yields null, but a host of another type makes this cast throw
        // ClassCastException.
        introActivity = activity as IntroFpsActivity?
        if (introActivity != null) {
            Log.d("TTT", "mIntroActivity != null")
            introActivity?.let {
                val inflater =
                    it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent, so the ad view stays detached until added to a
                // container, and layout params on its root are not applied.
                val adView = inflater.inflate(R.layout.native_ad_view_full, null) as NativeAdView
                // With no ad on the host, the inflated view is dropped and only the placeholder
                // shows.
                it.nativeAd?.let { ad ->
                    populateNativeAdView(ad, adView)
                    // post defers IntroAdPoster to a later main-thread turn, after
                    // populateNativeAdView has already queued its binders.
                    adContainer?.post(IntroAdPoster(this, adView, 0))
                }
                if (it.supportActionBar != null) {
                    val ac: ActionBar = it.supportActionBar!!
                    // hide() marks the bar as hidden by the app, so it acts once per action bar,
                    // even when this view is created again.
                    ac.hide()
                }
            }
        } else {
            Log.d("TTT", "mIntroActivity == null")
        }
    }


    /**
     * Example: an ad with headline, body and icon but no call to action or rating hides those two
     * views at once and posts codes 0, 1, 3 and then 5. Every asset view ID must exist in
     * native_ad_view_full, since each is dereferenced with !!.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        Log.d("TTT", "populateSmallNativeAdView() called")
        Log.d("TTT", "mPopulateNativeAdCalled = $adPopulated")
        // adPopulated is reset with each new view, so each view binds only its first ad.
        if (adPopulated) {
            return
        }
        adPopulated = true
        // ad_media must be a MediaView; a missing one becomes null and fails at the
        // setMediaContent line.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView?
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        // The media content must be non-null here, and it is read again below for the controller.
        val mediaInfo = nativeAd.mediaContent!!
        adView.mediaView!!.setMediaContent(mediaInfo)
        if (nativeAd.headline == null) {
            adView.headlineView!!.visibility = View.GONE
        } else {
            adView.headlineView!!.post(NativeAdBinder( adView, nativeAd,  0))
        }

        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.GONE
        } else {
            adView.bodyView!!.post(NativeAdBinder( adView, nativeAd,  1))
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.GONE
        } else {
            adView.callToActionView!!.post(NativeAdBinder( adView, nativeAd,  2))
        }

        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            adView.iconView!!.post(NativeAdBinder( adView, nativeAd,  3))
        }

        if (nativeAd?.starRating == null) {
            adView.starRatingView!!.visibility = View.GONE
        } else {
            adView.starRatingView!!.post(NativeAdBinder( adView, nativeAd, 4))
        }

        // setNativeAd (code 5) is posted last, after every asset view above has been assigned on
        // adView.
        adView.post(NativeAdBinder(adView, nativeAd, 5))
        // videoController may be null or report no video; callbacks are set only for ads with
        // video.
        val mediaController = nativeAd.mediaContent!!.videoController
        if (mediaController != null && mediaController.hasVideoContent()) {
            mediaController.setVideoLifecycleCallbacks(VideoEndLogger(0))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro_ad, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is IntroAdHost) {
            context
        } else {
            throw ClassCastException(
                context.toString()
                        + " must implement OnActivityInteractionListener"
            )
        }
    }

}
