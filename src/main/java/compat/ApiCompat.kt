/*
 * Forwards each call straight to a framework API on VelocityTracker, ViewConfiguration,
 * AccessibilityNodeInfo, TextView or BackEvent, with no version checks. The file-wide NewApi
 * suppression only silences lint. Callers must check the device API level before calling, or older
 * platforms throw NoSuchMethodError.
 */
package compat

import android.graphics.Rect
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.window.BackEvent

/**
 * Thin wrappers around newer framework APIs.
 */
@Suppress("NewApi")
object ApiCompat {

    fun axisVelocity(tracker: VelocityTracker, axis: Int): Float =
        tracker.getAxisVelocity(axis)

    /**
     * Results are scaled pixels per second for the given device, axis and input source.
     */
    fun maxFlingVelocity(configuration: ViewConfiguration, inputDeviceId: Int, axis: Int, source: Int): Int =
        configuration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source)

    fun minFlingVelocity(configuration: ViewConfiguration, inputDeviceId: Int, axis: Int, source: Int): Int =
        configuration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source)

    /**
     * Writes window-relative bounds into the caller's rect instead of returning a new one.
     */
    fun readBoundsInWindow(info: AccessibilityNodeInfo, rect: Rect) {
        info.getBoundsInWindow(rect)
    }

    /**
     * unit is a TypedValue unit constant, such as sp or px, applied to lineHeight.
     */
    fun setLineHeightCompat(view: TextView, unit: Int, lineHeight: Float) {
        view.setLineHeight(unit, lineHeight)
    }

    fun isDataSensitive(info: AccessibilityNodeInfo): Boolean =
        info.isAccessibilityDataSensitive

    fun containerTitle(info: AccessibilityNodeInfo): CharSequence? =
        info.containerTitle

    fun scrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction =
        AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION

    fun backProgress(backEvent: BackEvent): Float = backEvent.progress

    /**
     * Returns BackEvent.EDGE_LEFT or EDGE_RIGHT for the edge where the swipe began.
     */
    fun backSwipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge

    fun backTouchX(backEvent: BackEvent): Float = backEvent.touchX

    fun backTouchY(backEvent: BackEvent): Float = backEvent.touchY
}
