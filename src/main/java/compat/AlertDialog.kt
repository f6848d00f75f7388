package compat

typealias AlertDialog = androidx.appcompat.app.AlertDialog
