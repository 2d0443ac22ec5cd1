/*
 * Runs CalendarEventHelper.scheduleEvents against an in-memory provider registered under
 * CalendarContract.AUTHORITY, so its queries and inserts land in plain lists. The fake answers a
 * Calendars query with one calendar whose id is 3. It answers an Events query by matching stored
 * events on calendar id, title and start against the selection arguments, and it numbers inserted
 * rows from 1 per table. The test checks that nothing is written without calendar permissions or
 * when null is passed. It also checks that a granted run writes one event and one reminder per day
 * at the helper's hour, and that a rerun writes nothing.
 */
package app.calendar2

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarEventHelperTest {

    /** A calendar provider with one writable calendar that keeps what is inserted. */
    class FakeCalendarProvider : ContentProvider() {
        /**
         * Inserted events are kept in insert order, and an event's id is its index plus 1.
         */
        val events = mutableListOf<ContentValues>()
        val reminders = mutableListOf<ContentValues>()

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        /**
         * Returns a one-column _id cursor. Any URI other than Calendars or Events gets an empty
         * cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf("_id"))
            if (uri == CalendarContract.Calendars.CONTENT_URI) cursor.addRow(arrayOf(3L))
            // The row is built as calendar id, title and start, each as a string. A match needs
            // the query's selection arguments in exactly this order and form.
            if (uri == CalendarContract.Events.CONTENT_URI) events.forEachIndexed { i, e ->
                val row = listOf(e.getAsLong(CalendarContract.Events.CALENDAR_ID).toString(),
                    e.getAsString(CalendarContract.Events.TITLE), e.getAsLong(CalendarContract.Events.DTSTART).toString())
                // A match returns the event's insert position as its id, so the third stored event
                // comes back as id 3.
                if (row == args!!.toList()) cursor.addRow(arrayOf(i + 1L))
            }
            return cursor
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Any URI other than Reminders is treated as the events table. The returned id is the
            // list size after the add, so the first event gets id 1.
            val list = if (uri == CalendarContract.Reminders.CONTENT_URI) reminders else events
            list.add(values!!)
            return ContentUris.withAppendedId(uri, list.size.toLong())
        }
    }

    @Test
    fun writesOneReminderEventADayOnceAndOnlyWithPermission() {
        val app = RuntimeEnvironment.getApplication()
        // Registering the fake under the real authority routes the helper's content resolver calls
        // to it.
        val provider = Robolectric.buildContentProvider(FakeCalendarProvider::class.java)
            .create(CalendarContract.AUTHORITY).get()

        // Without the calendar permissions, nothing is written and 0 is returned.
        assertEquals(0, CalendarEventHelper.scheduleEvents(app, true))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        assertTrue(CalendarEventHelper.hasCalendarPermission(app))
        // Even with the permissions granted, passing null writes nothing.
        assertEquals(0, CalendarEventHelper.scheduleEvents(app, null))

        assertEquals(CalendarEventHelper.DAYS, CalendarEventHelper.scheduleEvents(app, true))
        assertEquals(CalendarEventHelper.DAYS, provider.events.size)
        assertEquals(CalendarEventHelper.DAYS, provider.reminders.size)
        val starts = provider.events.map { it.getAsLong(CalendarContract.Events.DTSTART) }
        // The first event starts after now, and every event starts at HOUR_OF_DAY in the default
        // time zone.
        assertTrue(starts.first() > System.currentTimeMillis())
        starts.forEach { assertEquals(CalendarEventHelper.HOUR_OF_DAY, Calendar.getInstance().apply { timeInMillis = it }[Calendar.HOUR_OF_DAY]) }
        // Consecutive starts must be 23 to 25 hours apart: one day, with room for a
        // daylight-saving shift.
        starts.zipWithNext { a, b -> assertTrue(b - a in 23 * 3_600_000L..25 * 3_600_000L) }
        provider.events.forEach { assertEquals(3L, it.getAsLong(CalendarContract.Events.CALENDAR_ID)) }
        // Reminder n points at event id n, which ties each reminder to the event inserted at the
        // same position.
        assertEquals((1..CalendarEventHelper.DAYS).map { it.toLong() }, provider.reminders.map { it.getAsLong(CalendarContract.Reminders.EVENT_ID) })

        // A second run finds the events already written
        assertEquals(0, CalendarEventHelper.scheduleEvents(app, true))
    }
}
