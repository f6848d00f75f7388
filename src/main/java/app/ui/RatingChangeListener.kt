/*
 * Saves the chosen star count in a Ref.IntRef and updates the rating dialog's texts, feedback
 * container and animation to match. RateFeedbackClickListener reads such a ref to choose between
 * the store page and the e-mail form. The animation is replayed on every change.
 */
package app.ui

import android.view.View
import android.widget.RatingBar
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Stores the chosen rating and updates the texts, the feedback layout and the
 * animation to match it, then plays the animation.
 */
class RatingChangeListener(
    @JvmField val ratingRef: Ref.IntRef,
    @JvmField val ratingText: TextView,
    @JvmField val activity: MainActivity,
    @JvmField val subtitleText: TextView,
    @JvmField val ratingContainer: LinearLayout,
    @JvmField val animationView: LottieAnimationView,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // toInt truncates, so 3.5 stars is stored as 3 and 0.5 stars as 0.
        val stars = rating.toInt()
        ratingRef.element = stars
        // Zero, or anything above 5, matches no branch. The texts, container and animation keep
        // their previous state, but the ref is still updated and the animation replays.
        when (stars) {
            1, 2, 3 -> {
                ratingText.text = activity.getString(R.string.rating_text_3)
                subtitleText.text = activity.getString(R.string.rating_description_3)
                // Only ratings from 1 to 3 show the feedback container, and ratings 4 and 5 hide
                // it again, so moving from 2 to 5 hides it.
                ratingContainer.visibility = View.VISIBLE
                animationView.setAnimation(R.raw.angry)
            }
            4 -> {
                ratingText.text = activity.getString(R.string.rating_text_2)
                subtitleText.text = activity.getString(R.string.rating_description_2)
                ratingContainer.visibility = View.GONE
                animationView.setAnimation(R.raw.happy)
            }
            5 -> {
                ratingText.text = activity.getString(R.string.rating_text_1)
                subtitleText.text = activity.getString(R.string.rating_description_1)
                ratingContainer.visibility = View.GONE
                animationView.setAnimation(R.raw.star)
            }
        }
        // This also runs for changes made in code, where fromUser is false, because that flag is
        // never checked.
        animationView.playAnimation()
    }
}
