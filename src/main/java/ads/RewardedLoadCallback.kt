/*
 * Completes a request started by AdManager.loadRewardedAd. Both outcomes clear proAdLoading.
 * Success caches the ad. Failure clears the cached ad and, if a reward is still pending, opens the
 * ShizukuActivity done screen.
 */
package ads

import android.util.Log
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        AdManager.proRewardedAd = rewardedAd
        Log.d("adManager_load", "Pro theme Ad was loaded.")
        AdManager.proAdLoading = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("adManager_load", "Pro theme AdFailedToLoad ${error.message}")
        AdManager.proRewardedAd = null
        AdManager.proAdLoading = false

        val pendingReward = AdManager.pendingReward
        if (pendingReward != null) {
            Log.d("TTT", "onRewardFailed() called 333")
            (pendingReward.target as ShizukuActivity).openDoneScreen()
            // Cleared so the other failure paths see no pending reward.
            AdManager.pendingReward = null
        }
    }
}
