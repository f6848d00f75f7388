/*
 * Deferred navigation that can run at once through runNow or after the interstitial through
 * runAfterAd, which passes this object to AdManager.showAdWithDelay as the callback.
 */
package app.actions

import ads.AdManager
import ads.AdShownCallback
import android.app.Activity
import com.alvetor.gamebooster.gfx.speedupx.screens.FpsSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity

/**
 * Runs after the interstitial: kind 9 applies the "Intermediator" level on the FPS screen, any
 * other kind opens the FPS screen for the Korean version.
 */
class IntermediatorOrKoreanAction(private val activity: Activity, private val kind: Int) : AdShownCallback {
    override fun onAction() {
        when (kind) {
            // Kind 9 casts to FpsSelectionActivity and passes the SERVER_NAME extra as text, which
            // is "null" when the extra is absent; other kinds need a VersionSelectionActivity.
            9 -> (activity as FpsSelectionActivity).startApplyServerActivity(
                "Intermediator", activity.intent.getStringExtra("SERVER_NAME").toString()
            )
            else -> (activity as VersionSelectionActivity).openFpsSelection("Korean")
        }
    }

    /** Runs the action at once, like the screens' branches without an ad. */
    fun runNow() = onAction()

    /** Runs the action after the interstitial, like the screens' ad branches. */
    fun runAfterAd() = AdManager.showAdWithDelay(activity, this)
}
