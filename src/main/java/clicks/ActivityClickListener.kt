/*
 * Makes the arrow act like system back by sending it through the activity's dispatcher, so the
 * registered callbacks decide what happens.
 */
package clicks

import android.view.View
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuDoneActivity

/** Back arrow of the Shizuku done screen (kind 1): hands on to its back handler, which closes it. */
class ActivityClickListener(private val activity: ShizukuDoneActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressedDispatcher.onBackPressed()
}
