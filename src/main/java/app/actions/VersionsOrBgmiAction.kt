/*
 * Deferred navigation picked by kind at run time; it keeps only the activity and kind it was built
 * with.
 */
package app.actions

import ads.AdShownCallback
import android.app.Activity
import android.content.Intent
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity

/**
 * Runs after the interstitial: kind 10 opens the version screen from the main screen, any other
 * kind opens the FPS screen for the BGMI version.
 */
class VersionsOrBgmiAction(private val activity: Activity, private val kind: Int) : AdShownCallback {
    override fun onAction() {
        when (kind) {
            // Kind 10 works from any Activity; other kinds require a VersionSelectionActivity, or
            // the cast throws.
            10 -> activity.startActivity(Intent(activity, VersionSelectionActivity::class.java))
            else -> (activity as VersionSelectionActivity).openFpsSelection("BGMI")
        }
    }
}
