/*
 * Handles clicks in one of three ways, chosen by a mode fixed at construction. Mode 0 starts a
 * rewarded-ad request for a ShizukuActivity and then closes AdManager.activeDialog. Mode 1 only
 * closes that shared dialog. Every other mode closes one given dialog. Mode 0 stores the pending
 * RewardListener in AdManager, shows the loading dialog, starts a load unless one is already
 * running, and schedules an ActivityTask 4 seconds later. With no usable network it opens the done
 * screen at once and clears the pending reward.
 */
package ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.util.Log
import android.view.View
import callback.RewardListener
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import androidx.appcompat.app.AlertDialog
import tasks.ActivityAction
import task.ActivityTask
import app.ui.BaseDialogActivity

class AdClickListener : android.view.View.OnClickListener {
    val mode: Int
    /**
     * For modes 0 and 1, owner holds an ActivityAction and context holds a Context. For mode 2,
     * owner holds a MainActivity and context holds the AlertDialog to close.
     */
    val owner: Any
    val context: Any

    // mode 2: dismisses the dialog while the MainActivity is still alive
    constructor(activity: MainActivity, mainActivity: MainActivity, dialog: AlertDialog) {
        this.mode = 2
        this.owner = mainActivity
        this.context = dialog
    }

    // mode 0: starts the rewarded ad flow, mode 1: only dismisses the active dialog
    constructor(viewBinding: ActivityAction, context: Context, mode: Int) {
        this.mode = mode
        this.owner = viewBinding
        this.context = context
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Mode 0: Reward ad dialog onClick handler
                val shizukuActivity: ShizukuActivity = (owner as ActivityAction).root as ShizukuActivity
                // Stored before the network check, so the offline branch below,
                // RewardedLoadCallback on a failed load, and AdRunnable with no cached ad can all
                // reach the ShizukuActivity through its target.
                val reward = RewardListener(shizukuActivity, 11)
                AdManager.pendingReward = reward

                // Network check using shizukuActivity as receiver
                val connectivityManager: ConnectivityManager =
                    shizukuActivity.getSystemService("connectivity") as ConnectivityManager
                // activeNetwork is null when there is no default network, which sends control to
                // the offline branch.
                val network: Network? = connectivityManager.activeNetwork
                var capabilities: NetworkCapabilities? = null
                if (network != null) {
                    capabilities = connectivityManager.getNetworkCapabilities(network)
                }
                // Any one listed transport is enough; for example, a cellular-only connection
                // passes through hasTransport(0). No capabilities, or none of these transports,
                // counts as offline.
                if (network != null && capabilities != null &&
                    (capabilities.hasTransport(1) ||  // WIFI
                    capabilities.hasTransport(1) ||
                    capabilities.hasTransport(0) ||   // CELLULAR
                    capabilities.hasTransport(3) ||   // ETHERNET
                    capabilities.hasTransport(2) ||   // BLUETOOTH
                    capabilities.hasTransport(4))     // VPN
                ) {
                    val loadingDialog: AlertDialog = AdManager.createLoadingDialog(shizukuActivity)
                    AdManager.loadingDialog = loadingDialog
                    loadingDialog.show()
                    // Avoids a second RewardedAd.load while one is running. RewardedLoadCallback
                    // resets proAdLoading on both success and failure.
                    if (!AdManager.proAdLoading) {
                        AdManager.loadRewardedAd(shizukuActivity)
                    }
                    // The no-argument Handler uses the calling thread's looper, which is the UI
                    // thread for clicks. The task runs after 4000 ms whether or not the ad has
                    // loaded.
                    val handler = Handler()
                    handler.postDelayed(ActivityTask(shizukuActivity, 1), 4000L)
                } else {
                    // Offline, the reward flow ends right away. Clearing pendingReward stops the
                    // load-failure paths from opening the done screen a second time.
                    val pendingReward = AdManager.pendingReward
                    if (pendingReward != null) {
                        Log.d("TTT", "onRewardFailed() called 333")
                        (pendingReward.target as ShizukuActivity).openDoneScreen()
                        AdManager.pendingReward = null
                    }
                }

                // Dismiss logic (always executes)
                val dismissActivity = context as Activity
                // Runs in mode 0 whatever the network result. The dismiss happens only while the
                // context activity is alive; otherwise activeDialog stays set.
                if (AdManager.activeDialog != null &&
                    !dismissActivity.isDestroyed &&
                    !dismissActivity.isFinishing
                ) {
                    AdManager.activeDialog!!.dismiss()
                    AdManager.activeDialog = null
                }
            }

            1 -> {
                // Mode 1: Dismiss-only handler
                val dismissActivity = context as Activity
                if (AdManager.activeDialog != null &&
                    !dismissActivity.isDestroyed &&
                    !dismissActivity.isFinishing
                ) {
                    AdManager.activeDialog!!.dismiss()
                    AdManager.activeDialog = null
                }
            }

            else -> {
                // Mode 2: dismiss the dialog while the activity is alive
                if (BaseDialogActivity.isActivityAlive(owner as MainActivity)) {
                    (context as AlertDialog).dismiss()
                }
            }
        }
    }
}
