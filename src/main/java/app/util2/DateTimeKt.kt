/*
 * Helpers on epoch milliseconds: truncation to the hour or day, hour and year arithmetic, week of
 * year and formatting, with the Calendar-based ones in the default time zone. Three pattern
 * strings come from StringDecoder when the file loads, and plain-function aliases mirror some
 * extensions.
 */
package app.util2

import app.util3.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

val timeFormatPattern = StringDecoder.decode(
    "",
    ""
)

val dayFormatPattern = StringDecoder.decode(
    "",
    ""
)

val weekFormatPattern = StringDecoder.decode(
    "",
    ""
)


/**
 * Hours do not wrap at 24, but minutes and seconds wrap at 60: 90061000 ms gives 25, 1 and 1.
 */
fun Long.formatDuration(): String = String.format(
    StringDecoder.decode(
        "",
        ""
    ),
    TimeUnit.MILLISECONDS.toHours(this),
    TimeUnit.MILLISECONDS.toMinutes(this) % 60,
    TimeUnit.MILLISECONDS.toSeconds(this) % 60
)

/**
 * Midnight in the default time zone, not UTC.
 */
fun Long.startOfDay(): Long = Calendar.getInstance()
    .apply {
        timeInMillis = this@startOfDay
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

fun Long.addHours(addHour: Int) = Calendar.getInstance()
    .apply {
        timeInMillis = this@addHours
        // add carries into the next day: 23:30 plus 2 hours gives 01:30.
        add(Calendar.HOUR, addHour)
    }.timeInMillis

fun Long.startOfHour(): Long = Calendar.getInstance()
    .apply {
        timeInMillis = this@startOfHour
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

// Callers also use it as a plain function, startOfHour(time), and as a property, time.startOfHour.
@JvmName("startOfHourOf")
fun startOfHour(time: Long): Long = time.startOfHour()

val Long.startOfHour: Long get() = startOfHour()

// ... and startOfDay(time) as a plain function too.
@JvmName("startOfDayOf")
fun startOfDay(time: Long): Long = time.startOfDay()

// Day 0 of the month rolls back to the last day of the previous month, at midnight.
fun Long.lastDayOfPreviousMonth(): Long = Calendar.getInstance()
    .apply {
        // Any time on 15 March gives 00:00 on 28 or 29 February.
        timeInMillis = this@lastDayOfPreviousMonth
        set(Calendar.DAY_OF_MONTH, 0)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

/**
 * Week numbering follows the default locale's first day of week and its minimal days in the first
 * week.
 */
fun Long.weekOfYear(): Int = Calendar
    .getInstance()
    .apply { timeInMillis = this@weekOfYear }
    .get(Calendar.WEEK_OF_YEAR)

fun Long.addYears(addYear: Int): Long = Calendar.getInstance()
    .apply {
        timeInMillis = this@addYears
        // From 29 February, adding one year gives 28 February, because add clamps the day.
        add(Calendar.YEAR, addYear)
    }.timeInMillis

/**
 * Locale.CHINA sets the month and weekday names, while the time zone is the device default.
 */
fun Long.formatDate(pattern: String): String = SimpleDateFormat(
    pattern,
    Locale.CHINA
).format(Date(this))

// ... and formatDate(time, pattern) as a plain function too.
@JvmName("formatDateOf")
fun formatDate(time: Long, pattern: String): String = time.formatDate(pattern)
