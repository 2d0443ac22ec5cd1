package app.util3

/** Callers name the log registry as app.util3.LogManager.Logger; it is app.logging.LogManager's. */
object LogManager {
    val Logger: app.logging.LogManager.Logger get() = app.logging.LogManager.Logger
}
