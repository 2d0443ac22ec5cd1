/*
 * Declares four callbacks for confirm, retry, dismiss and error outcomes, plus attach and detach
 * helpers that Java can call statically.
 */
package app.dialog2

interface ActionCallbacks {
    fun onConfirm()
    fun onRetry()
    fun onDismiss2()
    fun onError()

    object ActionHelpers {
        @JvmStatic
        fun attach(callbacks: ActionCallbacks) {}

        @JvmStatic
        fun detach(callbacks: ActionCallbacks) {}
    }
}
