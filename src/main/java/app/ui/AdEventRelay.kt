/*
 * Receives Google Mobile Ads listener callbacks and passes them to the object given as target. The
 * integer kind, fixed at construction, chooses both the cast and the reaction. For kinds 0 to 9
 * only a load failure does anything, and every other callback is ignored. Only kinds 10 and 11
 * pass the remaining events on to target.b. Each branch casts target without a check, so if kind
 * does not match target's real class, the first callback that reaches a matching branch throws
 * ClassCastException. The screen branches reach their nullable shimmer and container fields
 * through safe calls, so a field that is still null is skipped.
 */
package app.ui

import android.view.View
import androidx.cardview.widget.CardView
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.LanguageSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SelectGameActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SplashScreenActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.UnlockDoneActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Ad listener shared by several screens; [kind] selects the screen (0-9) or the
 * mediated banner listener (10, 11) that receives the events.
 */
class AdEventRelay(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : AdListener() {

    /**
     * For screen kinds 0-9 a failed load stops and hides the shimmer placeholder and empties the
     * ad container, so no blank ad slot stays on screen. Kinds 10 and 11 instead detach the view
     * and pass the error's code and message on.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Any kind below 0 or above 10 reaches the else branch and is handled like 11 here, while
        // the other callbacks match only 10 and 11 and ignore such kinds.
        when (kind) {
            0 -> {
                val activity = target as ActiveCustomFileActivity
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.adContainer?.removeAllViews()
            }
            1 -> {
                val activity = target as ActiveFixIssues
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.adContainer?.removeAllViews()
            }
            2 -> {
                val activity = target as FpsSelectionActivity
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.adContainer?.removeAllViews()
            }
            3 -> {
                // This screen's ad slot is read from container rather than adContainer.
                val activity = target as LanguageSelectionActivity
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.container?.removeAllViews()
            }
            4 -> {
                // The main screen also hides binding.cardView, cast to CardView. It is the only
                // branch that changes a view other than the shimmer and the ad slot.
                val activity = target as MainActivity
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.adContainer?.removeAllViews()
                (activity.binding.cardView as CardView).visibility = View.GONE
            }
            5 -> {
                val activity = target as SelectGameActivity
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.adContainer?.removeAllViews()
            }
            6 -> {
                // ShizukuActivity keeps its slot in nativeAdContainer.
                val activity = target as ShizukuActivity
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.nativeAdContainer?.removeAllViews()
            }
            7 -> {
                val activity = target as SplashScreenActivity
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.adContainer?.removeAllViews()
                // The splash screen goes on with startCountdown after a failed load. No other
                // callback of this listener calls startCountdown, so a successful load does not
                // call it from here.
                activity.startCountdown()
            }
            8 -> {
                val activity = target as UnlockDoneActivity
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.adContainer?.removeAllViews()
            }
            9 -> {
                val activity = target as VersionSelectionActivity
                activity.shimmerLayout?.stopShimmer()
                activity.shimmerLayout?.visibility = View.GONE
                activity.adContainer?.removeAllViews()
            }
            10 -> {
                val mediated = target as k5.d
                // k is removed from h only when both c.h and c.k are non-null. The removal runs
                // before the error is passed on, so b is called after the view is detached.
                mediated.c.h?.let { container -> mediated.c.k?.let { container.removeView(it) } }
                // The error's numeric code and its message are passed as two separate values, not
                // as the LoadAdError object.
                mediated.b.onAdFailedToLoad(error.code, error.message)
            }
            else -> {
                // Same steps as kind 10, applied to an o5.b target.
                val mediated = target as o5.b
                mediated.c.h?.let { container -> mediated.c.k?.let { container.removeView(it) } }
                mediated.b.onAdFailedToLoad(error.code, error.message)
            }
        }
    }

    /**
     * This callback and all the ones after it do nothing for kinds 0 to 9 and for unknown kinds.
     * For 10 and 11 each event goes unchanged to target.b.
     */
    override fun onAdClicked() {
        when (kind) {
            10 -> (target as k5.d).b.onAdClicked()
            11 -> (target as o5.b).b.onAdClicked()
        }
    }

    override fun onAdClosed() {
        when (kind) {
            10 -> (target as k5.d).b.onAdClosed()
            11 -> (target as o5.b).b.onAdClosed()
        }
    }

    override fun onAdImpression() {
        when (kind) {
            10 -> (target as k5.d).b.onAdImpression()
            11 -> (target as o5.b).b.onAdImpression()
        }
    }

    /**
     * On a successful load, this listener does not stop or hide the shimmer for any screen kind.
     */
    override fun onAdLoaded() {
        when (kind) {
            10 -> (target as k5.d).b.onAdLoaded()
            11 -> (target as o5.b).b.onAdLoaded()
        }
    }

    override fun onAdOpened() {
        when (kind) {
            10 -> (target as k5.d).b.onAdOpened()
            11 -> (target as o5.b).b.onAdOpened()
        }
    }
}
