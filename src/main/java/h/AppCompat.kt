package h

/** AppCompat's activity, alert dialog and builder parameters under their shrunk names. */
typealias h = androidx.appcompat.app.AppCompatActivity
typealias e = compat.AlertDialog
typealias b = compat.AlertBuilderParams
