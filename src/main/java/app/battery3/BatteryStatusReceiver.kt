/*
 * Passes each non-null intent it receives to its handler. intentFilter, intentFilter() and
 * getFilter() each build a new filter that matches only ACTION_BATTERY_CHANGED, for registering
 * the receiver.
 */
package app.battery3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Hands each battery broadcast it receives to its [IntentHandler]. */
class BatteryStatusReceiver(private val handler: IntentHandler) : BroadcastReceiver() {

    val intentFilter: IntentFilter get() = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

    fun intentFilter(): IntentFilter = intentFilter

    fun getFilter(): IntentFilter = intentFilter

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) handler.handle(intent)
    }
}
