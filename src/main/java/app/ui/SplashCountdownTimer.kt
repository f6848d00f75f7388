/*
 * Moves the splash bar forward every 50 ms and keeps each value on the activity as well.
 */
package app.ui

import android.os.CountDownTimer
import android.widget.ProgressBar
import com.alvetor.gamebooster.gfx.speedupx.screens.SplashScreenActivity

/**
 * Fills the splash progress bar over [millis]. Leaving the splash is SplashStartRunnable's job.
 */
class SplashCountdownTimer(private val activity: SplashScreenActivity, private val millis: Long) :
    CountDownTimer(millis, 50L) {

    override fun onTick(millisUntilFinished: Long) {
        val bar = activity.binding.progressDeterminate as ProgressBar
        // The multiply comes before the divide: with millis 3000, 1500 left and max 100,
        // 1500*100/3000 gives 50.
        activity.progress = ((millis - millisUntilFinished) * bar.max / millis).toInt()
        bar.progress = activity.progress
    }

    override fun onFinish() {
        // The last tick can stop short of zero, so the finish step fills the bar.
        val bar = activity.binding.progressDeterminate as ProgressBar
        activity.progress = bar.max
        bar.progress = activity.progress
    }
}
