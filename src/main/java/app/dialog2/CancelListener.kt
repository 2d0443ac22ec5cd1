/*
 * CancelDialogFragment calls onCancel when its cancel button is tapped.
 */
package app.dialog2

interface CancelListener {
    fun onCancel()
}
