/*
 * Dialog button handler for ActiveFixIssues; both buttons end by dismissing the activity's dialog,
 * and kind plays no part in either.
 */
package app.handlers

import android.content.Intent
import android.provider.Settings
import app.ui.ActionCallback
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues

/**
 * Buttons of the Do Not Disturb dialog for Vivo and Realme devices, where the setting sits under
 * sound: confirm opens the sound settings, close only closes the dialog.
 */
class SoundSettingsDialogAction(@JvmField val activity: ActiveFixIssues, @JvmField val kind: Int) : ActionCallback {
    override fun onFirstAction() {
        activity.dismissDialog()
    }

    override fun onSecondAction() {
        // Requests the sound settings screen before the dialog is dismissed.
        activity.startActivity(Intent(Settings.ACTION_SOUND_SETTINGS))
        activity.dismissDialog()
    }
}
