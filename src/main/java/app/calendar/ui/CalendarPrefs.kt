/*
 * Keeps calendar state in Prefs2.KeyValueStore2, taking each day as startOfDay of the server time
 * from ConfigRepository.TimeHelper rather than the device clock. The shown time and the dismissed
 * flag are tied to the current day; the count is one plain integer with no day attached.
 */
package app.calendar.ui

import app.protocol.ConfigRepository
import app.util2.startOfDay
import app.util3.StringDecoder

/**
 * Quản lý trạng thái lịch được lưu cục bộ.
 */
object CalendarPrefs {

    private val dismissedKey = StringDecoder.decode("", "")
    private val countKey = StringDecoder.decode("", "")
    private val lastShownTimeKey = StringDecoder.decode("", "")

    fun wasShownToday(): Boolean {
        val lastTime = Prefs2.KeyValueStore2.instance().getLong(lastShownTimeKey, 0L)
        // A stored 0L means the dialog was never shown, so the first launch reads as not shown
        // today.
        if (lastTime == 0L) return false

        val todayStart = startOfDay(ConfigRepository.TimeHelper.currentServerTime())
        return lastTime == todayStart
    }

    fun getCount(): Int {
        return Prefs2.KeyValueStore2.instance().getInt(countKey, 0)
    }

    fun isDismissed(): Boolean {
        val startOfDay = startOfDay(ConfigRepository.TimeHelper.currentServerTime())
        // The key has today's start appended, so a flag set yesterday sits under another key and
        // reads as false.
        return Prefs2.KeyValueStore2.instance().getBoolean(dismissedKey + startOfDay, false)
    }

    fun saveLastShown() {
        Prefs2.KeyValueStore2.instance()
            .putLong(lastShownTimeKey, startOfDay(ConfigRepository.TimeHelper.currentServerTime()))
    }

    fun setCount(count: Int) {
        Prefs2.KeyValueStore2.instance().putInt(countKey, count)
    }

    fun setDismissed() {
        val startOfDay = startOfDay(ConfigRepository.TimeHelper.currentServerTime())
        Prefs2.KeyValueStore2.instance().putBoolean(dismissedKey + startOfDay, true)
    }
}
