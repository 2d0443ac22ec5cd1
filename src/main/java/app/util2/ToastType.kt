package app.util2

/** The kind of message a toast carries. */
enum class ToastType {
    ERROR,
    FAIL
}
