/*
 * Reads a capacity value by reflection and returns it as an Int, with 0 when any step fails.
 */
package app.battery3

import android.annotation.SuppressLint
import android.content.Context
import app.util3.StringDecoder as Strings

object PowerProfileReader {

    // Reads the capacity through reflection; 0 when that fails.
    @SuppressLint("PrivateApi")
    fun readCapacity(context: Context): Int {
        // Unlike BatteryReceiver.getCapacity, failures are swallowed without a stack trace.
        return try {
            val profile = Class.forName(Strings.decode("", ""))
                .getConstructor(Context::class.java)
                .newInstance(context)
            val capacity = Class.forName(Strings.decode("", ""))
                .getMethod(Strings.decode("", ""))
                .invoke(profile) as Double
            // toInt truncates toward zero, so 3999.9 becomes 3999.
            capacity.toInt()
        } catch (e: Exception) {
            0
        }
    }
}
