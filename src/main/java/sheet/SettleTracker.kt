/*
 * Keeps at most one settle frame queued on the sheet view while letting callers change where the
 * settle should end. A second continueSettling call before the frame runs only moves targetState,
 * and the queued frame reads the newest target.
 */
package sheet

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.sidesheet.SideSheetBehavior
import tasks.TaskRunnable

/**
 * Moves a side sheet's settle animation on, one frame at a time, until it reaches [targetState]
 * (Material's SideSheetBehavior.StateSettlingTracker). Each frame is TaskRunnable kind 3.
 */
class SettleTracker(val behavior: SideSheetBehavior<*>, private val sheet: View) {
    /**
     * Set when a frame is posted. While it stays true, continueSettling posts nothing more.
     */
    var posted = false
    var targetState = 0
    private val frame = TaskRunnable(this, 3)

    /** Aims at [state] and posts the next frame, unless one is already posted. */
    fun continueSettling(state: Int) {
        targetState = state
        if (!posted) {
            ViewCompat.postOnAnimation(sheet, frame)
            posted = true
        }
    }
}
