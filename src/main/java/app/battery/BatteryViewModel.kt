/*
 * Keeps battery readings in state flows and refreshes them from a battery intent. updateFromIntent
 * reads integer extras, sets charging from the status, and rescales level, voltage and temperature
 * before writing each flow. state is read once from PowerProfileReader when the model is built.
 */
package app.battery

import app.battery3.PowerProfileReader
import app.dialog.base.ResourceViewModel
import app.util2.roundFloat
import app.util3.StringDecoder
import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import kotlinx.coroutines.flow.MutableStateFlow

class BatteryViewModel(application: Application) : ResourceViewModel(application) {

    val charging: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val level = MutableStateFlow(0)
    val state = MutableStateFlow(PowerProfileReader.readCapacity(application))
    val voltage = MutableStateFlow(0f)
    val temperature = MutableStateFlow(0f)


    fun updateFromIntent(intent: Intent) {
        val status = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // Both the charging and full statuses count as charging, so a missing status (default -1)
        // gives false.
        charging.value =
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

        val rawLevel = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        val scale = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        val rawVoltage = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        val rawTemperature = intent.getIntExtra(StringDecoder.decode("", ""), 0) / 10f

        // Multiplying before dividing keeps the percentage exact: raw 45 on scale 50 gives 4500 /
        // 50 = 90.
        level.value = (rawLevel * 100).toFloat().div(scale).toInt()
        voltage.value = (rawVoltage / 1000f).roundFloat(1)
        temperature.value = rawTemperature.roundFloat(1)

    }
}
