package bindings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Binding of select_game_bottom: its root, the game grid and the title that acts as continue. */
class SelectGameBinding(val root: ConstraintLayout, val recyclerView: RecyclerView, val titleView: TextView)
