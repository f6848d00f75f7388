/*
 * Runs one of two jobs, chosen by constructor. Mode 1 forwards a single Lifecycle event to a
 * LifecycleRegistry, at most once. Mode 0 shows the rewarded ad that AdManager held when the
 * runnable was built, attaching an AdEventCallback and an AdResultListener. If no ad was held
 * then, it ends the reward flow by opening the pending ShizukuActivity's done screen.
 */
package ads

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads.AdEventCallback
import listeners.AdResultListener

class AdRunnable : Runnable {
    /**
     * run() reads this only in mode 1, where it blocks a repeated dispatch of the event.
     */
    var finished: Boolean = false
    val mode: Int
    val target: Any
    var source: Any?

    // mode 1: Lifecycle handler - (registry, event)
    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        this.mode = 1
        this.source = registry
        this.target = event
    }

    // mode 0: Rewarded ad presenter - (rewardedAd, activity)
    constructor(activity: Activity) {
        this.mode = 0
        this.target = activity
        // Read once here, so an ad that finishes loading after construction is not seen when run()
        // executes.
        this.source = AdManager.proRewardedAd
    }

    override fun run() {
        if (mode != 0) {
            // mode 1: Lifecycle handler, dispatches the event only once
            if (!finished) {
                val registry = source as LifecycleRegistry
                val event = target as Lifecycle.Event
                registry.handleLifecycleEvent(event)
                finished = true
            }
            return
        }

        // mode 0: Rewarded ad presenter
        Log.d("adManager_load", "B4 if")
        val adInstance = source as RewardedAd?

        if (adInstance != null) {
            Log.d("adManager_load", "In If ad loaded")
            val activity = target as Activity

            // Set full screen content callback
            adInstance.fullScreenContentCallback = AdEventCallback(activity, this, 2)

            // Show rewarded ad
            val reward = AdResultListener(8, this, activity)
            (source as RewardedAd).show(activity, reward)
        } else {
            Log.d("adManager_load", "The rewarded ad wasn't loaded yet.")

            val pendingReward = AdManager.pendingReward
            // Clearing pendingReward keeps the other failure paths, which also check it for null,
            // from opening the done screen again.
            if (pendingReward != null) {
                Log.d("TTT", "onRewardFailed() called 333")
                (pendingReward.target as ShizukuActivity).openDoneScreen()
                AdManager.pendingReward = null
            }
        }
    }
}
