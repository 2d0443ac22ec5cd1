/*
 * Turns each matching broadcast into a BatteryInfo and hands it to one optional callback. It
 * registers nothing itself: callers pass filter to the platform and set lastInfo before broadcasts
 * arrive. Capacity is looked up again through reflection on every broadcast.
 */
package app.battery3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.util3.StringDecoder as Strings

class BatteryReceiver : BroadcastReceiver() {

    interface BatteryCallback {
        fun onBatteryInfo(batteryInfo: BatteryInfo)
    }

    /**
     * A new IntentFilter is built on each read, so callers should keep the instance they register
     * with.
     */
    val filter get() = IntentFilter(Strings.decode("", ""))

    // Reads the capacity through reflection; 0.0 when that fails.
    fun getCapacity(context: Context): Double {
        val className = Strings.decode("", "")
        // Any exception is caught, including a ClassCastException when the invoked method does not
        // return a Double.
        return try {
            val obj = Class
                .forName(className)
                .getConstructor(Context::class.java)
                .newInstance(context)

            val averageCapacity = Class
                .forName(className)
                .getMethod(Strings.decode("", ""))
                .invoke(obj) as Double

            averageCapacity
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    /**
     * The single listener. While it is null, broadcasts are parsed and then dropped.
     */
    var lastInfo: BatteryCallback? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent throws here. Missing int extras fall back to -1.
        val health = intent!!.getIntExtra(Strings.decode("", ""), -1)
        val status = intent.getIntExtra(Strings.decode("", ""), -1)
        val rawTemperature = intent.getIntExtra(Strings.decode("", ""), -1).toFloat()
        // Readings above 100 are divided by 10, so 305 becomes 30.5, while 45 stays 45.
        val temperature = if (rawTemperature > 100f) rawTemperature / 10 else rawTemperature
        // Bundle.getInt gives 0 for an absent key, unlike the -1 default used for the other
        // fields.
        val current = intent.extras!!.getInt(Strings.decode("", ""))
        val total = intent.extras!!.getInt(Strings.decode("", ""))
        val voltage = intent.getIntExtra(Strings.decode("", ""), -1)

        lastInfo?.onBatteryInfo(
            BatteryInfo(
                health,
                temperature,
                voltage,
                getCapacity(context!!),
                total,
                current,
                status
            )
        )
    }
}
