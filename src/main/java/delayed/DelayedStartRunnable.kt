/*
 * Wraps the countdown start in a Runnable so it can be posted; kind is stored but never read.
 */
package delayed

import com.alvetor.gamebooster.gfx.speedupx.screens.SplashScreenActivity

/**
 * The splash's progress-bar task, posted 800 ms after onCreate: starts the countdown, so the
 * splash moves on whether or not the native ad ever answers.
 */
class DelayedStartRunnable(private val activity: SplashScreenActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.startCountdown()
    }
}
