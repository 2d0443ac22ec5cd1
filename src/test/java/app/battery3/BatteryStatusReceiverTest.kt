/*
 * Registers BatteryStatusReceiver with a recording IntentHandler. It checks that a battery
 * broadcast hands its intent through and that an unrelated screen-on broadcast does not. Nothing
 * may arrive after the receiver is unregistered.
 */
package app.battery3

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryStatusReceiverTest {

    /**
     * With a scale of 100, the level reads directly as a percentage.
     */
    private fun batteryIntent(level: Int, status: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, status)

    @Test
    fun handsBatteryBroadcastsToItsHandler() {
        val context = RuntimeEnvironment.getApplication()
        val levels = mutableListOf<Int>()
        val receiver = BatteryStatusReceiver(object : IntentHandler {
            override fun handle(intent: Intent) {
                levels.add(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1))
            }
        })
        // The receiver supplies its own filter, which decides which actions reach the handler.
        context.registerReceiver(receiver, receiver.getFilter())

        context.sendStickyBroadcast(batteryIntent(42, BatteryManager.BATTERY_STATUS_CHARGING))
        shadowOf(Looper.getMainLooper()).idle()
        // One battery broadcast yields exactly one handled level, 42.
        assertEquals(listOf(42), levels)

        // other broadcasts don't reach the handler; after unregistering nothing does
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        // The receiver is unregistered before the second battery broadcast, so the level 43 never
        // shows up.
        context.unregisterReceiver(receiver)
        context.sendStickyBroadcast(batteryIntent(43, BatteryManager.BATTERY_STATUS_DISCHARGING))
        shadowOf(Looper.getMainLooper()).idle()
        // The list still holds only 42: neither the screen-on intent nor the later battery intent
        // added anything.
        assertEquals(listOf(42), levels)
    }
}
