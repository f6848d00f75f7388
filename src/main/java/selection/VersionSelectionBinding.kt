package selection

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of the version selection dialog. */
class VersionSelectionBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val markThree: CardView,
    @JvmField val markOne: CardView,
    @JvmField val markTwo: CardView,
    @JvmField val markFour: CardView,
    @JvmField val markFive: CardView,
    @JvmField val icArrow: ImageView,
)
