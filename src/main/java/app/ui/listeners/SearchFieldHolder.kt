/*
 * Keeps no state but the icon's visibility, which refresh works out again from the field's text
 * each time.
 */
package app.ui.listeners

import android.view.View
import android.widget.EditText

/**
 * The clear-text icon of a search field (Material's ClearTextEndIconDelegate). The icon shows while
 * the field has text; ClickDispatcher kind 0 is its click: clear the field, then refresh.
 */
class SearchFieldHolder(val searchField: EditText?, private val clearIcon: View) {

    /** Shows or hides the clear icon. */
    fun setActive(active: Boolean) {
        // GONE rather than INVISIBLE, so the icon gives up its space while hidden.
        clearIcon.visibility = if (active) View.VISIBLE else View.GONE
    }

    /** Shows the icon only while there is text to clear. */
    fun refresh() = setActive(!searchField?.text.isNullOrEmpty())
}
