/*
 * Keeps per-day and per-week usage totals in the default key-value store, with each key built from
 * a fixed prefix plus either a day string or a week-year and week-number label. recordUsage is the
 * writer here: it adds one to today's count and adds the elapsed time and one use to the current
 * week's totals, reading each old value through the matching getter. The week label comes from the
 * shared calendar, which getDateForWeekday moves and re-bases to Monday, so calling it first can
 * change which week key those methods use.
 */
package app.battery8

import app.dialog.base.ResourceViewModel
import kvstore.KeyValueStore
import app.util3.StringDecoder
import android.app.Application
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DailyStats(application : Application) : ResourceViewModel(application) {

    /**
     * Per-day counts append the formatted day string to this prefix.
     */
    private val countKeyPrefix = StringDecoder.decode("", "")
    private val durationKeyPrefix = StringDecoder.decode("", "")
    private val weekCountKeyPrefix = StringDecoder.decode("", "")
    var dateFormat  = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)
    /**
     * This is the single mutable instance that both the week keys and the weekday dates read.
     */
    var calendar: Calendar = Calendar.getInstance(Locale.CHINA)

    // Formatted once at construction, so later changes to the calendar do not move it
    private val today: String = dateFormat.format(calendar.time)

    fun getCount(key: String): Int {
        return KeyValueStore.getDefault().getInt(countKeyPrefix + key, 0)
    }

    fun getWeekDuration(): Long {
        // The key is the prefix followed by the week-year, a dash and the week number, for example
        // the prefix plus "Y-15" for week 15.
        return KeyValueStore.getDefault().getLong(durationKeyPrefix + calendar.weekYear + "-" + calendar[Calendar.WEEK_OF_YEAR], 0)
    }

    fun getWeekCount(): Int {
        return KeyValueStore.getDefault().getInt(weekCountKeyPrefix + calendar.weekYear + "-" + calendar[Calendar.WEEK_OF_YEAR], 0)
    }

    // 1 = Monday ... 7 = Sunday; moves the shared calendar to that day of its week
    fun getDateForWeekday(week: Int): String {
        val calendar = this.calendar
        // This also changes how WEEK_OF_YEAR is counted on the shared calendar from now on.
        calendar.firstDayOfWeek = Calendar.MONDAY;

        when (week) {
            1 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            2 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
            3 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
            4 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
            5 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            6 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            7 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            else -> return ""
        }
        return dateFormat.format(calendar.time)
    }

    fun recordUsage(elapsedTime: Long) {
        // Missing keys read as 0, so the first use on a day stores 1.
        val todayCount = getCount(today) + 1
        KeyValueStore.getDefault().putInt(countKeyPrefix + today, todayCount)

        val weeklyDuration = getWeekDuration() + elapsedTime
        // This writes to the same week key the getter just read, so a new week starts from 0 plus
        // elapsedTime.
        KeyValueStore.getDefault().putLong(durationKeyPrefix + calendar.weekYear + "-" + calendar[Calendar.WEEK_OF_YEAR], weeklyDuration)

        val weeklyCount = getWeekCount() + 1
        KeyValueStore.getDefault().putInt(weekCountKeyPrefix + calendar.weekYear + "-" + calendar[Calendar.WEEK_OF_YEAR], weeklyCount)
    }
}
