/*
 * Closes the reward flow's loading dialog, then hands on to AdRunnable in the same call; the kind
 * passed in is kept but not read here.
 */
package task

import ads.AdManager
import ads.AdRunnable
import app.ui.BaseDialogActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity

/**
 * Runs after the reward flow's wait: closes the loading dialog and shows the rewarded ad, or ends
 * the flow when none has loaded.
 */
class ActivityTask(val activity: ShizukuActivity, val kind: Int) : Runnable {
    override fun run() {
        // The dismiss is skipped once the activity is no longer alive, so no dialog of a finished
        // screen is touched.
        if (AdManager.loadingDialog != null && BaseDialogActivity.isActivityAlive(activity)) {
            AdManager.loadingDialog!!.dismiss()
        }
        // Cleared whether or not dismiss ran, so a later run finds no stale dialog.
        AdManager.loadingDialog = null
        AdRunnable(activity).run()
    }
}
