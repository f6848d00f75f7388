/*
 * Dialog button handler for ActiveFixIssues in which both actions end by dismissing the activity's
 * dialog.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.ActionCallback
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues

/**
 * Buttons of the "add the app to the Do Not Disturb list" dialog: confirm opens this app's system
 * details page, cancel only closes the dialog.
 */
class AppDetailsDialogAction(@JvmField val activity: ActiveFixIssues, @JvmField val kind: Int) : ActionCallback {
    override fun onFirstAction() {
        activity.dismissDialog()
    }

    /**
     * Starts the settings intent before dismissing, with a package: uri built from the activity's
     * own packageName, so the page shown is this app's.
     */
    override fun onSecondAction() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        )
        activity.dismissDialog()
    }
}
