package com.google.android.material.sidesheet

import androidx.customview.widget.ViewDragHelper

// SideSheetBehavior's package-private members, under the names tasks.TaskRunnable (kind 3) uses.

/** The behavior's drag helper (getViewDragHelper()). */
val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = getViewDragHelper()

/** Sets the state without settling (setStateInternal). */
fun SideSheetBehavior<*>.r(state: Int) = setStateInternal(state)
