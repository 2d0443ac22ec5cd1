package app.util2

/** The look a toast is shown with. */
enum class ToastStyle {
    DEFAULT
}
