package dialogbuilder

import android.content.Context
import compat.AlertBuilderParams
import compat.AlertDialog

/** AppCompat's AlertDialog.Builder: callers fill [params] (view, cancelable), then [create]. */
class AlertDialogBuilder(private val themeRes: Int, private val context: Context) {
    @JvmField
    val params = AlertBuilderParams()

    fun create(): AlertDialog =
        androidx.appcompat.app.AlertDialog.Builder(context, themeRes).setView(params.view).setCancelable(params.cancelable).create()
}
