package com.google.android.material.sidesheet

import androidx.customview.widget.ViewDragHelper

// SideSheetBehavior's package-private members, for tasks.TaskRunnable (kind 3).

/** The behavior's drag helper (getViewDragHelper()). */
val SideSheetBehavior<*>.viewDragHelper: ViewDragHelper?
    get() = getViewDragHelper()

/** Sets the state without settling (setStateInternal). */
fun SideSheetBehavior<*>.setStateInternal(state: Int) = setStateInternal(state)
