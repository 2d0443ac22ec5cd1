package app.calendar.ui

import databinding.CalendarDayBinding
import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.base.ArrayListAdapter
import app.util2.setGoneIfPresent
import app.util2.setInvisibleIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder

/**
 * Hiển thị danh sách các ngày nhận thưởng.
 * Các ngày <= ngày đã chọn sẽ được làm mờ (alpha) và hiện dấu đánh dấu.
 */
class CalendarAdapter(
    context: Context
) : ArrayListAdapter<DayEntry, CalendarDayBinding>(context) {

    private val days = arrayListOf<DayEntry>()

    // Lưu ngày đang chọn để làm mờ các ngày đến ngày đó
    private var selectedDayIndex: Int = 0

    init {
        days += DayEntry(1, StringDecoder.decode("", ""))
        days += DayEntry(2, StringDecoder.decode("", ""))
        days += DayEntry(3, StringDecoder.decode("", ""))
        days += DayEntry(4, StringDecoder.decode("", ""))
        days += DayEntry(5, StringDecoder.decode("", ""))
        days += DayEntry(6, StringDecoder.decode("", ""))
        days += DayEntry(7, StringDecoder.decode("", ""))

        setItems(days)
    }

    /**
     * Phóng to toàn bộ văn bản trừ ký tự cuối cùng.
     */
    fun createSizedText(str: String): SpannableString {
        val string = SpannableString(str)
        val length = str.length
        string.setSpan(AbsoluteSizeSpan(20, true), 0, length - 1, 33)
        return string
    }

    override fun createBinding(parent: ViewGroup, viewType: Int) =
        CalendarDayBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(viewBinding: CalendarDayBinding, position: Int) {
        val item = items[position]

        viewBinding.dayLabel.text = "${item.day}${StringDecoder.decode("", "")}"

        // Đổi biểu tượng cho ngày cuối cùng
        if (position == days.size - 1) {
            // Ngày cuối cùng
            viewBinding.dotView.setInvisibleIfPresent()
            viewBinding.lineView.setVisibleIfPresent()
            viewBinding.markView.setVisibleIfPresent()
        } else {
            // Ngày bình thường
            viewBinding.lineView.setInvisibleIfPresent()
            viewBinding.dotView.setVisibleIfPresent()
            viewBinding.markView.setInvisibleIfPresent()
        }

        // Hiển thị giá trị phần thưởng
        viewBinding.amountText.text = item.money

        val dayValue = item.day

        // Làm mờ các ngày đến ngày đã chọn và hiện dấu đánh dấu
        if (dayValue <= selectedDayIndex) {
            viewBinding.itemContainer.alpha = 0.5f
            viewBinding.selectedMarker.setVisibleIfPresent()
        } else {
            viewBinding.itemContainer.alpha = 1.0f
            viewBinding.selectedMarker.setGoneIfPresent()
        }
    }

    /**
     * Cập nhật ngày đã chọn và làm mới danh sách.
     */
    fun setSelectedDay(dayIndex: Int) {
        selectedDayIndex = dayIndex
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return days.size
    }
}
