package rating

import app.common.ContextHolder
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity

/** The MainActivity the rating dialog's button works on. */
class RateAction(activity: MainActivity, kind: Int) : ContextHolder(activity)
