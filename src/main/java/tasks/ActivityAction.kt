package tasks

import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity

/** The ShizukuActivity whose unlock dialog the buttons and the back callback act on. */
class ActivityAction(val root: ShizukuActivity, kind: Int)
