/*
 * The icon's activated state records whether the list is open; popupShowing only covers a click
 * that comes right after a text change.
 */
package app.ui.listeners

import android.view.View
import android.widget.AutoCompleteTextView

/**
 * The dropdown icon of an AutoCompleteTextView (Material's DropdownMenuEndIconDelegate). The icon is
 * activated while the popup shows; ClickDispatcher kind 1 is its click, which opens or closes it.
 */
class ScreenController(val dropdownView: AutoCompleteTextView, private val icon: View) {

    /** Whether the popup was showing at the last text change; the next click then only clears it. */
    var popupShowing = false

    fun setPopupShown(shown: Boolean) {
        icon.isActivated = shown
    }

    fun reload() {
        // A click right after a text change only clears the flag.
        if (popupShowing) {
            popupShowing = false
            return
        }
        // Flips the state, then acts on the new one: an inactive icon becomes active and opens the
        // list, and the next click closes it.
        setPopupShown(!icon.isActivated)
        if (icon.isActivated) {
            dropdownView.requestFocus()
            dropdownView.showDropDown()
        } else {
            dropdownView.dismissDropDown()
        }
    }
}
