/*
 * Dialog-style screen that shows today's date in Gregorian and lunar form, plus a name for the
 * day. initViews turns on immersive mode, moves the status-bar view below the system status bar,
 * and then fills every text view from one Calendar reading.
 */
package app.calendar

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.base.BaseDialogActivity
import app.calendar.CalendarUtils as AdManagerProvider
import app.util3.StringDecoder
import databinding.CalendarBinding
import app.helper.ActivityHelper
import java.util.Calendar

class CalendarFragment : BaseDialogActivity() {

    override val screenName = StringDecoder.decode("", "")

    override val presenter by viewModels<CalendarViewModel>()
    override val binding by lazy { CalendarBinding.inflate(layoutInflater) }

    @SuppressLint("")
    override fun initViews() {
        ActivityHelper.applyImmersive(this, true)
        binding.statusBar.adjustHeight()
        // The cast throws unless statusBar's parent is a ConstraintLayout.
        binding.statusBar.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).setMargins(0, ActivityHelper.statusBarHeight(this@CalendarFragment), 0, 0)
        }

        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so March (2) becomes 3.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        // The result is indexed as year [0], month [1] and day [2].
        val lunar = AdManagerProvider.solarToLunar(year, month, day)
        binding.dateText.text = "${AdManagerProvider.lunarMonthName(lunar[1])}${AdManagerProvider.lunarDayName(lunar[2])}"
        binding.weekText.text = "${AdManagerProvider.yearGanzhi(lunar[0])}${StringDecoder.decode("", "")}${AdManagerProvider.yearZodiac(lunar[0])}"
        binding.yearText.text = year.toString()
        binding.monthText.text = "/" + month
        binding.dayText.text = day.toString()
        // A day of 31 reads names[30], so the asset needs at least 31 lines.
        binding.todayNameText.text = CalendarNames.getTodayName()
    }
}
