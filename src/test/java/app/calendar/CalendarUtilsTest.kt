package app.calendar

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarUtilsTest {

    @Test
    fun lunarDateOfSetDates() {
        // Spring festival 2024: first day of the first month of 甲辰, year of the dragon
        val newYear = CalendarUtils.solarToLunar(2024, 2, 10)
        assertArrayEquals(intArrayOf(2024, 1, 1, 0), newYear)
        assertEquals("正月初一", CalendarUtils.lunarMonthName(newYear[1]) + CalendarUtils.lunarDayName(newYear[2]))
        assertEquals("甲辰", CalendarUtils.yearGanzhi(newYear[0]))
        assertEquals("龙", CalendarUtils.yearZodiac(newYear[0]))

        // The day before the 2025 spring festival still belongs to the 甲辰 year
        val eve = CalendarUtils.solarToLunar(2025, 1, 28)
        assertArrayEquals(intArrayOf(2024, 12, 29, 0), eve)
        assertEquals("腊月廿九", CalendarUtils.lunarMonthName(eve[1]) + CalendarUtils.lunarDayName(eve[2]))

        // 2023 has a leap second month
        assertArrayEquals(intArrayOf(2023, 2, 1, 1), CalendarUtils.solarToLunar(2023, 3, 22))
        assertEquals("癸卯", CalendarUtils.yearGanzhi(2023))
        assertEquals("十五", CalendarUtils.lunarDayName(15))
        assertEquals("三十", CalendarUtils.lunarDayName(30))
    }
}
