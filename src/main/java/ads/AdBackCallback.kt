/*
 * Dismisses the given dialog on back press, but only while the activity is neither destroyed nor
 * finishing; the callback is created enabled, so the back event is consumed either way.
 */
package ads

import android.app.Activity
import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import tasks.ActivityAction

class AdBackCallback(val viewBinding: ActivityAction, val activity: Context, val dialog: AlertDialog?) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val mainActivity = activity as Activity

        if (dialog != null && !mainActivity.isDestroyed && !mainActivity.isFinishing) {
            dialog.dismiss()
        }
    }
}
