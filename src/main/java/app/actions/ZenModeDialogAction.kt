/*
 * Dialog button handler for ActiveFixIssues; both buttons end by dismissing the activity's dialog.
 */
package app.actions

import android.content.Intent
import app.ui.ActionCallback
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues

/**
 * Buttons of the "set your device's Do Not Disturb" dialog for Xiaomi devices: confirm opens the
 * system Do Not Disturb (zen mode) settings, cancel only closes the dialog.
 */
class ZenModeDialogAction(@JvmField val activity: ActiveFixIssues, @JvmField val kind: Int) : ActionCallback {
    override fun onFirstAction() {
        activity.dismissDialog()
    }

    override fun onSecondAction() {
        // Uses the raw action string instead of a Settings constant and dismisses the dialog right
        // after the start request.
        activity.startActivity(Intent("android.settings.ZEN_MODE_SETTINGS"))
        activity.dismissDialog()
    }
}
