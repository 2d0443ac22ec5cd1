/*
 * Tracks whether the screen is lit: one receiver, registered on the Application, sets the shared
 * volatile isScreenOn flag on screen-on and screen-off broadcasts, and other code reads that flag.
 */
package app.screenstate

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * 亮屏/熄屏广播接收器：记录屏幕当前是否点亮
 */
class ScreenStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action leaves the flag as it was.
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> isScreenOn = true
            Intent.ACTION_SCREEN_OFF -> isScreenOn = false
        }
    }

    companion object {
        /**
         * It starts as true, so before the first broadcast arrives the screen counts as lit.
         */
        @Volatile
        var isScreenOn: Boolean = true
            private set

        private var receiver: ScreenStateReceiver? = null

        @JvmStatic
        fun register(application: Application) {
            // A second register call does nothing, so the same broadcast is never handled twice.
            if (receiver != null) return
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            }
            receiver = ScreenStateReceiver().also { application.registerReceiver(it, filter) }
        }
    }
}
