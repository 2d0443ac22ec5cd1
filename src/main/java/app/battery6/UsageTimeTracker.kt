/*
 * Accumulates usage statistics in a shared key-value store: elapsed time and call count for one
 * day, keyed by prefix plus date, and all-time totals. recordUsage reads each value through the
 * getters, adds to it and writes it back, and the getters return zero for absent keys.
 */
package app.battery6

import android.app.Application
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder as Strings
import Prefs2.KeyValueStore2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UsageTimeTracker(application: Application) : ResourceViewModel(application){
    var dateFormat: SimpleDateFormat =
        SimpleDateFormat(Strings.decode("", ""), Locale.CHINA)
    /**
     * The date is read once here, so today stays fixed for the lifetime of this instance.
     */
    var calendar: Calendar = Calendar.getInstance(Locale.CHINA)

    // Date suffix for the per-day keys
    val today = dateFormat.format(calendar.time)

    val timeKeyPrefix = Strings.decode("", "")
    val countKeyPrefix = Strings.decode("", "")
    val totalTimeKey = Strings.decode("", "")
    val totalCountKey = Strings.decode("", "")

    /**
     * For example, a stored daily time of 300 with an elapsed time of 120 becomes 420, a count of
     * 4 becomes 5, and the totals update the same way.
     */
    fun recordUsage(elapsedTime: Long) {
        KeyValueStore2.getInstance().putLong("$timeKeyPrefix$today", getDailyTime() + elapsedTime)
        KeyValueStore2.getInstance().putInt("$countKeyPrefix$today", getDailyCount() + 1)
        KeyValueStore2.getInstance().putLong(totalTimeKey, getTotalTime() + elapsedTime)
        KeyValueStore2.getInstance().putInt(totalCountKey, getTotalCount() + 1)
    }

    fun getDailyTime(): Long {
        return KeyValueStore2.getInstance().getLong("$timeKeyPrefix$today", 0L)
    }

    fun getDailyCount(): Int {
        return KeyValueStore2.getInstance().getInt("$countKeyPrefix$today", 0)
    }

    fun getTotalTime(): Long {
        return KeyValueStore2.getInstance().getLong(totalTimeKey, 0L)
    }

    fun getTotalCount(): Int {
        return KeyValueStore2.getInstance().getInt(totalCountKey, 0)
    }
    /**
     * A new two-element list is built on each call.
     */
    fun getStorageKeys(): List<String> {
        return arrayListOf(Strings.decode("", ""), Strings.decode("", ""))
    }
}
