/*
 * Deferred navigation picked by kind when onAction runs; only the kind 12 branch works with any
 * Activity, because it just starts a screen by intent.
 */
package app.actions

import ads.AdShownCallback
import android.app.Activity
import android.content.Intent
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity

/**
 * Runs after the interstitial: kind 12 opens the custom-file screen from the main screen, any
 * other kind opens the FPS screen for the Taiwan version.
 */
class CustomFileOrTaiwanAction(private val activity: Activity, private val kind: Int) : AdShownCallback {
    override fun onAction() {
        // Other kinds cast activity to VersionSelectionActivity, which throws ClassCastException
        // for any other screen.
        when (kind) {
            12 -> activity.startActivity(Intent(activity, ActiveCustomFileActivity::class.java))
            else -> (activity as VersionSelectionActivity).openFpsSelection("Taiwan")
        }
    }
}
