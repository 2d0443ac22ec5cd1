package CalsaBex

import android.util.Log
import app.logging.LogManager
import app.util.ToastHelper
import app.util3.StringDecoder

/**
 * Hands a hidden message to its target: a log target (LogManager.LogSink) writes it as an error,
 * any other target (the toast helpers) shows it as a toast.
 */
object AdErrorLogger {

    @JvmStatic
    fun log(text: String, key: String, target: Any?) {
        val message = StringDecoder.decode(text, key)
        if (target is LogManager.LogSink) {
            target.log(Log.ERROR, null, message, null)
        } else {
            ToastHelper.show(message)
        }
    }

    @JvmStatic
    fun report(text: String, key: String, target: Any?) = log(text, key, target)

    @JvmStatic
    fun logError(text: String, key: String, target: Any?) = log(text, key, target)

    @JvmStatic
    fun logAdError(text: String, key: String, target: Any?) = log(text, key, target)

    @JvmStatic
    fun showToast(text: String, key: String, target: Any?) = log(text, key, target)

    @JvmStatic
    fun showErrorMsg(text: String, key: String, target: Any?) = log(text, key, target)
}
