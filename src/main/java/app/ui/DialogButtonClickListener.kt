package app.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity

class DialogButtonClickListener(private val activity: MainActivity, private val action: Int) : View.OnClickListener {

    /**
     * The action code picks the button's effect. Codes 0 and 1 act on backupDialog, and every
     * other code acts on alertDialog, matching how MainActivityHelper wires its rationale and
     * settings dialogs.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The notification permission exists only from API 33 (TIRAMISU), so on older
                // devices this button just closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.apply {
                        notificationsDenied = true
                        permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
                activity.apply {
                    // When the activity is no longer alive, dismissal is skipped and the dialog
                    // field keeps its old value.
                    if (BaseDialogActivity.isActivityAlive(activity)) {
                        if (backupDialog != null && backupDialog!!.isShowing) {
                            if (backupDialog != null) backupDialog!!.dismiss()
                            // Clearing the field stops later clicks from dismissing a dialog that
                            // is already gone.
                            backupDialog = null
                        }
                    }
                }
            }

            1 -> {
                activity.apply {
                    if (BaseDialogActivity.isActivityAlive(activity)) {
                        if (backupDialog != null && backupDialog!!.isShowing) {
                            if (backupDialog != null) backupDialog!!.dismiss()
                            backupDialog = null
                        }
                    }
                }
            }

            2 -> {
                // Opens this app's page in system settings, where the user can grant the
                // permission by hand; the data URI has the form package:<this app's package name>.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.parse("package:" + activity.packageName)
                intent.apply {
                    data = uri
                }
                activity.apply {
                    startActivity(intent)
                    if (BaseDialogActivity.isActivityAlive(activity)) {
                        if (alertDialog != null && alertDialog!!.isShowing) {
                            alertDialog!!.dismiss()
                            alertDialog = null
                        }
                    }
                }
            }


            else -> {
                // Code 3, the settings dialog's negative button, and any other value only close
                // alertDialog, without opening anything.
                activity.apply {
                    if (BaseDialogActivity.isActivityAlive(activity)) {
                        if (alertDialog != null && alertDialog!!.isShowing) {
                            alertDialog!!.dismiss()
                            alertDialog = null
                        }
                    }
                }
            }
        }
    }
}
