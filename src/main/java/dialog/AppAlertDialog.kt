package dialog

typealias AppAlertDialog = compat.AlertDialog
typealias DialogParams = compat.AlertBuilderParams
