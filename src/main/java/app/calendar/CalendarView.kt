/*
 * Draws one month as a seven-column grid of day numbers with Sunday in column 0, filling marked
 * days with a green circle and ringing the tapped day. The shown month is kept as year and month
 * (1 to 12). Whenever it is compared with the range or moved, it is turned into one month index,
 * year * 12 + month - 1, and showMonth turns an index back. Callers chain setRange and setTitle,
 * then call build, which clamps the month into the range and relays out. onMeasure, onDraw and
 * onTouchEvent all derive the grid from firstWeekday and daysInMonth of the current month.
 */
package app.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.Calendar

/**
 * 月历视图：按月显示日期格，标记给定的日期（"年.月.日"），可在给定范围内翻月，点选某天。
 * 翻月与点选都以 [年, 月(, 日)] 回调 [setOnDateSelectedListener] 的监听。
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * These bounds are month indices; the defaults leave every month reachable until setRange
     * narrows them.
     */
    private var minMonth = Int.MIN_VALUE
    private var maxMonth = Int.MAX_VALUE
    private var year = 0
    private var month = 0
    /**
     * 0 means no day is selected; a tap sets it and each month move clears it.
     */
    private var selectedDay = 0
    /**
     * Keys built by key, such as 2024.3.5, with no leading zeros.
     */
    private val markedDates = mutableSetOf<String>()
    private var listener: ((IntArray) -> Unit)? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF4CAF50") }
    private val selectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF4CAF50")
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    /**
     * Starts on the current month; build later clamps it into the range.
     */
    init {
        val today = CalendarUtils.getCurrentDate()
        year = today[0]
        month = today[1]
    }

    /** Months before [start] and after [end] ("年.月", a day part is ignored) are not shown. */
    fun setRange(start: String, end: String): CalendarView {
        // An unparsable string leaves that bound unchanged. Setting bounds does not move the shown
        // month until build runs.
        parseMonth(start)?.let { minMonth = it }
        parseMonth(end)?.let { maxMonth = it }
        return this
    }

    /** The month to show first ("年.月"). */
    fun setTitle(title: String): CalendarView {
        parseMonth(title)?.let { showMonth(it) }
        return this
    }

    fun build(): CalendarView {
        // For example, with the range ending at 2024.6 (index 24293) and the month at 2024.9
        // (24296), the view shows June 2024. If start is after end, coerceIn throws
        // IllegalArgumentException.
        showMonth((year * 12 + month - 1).coerceIn(minMonth, maxMonth))
        requestLayout()
        invalidate()
        return this
    }

    fun setOnDateSelectedListener(listener: (IntArray) -> Unit) {
        this.listener = listener
    }

    /** Dates as "年.月.日". */
    fun setMarkedDates(dates: MutableList<String>) {
        markedDates.clear()
        // Parsing to numbers and rebuilding the key turns 2024.03.05 into 2024.3.5, the form
        // isMarked looks up. Entries with fewer than three numbers are dropped.
        dates.mapNotNullTo(markedDates) { date ->
            val parts = parts(date)
            if (parts.size >= 3) key(parts[0], parts[1], parts[2]) else null
        }
        invalidate()
    }

    fun previousMonth() = moveMonth(-1)

    fun nextMonth() = moveMonth(1)

    private fun isMarked(year: Int, month: Int, day: Int) = key(year, month, day) in markedDates

    private fun moveMonth(delta: Int) {
        // January 2024 is index 24288, so delta -1 gives 24287, which showMonth turns into
        // December 2023. A move outside the range returns early without redrawing or calling the
        // listener.
        val target = year * 12 + month - 1 + delta
        if (target < minMonth || target > maxMonth) return
        showMonth(target)
        selectedDay = 0
        invalidate()
        listener?.invoke(intArrayOf(year, month))
    }

    private fun showMonth(monthIndex: Int) {
        // floorDiv and floorMod keep month within 1 to 12 even for negative indices.
        year = Math.floorDiv(monthIndex, 12)
        month = Math.floorMod(monthIndex, 12) + 1
    }

    private fun parseMonth(text: String): Int? {
        val parts = parts(text)
        // For example, 2024年3月 gives [2024, 3] and index 24290; extra numbers such as a day are
        // ignored.
        return if (parts.size >= 2) parts[0] * 12 + parts[1] - 1 else null
    }

    /**
     * Splits on runs of non-digits, so any separator works and a minus sign is lost. A digit run
     * too long for Int makes toInt throw NumberFormatException.
     */
    private fun parts(text: String) = text.split(Regex("\\D+")).filter { it.isNotEmpty() }.map { it.toInt() }

    private fun key(year: Int, month: Int, day: Int) = "$year.$month.$day"

    /**
     * clear drops the current time fields, so only the date set below counts. The result is day
     * 1's column: 0 for Sunday through 6 for Saturday.
     */
    private fun firstWeekday(): Int = Calendar.getInstance().run {
        clear()
        set(year, month - 1, 1)
        get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
    }

    private fun daysInMonth(): Int = Calendar.getInstance().run {
        clear()
        set(year, month - 1, 1)
        getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Rounds up to whole weeks. A month starting on Friday (5) with 31 days needs (5 + 31 + 6) / 7
     * = 6 rows.
     */
    private fun rows() = (firstWeekday() + daysInMonth() + 6) / 7

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Cells are square at the given width; resolveSize lets an exact or smaller height spec
        // override cell * rows.
        val cell = width / 7
        setMeasuredDimension(width, resolveSize(cell * rows(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellW = width / 7f
        val cellH = height / rows().toFloat()
        // Text and circle sizes scale with the cell height, so any row count fits.
        textPaint.textSize = cellH * 0.4f
        val radius = minOf(cellW, cellH) * 0.4f
        val first = firstWeekday()
        for (day in 1..daysInMonth()) {
            val pos = first + day - 1
            val cx = (pos % 7 + 0.5f) * cellW
            val cy = (pos / 7 + 0.5f) * cellH
            if (isMarked(year, month, day)) canvas.drawCircle(cx, cy, radius, markPaint)
            if (day == selectedDay) canvas.drawCircle(cx, cy, radius, selectPaint)
            textPaint.color = if (isMarked(year, month, day)) Color.WHITE else Color.DKGRAY
            // Shifting by half of ascent plus descent centres the digits vertically on cy, since
            // ascent is negative.
            canvas.drawText(day.toString(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true on ACTION_DOWN is what makes the view receive the later ACTION_UP.
        if (event.action == MotionEvent.ACTION_DOWN) return true
        if (event.action != MotionEvent.ACTION_UP || width == 0 || height == 0) return super.onTouchEvent(event)
        // Only the column is clamped. A tap below the last week yields a day beyond daysInMonth,
        // and the range check below ignores it.
        val col = (event.x / (width / 7f)).toInt().coerceIn(0, 6)
        val row = (event.y / (height / rows().toFloat())).toInt()
        // With day 1 on Friday (5), a tap in row 0, column 6 gives 0 + 6 - 5 + 1 = day 2; taps on
        // the leading blanks give 0 or less.
        val day = row * 7 + col - firstWeekday() + 1
        if (day in 1..daysInMonth()) {
            selectedDay = day
            invalidate()
            listener?.invoke(intArrayOf(year, month, day))
            // Runs after the listener, letting any click listener and accessibility click handling
            // see the tap too.
            performClick()
        }
        return true
    }
}
