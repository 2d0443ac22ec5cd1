/*
 * Puts a daily reminder into the device calendar through the CalendarContract provider. A caller
 * first checks or requests both calendar permissions, with the result coming back under
 * REQUEST_CODE. It then calls scheduleEvents, which picks a writable calendar and walks the next
 * DAYS days at a fixed hour. Before inserting for a day, it queries for an event with the same
 * calendar, title and start, so repeated calls add only the missing days. Each inserted event then
 * gets one alert reminder tied to its new ID.
 */
package app.calendar2

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.TimeZone

/**
 * 日历提醒：为接下来几天各写入一条带提醒的日历事件（已写过的同名事件不重复写）。
 */
object CalendarEventHelper {

    // MainActivity.onRequestPermissionsResult answers this code
    const val REQUEST_CODE = 12345
    /**
     * Events start at HOUR_OF_DAY:00 local time and last DURATION_MS (1,800,000 ms, 30 minutes).
     * They alert REMINDER_MINUTES before start, that is, at the start itself.
     */
    const val DAYS = 7
    const val HOUR_OF_DAY = 10
    const val DURATION_MS = 30 * 60 * 1000L
    const val REMINDER_MINUTES = 0

    private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /**
     * True only if both permissions are granted; a null context counts as not granted.
     */
    fun hasCalendarPermission(context: Context?): Boolean = context != null && PERMISSIONS.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCalendarPermission(activity: Activity?) {
        activity ?: return
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE)
    }

    /**
     * Writes one reminder event a day for the next [DAYS] days into the first writable calendar.
     * Nothing is written without permission or when [writeAllowedOrNull] is not true.
     * Returns the number of events written.
     */
    fun scheduleEvents(activity: Context?, writeAllowedOrNull: Boolean?): Int {
        // All checks run before any provider query, so an early return touches no calendar data.
        if (activity == null || writeAllowedOrNull != true || !hasCalendarPermission(activity)) return 0
        val calendarId = findCalendarId(activity) ?: return 0
        // The app's label is the event title, and hasEvent also uses it as part of the duplicate
        // key.
        val title = activity.applicationInfo.loadLabel(activity.packageManager).toString()
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, HOUR_OF_DAY)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // If today's slot has passed, or is exactly now, the series starts tomorrow. Called at
            // 09:30, it starts at 10:00 today.
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        var written = 0
        // Adding a calendar day, not 24 hours of milliseconds, keeps each start at the same local
        // hour across a daylight-saving change.
        repeat(DAYS) {
            val begin = start.timeInMillis
            // Days that already hold a matching event are skipped and not counted; a day counts
            // only when its event row was created.
            if (!hasEvent(activity, calendarId, title, begin) && insertEvent(activity, calendarId, title, begin)) written++
            start.add(Calendar.DAY_OF_MONTH, 1)
        }
        return written
    }

    private fun findCalendarId(context: Context): Long? {
        // Takes the first row the provider returns whose access level is contributor or higher. A
        // null cursor or no such calendar gives null, and scheduleEvents then writes nothing.
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return null
    }

    private fun hasEvent(context: Context, calendarId: Long, title: String, begin: Long): Boolean {
        // Matches the exact start in milliseconds, so an event moved even slightly does not count;
        // a null cursor is treated as no match.
        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            arrayOf(CalendarContract.Events._ID),
            "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DTSTART} = ?",
            arrayOf(calendarId.toString(), title, begin.toString()),
            null
        )?.use { cursor -> return cursor.count > 0 }
        return false
    }

    private fun insertEvent(context: Context, calendarId: Long, title: String, begin: Long): Boolean {
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, begin)
            put(CalendarContract.Events.DTEND, begin + DURATION_MS)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
        }
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
        // The new row's ID is the last segment of the returned URI; a missing or non-numeric
        // segment returns false.
        val eventId = uri.lastPathSegment?.toLongOrNull() ?: return false
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        // This insert's result is not checked, so true means the event was created, whether or not
        // its reminder was.
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        return true
    }
}
