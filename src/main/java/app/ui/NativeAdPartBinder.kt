/*
 * Runnable that performs one binding step, chosen by id, on a native ad view;
 * LanguageClickListener, for example, posts ids 0, 1 and 2 as three separate runnables. Each step
 * reads the view's asset views and the ad's values only when it runs, so asset views registered on
 * the view after posting but before running are still found. The id alone decides the step, and
 * the per-screen groups repeat the same few steps.
 */
package app.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Fills one part of a [NativeAdView] from a loaded native ad; [id] selects the part
 * and the screen the binding belongs to.
 */
class NativeAdPartBinder(
    val view: NativeAdView,
    val nativeAd: NativeAd?,
    val id: Int
) : Runnable {
    /**
     * Each instance performs one binding step chosen by id. Every branch unwraps with !!, so a
     * null ad, or a layout without the view that branch uses, throws NullPointerException.
     */
    override   /*
     * Prepare the NativeAdView objects with the values from
     * the native ad.
     */
    fun run() {
        // The ids are grouped by screen. Every group from 0 to 27 has exactly one id that calls
        // setNativeAd (2, 5, 9, 15, 21, 27); the other ids each fill one asset view.
        when (id) {
            // language selection screen
            0 -> {
                // The view is made visible before its content is set. This pattern holds in every
                // asset branch except the star rating branches.
                view.headlineView!!.visibility = View.VISIBLE
                (view.headlineView as TextView?)!!.text = nativeAd!!.headline
            }
            // Id 1 is the call-to-action counterpart of id 0; callToActionView must be a Button,
            // or the cast throws ClassCastException.
            1 -> {
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as Button?)!!.text = nativeAd!!.callToAction
            }
            2 -> {
                // Registers the ad with the view, so the view holds the ad whose assets the other
                // ids fill in.
                view.setNativeAd(nativeAd)
            }
            // main screen
            3 -> {
                // Body step of the main screen; the body asset may be null, and a TextView shows a
                // null text as empty.
                view.bodyView!!.visibility = View.VISIBLE
                (view.bodyView as TextView?)!!.text = nativeAd!!.body
            }
            4 -> {
                // Identical to ids 1, 8, 12, 18 and 24; only the id differs.
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as Button?)!!.text = nativeAd!!.callToAction
            }
            5 -> {
                // Sits between ids 4 and 6, but each id is its own runnable, so the steps run in
                // the order they are posted, not in id order.
                view.setNativeAd(nativeAd)
            }
            6 -> {
                // Headline step; unlike in the other groups, the main screen's headline id comes
                // after its registration id.
                view.headlineView!!.visibility = View.VISIBLE
                (view.headlineView as TextView?)!!.text = nativeAd!!.headline
            }
            // game selection screen
            7 -> {
                // Game selection group 7 to 9 has the same three steps as the language group 0 to
                // 2, shifted by 7.
                view.headlineView!!.visibility = View.VISIBLE
                (view.headlineView as TextView?)!!.text = nativeAd!!.headline
            }
            8 -> {
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as Button?)!!.text = nativeAd!!.callToAction
            }
            9 -> {
                view.setNativeAd(nativeAd)
            }
            // Shizuku screen
            10 -> {
                // Shizuku group 10 to 15 is the first to fill all five assets: headline, body,
                // call to action, icon and rating.
                view.headlineView!!.visibility = View.VISIBLE
                (view.headlineView as TextView?)!!.text = nativeAd!!.headline
            }
            11 -> {
                view.bodyView!!.visibility = View.VISIBLE
                (view.bodyView as TextView?)!!.text = nativeAd!!.body
            }
            12 -> {
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as Button?)!!.text = nativeAd!!.callToAction
            }
            13 -> {
                // A null icon makes icon!! throw after the view has already been made visible.
                view.iconView!!.visibility = View.VISIBLE
                (view.iconView as ImageView?)!!.setImageDrawable(nativeAd!!.icon!!.drawable)
            }
            // Here the rating is set before the view is made visible. A null star rating throws
            // before the view is shown.
            14 -> {
                (view.starRatingView as RatingBar?)!!.rating = nativeAd!!.starRating!!.toFloat()
                // Example: a starRating of 4.5 becomes 4.5f on the RatingBar, whose star count and
                // step size decide how it is drawn.
                view.starRatingView!!.visibility = View.VISIBLE
            }
            15 -> {
                view.setNativeAd(nativeAd)
            }
            // splash screen
            16 -> {
                // Splash group 16 to 21 repeats the Shizuku steps one for one: subtract 6 to find
                // the matching id, so 19 is the icon step like 13.
                view.headlineView!!.visibility = View.VISIBLE
                (view.headlineView as TextView?)!!.text = nativeAd!!.headline
            }
            17 -> {
                view.bodyView!!.visibility = View.VISIBLE
                (view.bodyView as TextView?)!!.text = nativeAd!!.body
            }
            18 -> {
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as Button?)!!.text = nativeAd!!.callToAction
            }
            19 -> {
                view.iconView!!.visibility = View.VISIBLE
                (view.iconView as ImageView?)!!.setImageDrawable(nativeAd!!.icon!!.drawable)
            }
            20 -> {
                (view.starRatingView as RatingBar?)!!.rating = nativeAd!!.starRating!!.toFloat()
                view.starRatingView!!.visibility = View.VISIBLE
            }
            21 -> {
                view.setNativeAd(nativeAd)
            }
            // unlock done screen
            22 -> {
                // Unlock-done group 22 to 27 is the splash group shifted by another 6, so 26 is
                // the rating step and 27 registers the ad.
                view.headlineView!!.visibility = View.VISIBLE
                (view.headlineView as TextView?)!!.text = nativeAd!!.headline
            }
            23 -> {
                view.bodyView!!.visibility = View.VISIBLE
                (view.bodyView as TextView?)!!.text = nativeAd!!.body
            }
            24 -> {
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as Button?)!!.text = nativeAd!!.callToAction
            }
            25 -> {
                view.iconView!!.visibility = View.VISIBLE
                (view.iconView as ImageView?)!!.setImageDrawable(nativeAd!!.icon!!.drawable)
            }
            26 -> {
                (view.starRatingView as RatingBar?)!!.rating = nativeAd!!.starRating!!.toFloat()
                view.starRatingView!!.visibility = View.VISIBLE
            }
            27 -> {
                view.setNativeAd(nativeAd)
            }
            // version selection screen
            28 -> {
                // Id 28 is the version screen's only step in this table, and it does not register
                // the ad; no id after 27 calls setNativeAd.
                view.headlineView!!.visibility = View.VISIBLE
                (view.headlineView as TextView?)!!.text = nativeAd!!.headline
            }
            else -> {
                // Any id not listed above lands here, including negative ids and ids above 28. It
                // binds the call-to-action button.
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as Button?)!!.text = nativeAd!!.callToAction
            }
        }
    }

}
