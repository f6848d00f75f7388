/*
 * Answers the taps on the settings screen, with one listener instance per row, each built with the
 * kind of its row. Kind 0 goes back through the dispatcher. Kinds 1 and 2 both point at this app's
 * store entry, built from the package name. Kind 3 opens the activity's privacy URL in a viewer.
 * Any kind outside 0 to 3 opens the language screen.
 */
package ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.alvetor.gamebooster.gfx.speedupx.screens.LanguageSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SettingsActivity

/**
 * Settings rows: 0 back arrow, 1 rate card (store page), 2 share the app, 3 privacy policy,
 * 4 language (the language screen, which restarts the home screen after a change).
 */
class SettingsClickListener(private val activity: SettingsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Built on every click from the running package name, so it follows the installed
        // application id.
        val storeLink = "details?id=" + activity.packageName
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            // With no app for the market: scheme, nothing opens.
            1 -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$storeLink")))
            } catch (_: ActivityNotFoundException) {
            }
            // The chooser has a null title. The shared text is the store's web address for the
            // same package.
            2 -> activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/$storeLink"), null))
            3 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.privacyPolicyUrl)))
            else -> activity.startActivity(Intent(activity, LanguageSelectionActivity::class.java))
        }
    }
}
