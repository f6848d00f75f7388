/*
 * Deferred navigation picked by kind when it runs; it holds no state beyond the activity and kind
 * it was built with.
 */
package app.actions

import ads.AdShownCallback
import android.app.Activity
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity

/**
 * Runs after the interstitial: kind 10 applies the "Normal" level on the FPS screen, any other
 * kind opens the FPS screen for the Global version.
 */
class NormalOrGlobalAction(private val activity: Activity, private val kind: Int) : AdShownCallback {
    override fun onAction() {
        when (kind) {
            // Both branches cast activity, so a kind paired with the wrong screen throws
            // ClassCastException.
            10 -> (activity as FpsSelectionActivity).startApplyServerActivity(
                "Normal", activity.intent.getStringExtra("SERVER_NAME").toString()
            )
            else -> (activity as VersionSelectionActivity).openFpsSelection("Global")
        }
    }
}
