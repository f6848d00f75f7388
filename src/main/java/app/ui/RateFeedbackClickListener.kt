package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.common.ContextHolder
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Click listener for the rating dialog's button: ratings of four or more open the
 * store page, lower ones open an e-mail feedback form. The dialog is then closed
 * while [activity] is still alive.
 */
class RateFeedbackClickListener(
    @JvmField val contextHolder: ContextHolder,
    @JvmField val ratingRef: Ref.IntRef,
    callerActivity: MainActivity,
    @JvmField val activity: MainActivity,
    @JvmField val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The value is read at click time, so 4 and 5 open the store and 0-3 open the e-mail form.
        val rating = ratingRef.element
        // The context comes from contextHolder.owner, not from activity. The cast throws if the
        // owner is not a MainActivity.
        val context = contextHolder.owner as MainActivity
        if (rating >= 4) {
            val applicationContext = context.applicationContext
            // If no app handles the market: scheme, nothing opens and the dialog still closes.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${applicationContext.packageName}"),
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY
                            or Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                    ),
                )
            } catch (_: ActivityNotFoundException) {
            }
        } else {
            // For example, a rating of 2 gives "==>> 2.00 Star Rating <<==", then a separator and
            // the app version, SDK level, manufacturer and model.
            val emailText = "${"==>> ${String.format(Locale.ENGLISH, "%.02f", rating.toFloat())} Star Rating <<=="}\n\n======================\nAppVersion : 5\n${"Android SDK : ${Build.VERSION.SDK_INT}"}\n${"MANUFACTURER : ${Build.MANUFACTURER}"}\n${"MODEL : ${Build.MODEL}"}"
            val intent = Intent("android.intent.action.SENDTO")
            // SENDTO with a mailto: URI limits the candidate apps to e-mail handlers.
            intent.data = Uri.parse("mailto:")
            intent.putExtra("android.intent.extra.EMAIL", arrayOf("feedback@mail.example"))
            intent.putExtra("android.intent.extra.SUBJECT", "Feedback : ${context.getString(R.string.app_name)} user")
            intent.putExtra("android.intent.extra.TEXT", emailText)
            context.startActivity(Intent.createChooser(intent, "Send email..."))
        }
        // The dialog is dismissed only while the activity is alive; dismissing a dialog whose
        // window is gone can throw.
        if (BaseDialogActivity.isActivityAlive(activity)) {
            dialog.dismiss()
        }
    }
}
