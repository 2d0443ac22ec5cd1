package app.calendar

import android.icu.util.ChineseCalendar
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * 公历日期与农历：农历年月日、干支纪年、生肖。
 */
object CalendarUtils {

    private val STEMS = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
    private val BRANCHES = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")
    private val ZODIACS = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    // ChineseCalendar counts its extended year from 2637 BC
    private const val CHINESE_EPOCH_OFFSET = 2637

    /** Today as [year, month (1-12), day]. */
    fun getCurrentDate(): IntArray {
        val calendar = Calendar.getInstance()
        return intArrayOf(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
    }

    /**
     * Solar date to lunar date as [lunar year, lunar month (1-12), lunar day (1-30), 1 if leap month else 0].
     * The lunar year is numbered as the solar year in which it begins.
     */
    fun solarToLunar(year: Int, month: Int, day: Int): IntArray {
        val solar = GregorianCalendar(year, month - 1, day, 12, 0)
        val lunar = ChineseCalendar()
        lunar.timeInMillis = solar.timeInMillis
        return intArrayOf(
            lunar[ChineseCalendar.EXTENDED_YEAR] - CHINESE_EPOCH_OFFSET,
            lunar[ChineseCalendar.MONTH] + 1,
            lunar[ChineseCalendar.DAY_OF_MONTH],
            lunar[ChineseCalendar.IS_LEAP_MONTH]
        )
    }

    fun lunarMonthName(month: Int): String = MONTHS[(month - 1).mod(12)] + "月"

    fun lunarDayName(day: Int): String = when {
        day == 10 -> "初十"
        day == 20 -> "二十"
        day == 30 -> "三十"
        day < 10 -> "初" + DIGITS[day - 1]
        day < 20 -> "十" + DIGITS[day - 11]
        else -> "廿" + DIGITS[day - 21]
    }

    fun yearGanzhi(lunarYear: Int): String = STEMS[(lunarYear - 4).mod(10)] + BRANCHES[(lunarYear - 4).mod(12)]

    fun yearZodiac(lunarYear: Int): String = ZODIACS[(lunarYear - 4).mod(12)]
}
