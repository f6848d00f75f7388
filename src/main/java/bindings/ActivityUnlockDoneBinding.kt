package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of the unlock done screen (kind 3). */
class ActivityUnlockDoneBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageNav: ImageView,
    @JvmField val textContinue: TextView,
    @JvmField val textLearnMore: TextView,
    @JvmField val kind: Int,
)
