/*
 * Relays full-screen ad events to one of three owners chosen by kind: an AppOpenAdHolder, an
 * interstitial AdShownCallback, or a rewarded AdRunnable. On dismissal or show failure, each
 * branch clears its ad slot (the holder's ad, or AdManager's interstitialAd or proRewardedAd).
 * Every path except a rewarded show failure then starts the next load. For rewarded ads, finished
 * decides the toast, and any pendingReward's ShizukuActivity target opens its done screen.
 */
package app.ads

import ads.AdManager
import ads.AdShownCallback
import ads.AdRunnable
import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

// kind: 0 = app open ad, 1 = interstitial ad, anything else = rewarded ad.
class AdEventCallback(
    val activity: Activity,
    val owner: Any,
    val kind: Int
) : FullScreenContentCallback() {

    /**
     * Fixes kind to 0, so every event casts owner back to this holder.
     */
    constructor(holder: AppOpenAdHolder, activity: Activity) : this(activity, holder, 0)

    override fun onAdDismissedFullScreenContent() {
        // owner is cast to the type kind implies, so a mismatched owner throws ClassCastException
        // only when an event arrives.
        when (kind) {
            0 -> {
                val holder = owner as AppOpenAdHolder
                // Clear ad and showing before loadAd, because loadAd skips the request while an
                // unexpired ad is still held.
                holder.ad = null
                holder.showing = false
                holder.loadAd(activity)
            }
            1 -> {
                Log.d("adManager_load","InterstitialAd onAdDismissedFullScreenContent")
                AdManager.interstitialAd = null
                AdManager.loadInterstitialAd(activity)
                // After this bare cast, owner is smart-cast for the next line, so the caller
                // resumes only after the reload has started.
                owner as AdShownCallback
                owner.onAction()
            }
            else -> {
                Log.d("adManager_load", "Ad was dismissed.")
                val adRunnable = owner as AdRunnable
                adRunnable.source = null
                AdManager.proRewardedAd = null
                AdManager.proAdLoading = false
                // In both outcomes the target opens its done screen, but only this failure path
                // clears pendingReward.
                if (!adRunnable.finished) {
                    Toast.makeText(activity, "Reward Fail", Toast.LENGTH_SHORT).show()
                    if (AdManager.pendingReward != null) {
                        Log.d("TTT", "onRewardFailed() called 333")
                        (AdManager.pendingReward!!.target as ShizukuActivity).openDoneScreen()
                        AdManager.pendingReward = null
                    }
                } else {
                    if (AdManager.pendingReward != null) {
                        Log.d("TTT", "onRewardSuccess() called 222")
                        (AdManager.pendingReward!!.target as ShizukuActivity).openDoneScreen()
                    }
                }
                AdManager.loadRewardedAd(activity)
            }
        }
    }
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                val holder = owner as AppOpenAdHolder
                holder.ad = null
                holder.showing = false
                holder.loadAd(activity)
            }
            1 -> {
                Log.d("adManager_load","InterstitialAd onAdFailedToShowFullScreenContent ${adError.message}")
                AdManager.interstitialAd = null
                AdManager.loadInterstitialAd(activity)
                owner as AdShownCallback
                owner.onAction()
            }
            else -> {
                Log.d("adManager_load", "Ad failed to show.")
                // Unlike dismissal, this path neither clears proRewardedAd nor starts a new load.
                Toast.makeText(activity, "Can't load adv!", Toast.LENGTH_SHORT).show()
                if (AdManager.pendingReward != null) {
                    Log.d("TTT", "onRewardFailed() called 333")
                    (AdManager.pendingReward!!.target as ShizukuActivity).openDoneScreen()
                    AdManager.pendingReward = null
                }
            }
        }
    }
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0->{
                val holder = owner as AppOpenAdHolder
                // showing stays true until a dismissal or failure resets it.
                holder.showing = true
            }
            1 -> {
                Log.d("adManager_load","InterstitialAd onAdShowedFullScreenContent")
                // The slot is cleared at show time, so the same interstitial cannot show twice;
                // the reload waits for dismissal.
                AdManager.interstitialAd = null
            }
            else -> Log.d("adManager_load", "Ad was shown.")
        }
    }

    override fun onAdImpression() {
        when (kind) {
            1->{
                Log.d("adManager_load","InterstitialAd onAdImpression")
            }
        }
    }
}
