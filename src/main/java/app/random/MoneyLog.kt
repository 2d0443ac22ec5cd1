/*
 * Writes each message through android.util.Log at INFO level under the tag MoneyLog.
 */
package app.random

import android.util.Log

object MoneyLog {
    private const val TAG = "MoneyLog"

    fun log(message: String) {
        Log.i(TAG, message)
    }
}
