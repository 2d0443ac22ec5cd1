/*
 * Declares a single onDone callback for signalling completion.
 */
package app.calvator.dialog

interface DoneCallback {
    fun onDone()
}
