/*
 * params is read only at create, so edits made after that do not reach the dialog.
 */
package dialogbuilder

import android.content.Context
import compat.AlertBuilderParams
import androidx.appcompat.app.AlertDialog

/** AppCompat's AlertDialog.Builder: callers fill [params] (view, cancelable), then [create]. */
class AlertDialogBuilder(private val themeRes: Int, private val context: Context) {
    @JvmField
    val params = AlertBuilderParams()

    /**
     * A themeRes of 0 takes the context's alert dialog theme.
     */
    fun create(): AlertDialog =
        AlertDialog.Builder(context, themeRes).setView(params.view).setCancelable(params.cancelable).create()
}
