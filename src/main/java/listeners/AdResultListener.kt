/*
 * Receives the rewarded ad's earned-reward callback, logs it and sets the owner's finished flag;
 * kind and activity are only held here, never read.
 */
package listeners

import ads.AdRunnable
import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Marks the rewarded showing as earned; AdEventCallback reads [AdRunnable.finished] on dismissal.
 */
class AdResultListener(val kind: Int, val owner: AdRunnable, val activity: Activity) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        Log.d("adManager_load", "The user earned the reward.")
        owner.finished = true
    }
}
