/*
 * Each instance holds one fixed index and a reference to the fix-issues screen, and onClick uses
 * only that index, never the clicked view. Dialog texts are read with getString on every click, so
 * they follow the current locale. A new callback object, built from the activity and an integer,
 * is created each time a dialog opens. Two branches open fixed web addresses with a VIEW intent.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.actions.ZenModeDialogAction
import app.actions.AppDetailsDialogAction
import app.handlers.SoundSettingsDialogAction
import app.library.TypedDelegate
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity

/**
 * Click handler for the fix-issues screen; [index] selects the action: going back,
 * opening a video, showing one of the settings dialogs or opening [ShizukuActivity].
 */
class ActionClickListener(
    @JvmField val activity: ActiveFixIssues,
    @JvmField val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any index outside 0 to 6, including a negative one, falls into the else branch and
        // starts ShizukuActivity.
        when (index) {
            // Going through the OnBackPressedDispatcher lets any registered back callbacks run
            // first, before the default back handling.
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=6JxMsRQcX0g")))
            // In order, the four strings fill the dialog's title, its message, the confirm-button
            // label and the cancel-button label.
            2 -> activity.showDialog(
                activity.getString(R.string.dialog_title_set_your_device_dnd_in_zen),
                activity.getString(R.string.dialog_message_for_dnd_set_in_xiomi),
                activity.getString(R.string.dialog_text_go_to_settings),
                activity.getString(R.string.dialog_text_cancel),
                ZenModeDialogAction(activity, 9),
            )
            3 -> activity.showDialog(
                activity.getString(R.string.dialog_title_set_your_device_dnd_in_zen),
                activity.getString(R.string.dialog_title_add_app_in_dnd_list),
                activity.getString(R.string.dialog_text_goto_app_settings),
                activity.getString(R.string.dialog_text_cancel),
                AppDetailsDialogAction(activity, 8),
            )
            4 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=lX3jO5yR9LE")))
            // This dialog has the same title and settings label as index 2, but it uses a close
            // label and a sound-settings callback.
            5 -> activity.showDialog(
                activity.getString(R.string.dialog_title_set_your_device_dnd_in_zen),
                activity.getString(R.string.dialog_message_for_dnd_set_in_vivo_realme),
                activity.getString(R.string.dialog_text_go_to_settings),
                activity.getString(R.string.dialog_close),
                SoundSettingsDialogAction(activity, 11),
            )
            // This branch has the same close label as index 5 but a different title and message,
            // and its callback is a TypedDelegate.
            6 -> activity.showDialog(
                activity.getString(R.string.dialog_title_grant_android_setting_permission),
                activity.getString(R.string.dialog_message_for_add_dnd_in_applist),
                activity.getString(R.string.dialog_text_goto_app_settings),
                activity.getString(R.string.dialog_close),
                TypedDelegate(activity, 11),
            )
            else -> activity.startActivity(Intent(activity, ShizukuActivity::class.java))
        }
    }
}
