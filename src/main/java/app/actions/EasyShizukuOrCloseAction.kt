/*
 * Deferred navigation picked by kind when it runs; each branch acts on the stored activity by
 * applying a level, starting a screen or finishing.
 */
package app.actions

import ads.AdShownCallback
import android.app.Activity
import android.content.Intent
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity

/**
 * Runs after the interstitial: kind 10 applies the "Easy" level on the FPS screen, 11 opens the
 * Shizuku screen from the main screen, any other kind closes the unlock-done screen.
 */
class EasyShizukuOrCloseAction(private val activity: Activity, private val kind: Int) : AdShownCallback {
    override fun onAction() {
        when (kind) {
            // Kind 10 needs a FpsSelectionActivity; toString turns a missing SERVER_NAME extra
            // into the text "null" instead of failing.
            10 -> (activity as FpsSelectionActivity).startApplyServerActivity(
                "Easy", activity.intent.getStringExtra("SERVER_NAME").toString()
            )
            11 -> activity.startActivity(Intent(activity, ShizukuActivity::class.java))
            else -> activity.finish()
        }
    }
}
