package bindings

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout

/** View binding of the Shizuku screen. */
class ActivityShizukuBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val firstCard: CardView,
    @JvmField val secondCard: CardView,
    @JvmField val image: ImageView,
    @JvmField val firstPanel: RelativeLayout,
    @JvmField val secondPanel: RelativeLayout,
    @JvmField val tabLayout: TabLayout,
)
