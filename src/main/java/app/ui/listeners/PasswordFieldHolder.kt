/*
 * Reaches the layout's inner field and redraws its end icon after the masking changes.
 */
package app.ui.listeners

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** A TextInputLayout whose end icon shows or masks the password (Material's password-toggle end icon). */
class PasswordFieldHolder(private val layout: TextInputLayout) {
    /**
     * Null when the layout holds no EditText.
     */
    val passwordField: EditText?
        get() = layout.editText

    fun refresh() = layout.refreshEndIconDrawableState()
}
