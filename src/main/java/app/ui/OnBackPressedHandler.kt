/*
 * Gives each screen its back action; since it is enabled from construction (true), the callback
 * replaces the default back handling.
 */
package app.ui

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * Back press of a screen; kind names the screen. The intro (3), the home screen (4) and the game
 * choice (5) are the bottom of the task, so back leaves the app there; the screens opened over
 * them (settings 6, Shizuku 7, Shizuku done 8, unlock done 9, version choice 10) close.
 */
class OnBackPressedHandler(private val activity: Activity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // finishAffinity also closes the activities under this one in the task; finish closes only
        // this one.
        if (kind in 3..5) activity.finishAffinity() else activity.finish()
    }
}
