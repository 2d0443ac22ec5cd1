/*
 * Turns an intent's extras into state flows: whether the battery status is charging or full, and a
 * percentage progress. The status flow starts with today's name from CalendarNames.
 */
package app.battery2

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import app.calendar.CalendarNames
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class ProgressViewModel(application: Application) : ResourceViewModel(application) {
    val isRunning = MutableStateFlow(false)
    val progress = MutableStateFlow(0)
    val status = MutableStateFlow(CalendarNames.instance.getTodayName())

    fun updateFromIntent(intent: Intent) {
        // An absent extra yields -1, which matches neither constant, so isRunning becomes false.
        val state = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        isRunning.value = state == BatteryManager.BATTERY_STATUS_CHARGING ||
                state == BatteryManager.BATTERY_STATUS_FULL
        val level = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        val scaleValue = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // Multiplying by 100 before the float division gives a percentage, for example level 45
        // over scale 50 gives 4500/50 = 90, and toInt drops any fraction.
        progress.value = ((level * 100).toFloat() / scaleValue).toInt()
    }
}
