/*
 * Base activity that builds a custom two-button dialog from an inflated layout and keeps track of
 * it. showDialog fills in the layout's title, message and two button labels and wires both buttons
 * to one callback with different codes. It stores the dialog in currentDialog and then shows it,
 * and dismissDialog later closes and clears that stored dialog. Both methods do nothing while the
 * activity is destroyed or finishing.
 */
package app.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.alvetor.gamebooster.gfx.speedupx.R

@Suppress("DEPRECATION")
abstract class BaseDialogActivity : AppCompatActivity() {
    /** The dialog last shown by [showDialog]. */
    @JvmField
    var currentDialog: AlertDialog? = null

    @JvmField
    var secondaryDialog: AlertDialog? = null

    /** Dismiss [currentDialog] when the activity is still alive. */
    fun dismissDialog() {
        // Once the dialog has been dismissed, currentDialog is null, so a second call does
        // nothing.
        if (currentDialog != null && isActivityAlive(this)) {
            currentDialog?.dismiss()
            currentDialog = null
        }
    }

    /**
     * Show a dialog with a title, a message and two buttons, routing clicks into [callback].
     */
    fun showDialog(
        positive: String,
        message: String,
        negative: String,
        neutral: String,
        callback: ActionCallback,
    ) {
        // Returning early avoids opening a dialog window on an activity that is going away.
        if (!isActivityAlive(this)) return
        val builder = dialogbuilder.AlertDialogBuilder(R.style.AlertDialogTheme, this)
        val dialogView = layoutInflater.inflate(R.layout.popup_video_with_text, null)
        val params = builder.params
        params.view = dialogView
        params.cancelable = true
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val titleView = dialogView.findViewById<TextView>(R.id.popup_title)
        // Despite its name, positive becomes the title. negative labels the confirm button and
        // neutral labels the cancel button.
        titleView.text = positive
        dialogView.findViewById<TextView>(R.id.popup_txt).text = message
        dialogView.findViewById<TextView>(R.id.popup_txt).gravity = Gravity.START
        dialogView.findViewById<TextView>(R.id.confirm).text = negative
        dialogView.findViewById<TextView>(R.id.cancel).text = neutral
        // The confirm button is wired with code 1 and the cancel button with code 0, both around
        // the same callback.
        dialogView.findViewById<View>(R.id.confirm)
            .setOnClickListener(CallbackClickListener(callback, 1))
        dialogView.findViewById<View>(R.id.cancel)
            .setOnClickListener(CallbackClickListener(callback, 0))
        val window = dialog.window
        // Clearing the default window background means only the inflated view is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is stored before show so that dismissDialog can reach it. A dialog already
        // stored here is replaced without being dismissed.
        currentDialog = dialog
        dialog.show()
    }

    companion object {
        /** Whether [activity] is still usable (not destroyed or finishing). */
        @JvmStatic
        fun isActivityAlive(activity: Activity): Boolean {
            // This check is static, so classes that only hold an activity reference, such as
            // RateFeedbackClickListener, can also call it.
            return !activity.isDestroyed && !activity.isFinishing
        }
    }
}
