package app.calendar

import app.assets.loadAsset
import app.util2.AppContextHolder
import app.util3.StringDecoder
import java.util.Calendar

object CalendarNames {
    val instance: CalendarNames get() = this

    // One name per line of the asset file, looked up by day of month
    val names: List<String> by lazy {
        String(loadAsset(AppContextHolder.appContext!!, StringDecoder.decode("", "")), Charsets.UTF_8).lines()
    }

    fun getTodayName() = getName(Calendar.getInstance()[Calendar.DAY_OF_MONTH])

    fun getName(day: Int) = names[day - 1]
}
