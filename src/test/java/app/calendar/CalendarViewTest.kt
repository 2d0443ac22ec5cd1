/*
 * Checks that CalendarView's month stepping stays inside the range given to its builder. Each step
 * fires the date-selected listener with the new year and month, and a step past either end of the
 * range fires nothing.
 */
package app.calendar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalendarViewTest {

    @Test
    fun monthsMoveWithinTheRange() {
        val shown = mutableListOf<List<Int>>()
        val view = CalendarView(RuntimeEnvironment.getApplication())
            .setRange("2023.12", "2024.2").setTitle("2024.1").build()
        view.setOnDateSelectedListener { shown.add(it.toList()) }
        view.nextMonth()
        view.nextMonth()
        view.previousMonth()
        view.previousMonth()
        view.previousMonth()
        view.previousMonth()
        // The view starts at 2024.1. The two next calls give 2024.2 and then nothing, because
        // 2024.2 is the end of the range. The four previous calls give 2024.1, then 2023.12, then
        // nothing twice.
        assertEquals(listOf(listOf(2024, 2), listOf(2024, 1), listOf(2023, 12)), shown)
    }
}
