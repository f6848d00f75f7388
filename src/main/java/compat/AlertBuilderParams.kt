/*
 * Holds what AlertDialogBuilder reads at create; a null view means no custom view.
 */
package compat

import android.view.View

/** The builder's parameters (AppCompat's AlertController.AlertParams): the content view and cancelable. */
class AlertBuilderParams {
    @JvmField
    var view: View? = null
    @JvmField
    var cancelable = true
}
