/*
 * Fills in one part of a NativeAdView as a Runnable that callers post to a view's queue instead of
 * running it inline. The type code picks the action: show and set the headline, body,
 * call-to-action text, icon drawable or star rating, or call setNativeAd to register the ad with
 * the view. Codes 0 to 5 and 6 to 11 list these six actions in the same order; 12 to 23 list them
 * again in a shifted order, and 24 onward covers the first five. Each branch needs its asset view
 * already assigned on adView, and the icon and rating branches need the ad to carry that asset, or
 * a !! throws.
 */
package app.ads.intro

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Holds one ad view, one ad and one code; a separate instance is built for each part, so
 * IntroAdFragment posts at most six of them for one ad.
 */
internal class NativeAdBinder(
    private val adView: NativeAdView,
    private val nativeAd: NativeAd,
    private val type: Int
) : Runnable{

    /**
     * Casts follow the asset kinds: headline and body must be TextViews, the call to action a
     * Button, the icon an ImageView and the rating a RatingBar; a mismatched view throws
     * ClassCastException.
     */
    override fun run() {
        // The type selects which part of the ad view gets filled in
        when (type) {
            0 -> {
                // Showing the view and setting its text happen in one main-thread run, so no frame
                // is drawn between them.
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView?)!!.text = nativeAd.headline
            }

            1 -> {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView?)!!.text = nativeAd.body
            }

            // Cast to Button rather than TextView, so a plain TextView in ad_call_to_action would
            // throw here.
            2 -> {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
            }
            3 -> {
                // The icon must be non-null, which the caller checks before posting code 3.
                adView.iconView!!.visibility = View.VISIBLE
                (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon!!.drawable)
            }
            // Unlike the other blocks, the value is set before the view is shown. the star rating must
            // be non-null, which the caller checks before it posts code 4.
            4 -> {
                (adView.starRatingView as RatingBar?)!!.rating =nativeAd.starRating!!.toFloat()
                adView.starRatingView!!.visibility = View.VISIBLE
            }
            // Registers the ad with the view after the caller has assigned all asset views on it.
            5 -> adView.setNativeAd(nativeAd)
            // Codes 6 to 11 repeat 0 to 5 in the same order.
            6 -> {
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView?)!!.text = nativeAd.headline
            }

            7 -> {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView?)!!.text = nativeAd.body
            }

            8 -> {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
            }
            9 -> {
                adView.iconView!!.visibility = View.VISIBLE
                (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon!!.drawable)
            }
            10 -> {
                (adView.starRatingView as RatingBar?)!!.rating =nativeAd.starRating!!.toFloat()
                adView.starRatingView!!.visibility = View.VISIBLE
            }

            11 -> adView.setNativeAd(nativeAd)
            // Code 12 calls setNativeAd first; 13 to 17 then match codes 0 to 4.
            12 -> {
                val flag = ActiveCustomFileActivity.initialFlag
                adView.setNativeAd(nativeAd)
            }
            13 -> {
                val flag = ActiveCustomFileActivity.initialFlag
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView?)!!.text = nativeAd.headline
            }
            14 -> {
                val flag = ActiveCustomFileActivity.initialFlag
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView?)!!.text = nativeAd.body
            }
            15 -> {
                val flag = ActiveCustomFileActivity.initialFlag
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
            }
            16 -> {
                val flag = ActiveCustomFileActivity.initialFlag
                adView.iconView!!.visibility = View.VISIBLE
                (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon!!.drawable)
            }
            // Example: types 17 and 22 both set the rating from starRating, say 4.5 to 4.5f, then
            // show the view.
            17 -> {
                val flag = ActiveCustomFileActivity.initialFlag
                (adView.starRatingView as RatingBar?)!!.rating =nativeAd.starRating!!.toFloat()
                adView.starRatingView!!.visibility = View.VISIBLE
            }
            // Codes 18 to 22 match 0 to 4 and 23 matches 5.
            18 -> {
                val flag = ActiveFixIssues.initialFlag
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView?)!!.text = nativeAd.headline
            }
            19 -> {
                val flag = ActiveFixIssues.initialFlag
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView?)!!.text = nativeAd.body
            }
            20 -> {
                val flag = ActiveFixIssues.initialFlag
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
            }
            21 -> {
                val flag = ActiveFixIssues.initialFlag
                adView.iconView!!.visibility = View.VISIBLE
                (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon!!.drawable)
            }
            22 -> {
                val flag = ActiveFixIssues.initialFlag
                (adView.starRatingView as RatingBar?)!!.rating =nativeAd.starRating!!.toFloat()
                adView.starRatingView!!.visibility = View.VISIBLE
            }
            23 -> {
                val flag = ActiveFixIssues.initialFlag
                adView.setNativeAd(nativeAd)
            }
            // Codes 24 to 27 match 0 to 3, and the rating for this group falls through to else.
            24 -> {
                val flag = FpsSelectionActivity.initialFlag
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView?)!!.text = nativeAd.headline
            }
            25 -> {
                val flag = FpsSelectionActivity.initialFlag
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView?)!!.text = nativeAd.body
            }
            26 -> {
                val flag = FpsSelectionActivity.initialFlag
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
            }
            27 -> {
                val flag = FpsSelectionActivity.initialFlag
                adView.iconView!!.visibility = View.VISIBLE
                (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon!!.drawable)
            }

            else -> {
                // Every code not listed, including negatives and 28 or above, binds the star
                // rating. An unknown type therefore still needs starRatingView and a non-null star rating.
                val flag = FpsSelectionActivity.initialFlag
                (adView.starRatingView as RatingBar?)!!.rating =nativeAd.starRating!!.toFloat()
                adView.starRatingView!!.visibility = View.VISIBLE
            }
        }
    }



}
