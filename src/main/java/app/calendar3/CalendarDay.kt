package app.calendar3

data class CalendarDay(
    var index: Int,
    var day: String,
    // 0 = default, 2 = checked (set by DayAdapter.markDayChecked)
    var state: Int
)
