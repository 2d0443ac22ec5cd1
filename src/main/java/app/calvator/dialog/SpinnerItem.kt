package app.calvator.dialog

/** A row of the spinner dialog's list: its text and its state (which icon it shows). */
data class SpinnerItem(var state: Int, val text: String)
