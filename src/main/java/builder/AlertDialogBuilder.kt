package builder

typealias AlertDialogBuilder = dialogbuilder.AlertDialogBuilder
