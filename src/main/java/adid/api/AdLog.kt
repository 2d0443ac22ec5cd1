package adid.api

import app.logging.LogManager

/** The ad-id code's log calls; they go to app.logging.LogManager. */
object AdLog {
    private const val TAG = "AdLog"

    @JvmStatic
    fun log(message: String) = LogManager.tag(TAG).d(message)

    @JvmStatic
    fun debug(message: String) = LogManager.tag(TAG).d(message)

    @JvmStatic
    fun error(throwable: Throwable) = LogManager.Logger.log(android.util.Log.ERROR, TAG, throwable.toString(), throwable)
}
