package bindings

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of the Shizuku done screen (kind 25). */
class ActivityShizukuDoneBinding(@JvmField val kind: Int, @JvmField val root: ConstraintLayout, @JvmField val icArrow: ImageView)
