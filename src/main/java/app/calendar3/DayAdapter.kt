/*
 * Binds CalendarDay items into list cells, choosing text, background and cell opacity from each
 * item's state, and forwards taps on either the cell or its text to onItemClick. markDayChecked
 * sets an item to state 2 and asks the list to redraw that position, which runs bindItem again so
 * the cell takes the dimmed look.
 */
package app.calendar3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.calendar3.databinding.ItemCalendarDayBinding
import app.dialog.base.BaseListAdapter
import app.dialog.base.R
import app.util3.StringDecoder

class DayAdapter(context: Context) :
    BaseListAdapter<CalendarDay, ItemCalendarDayBinding>(context) {

    /**
     * Defaults to a no-op, so taps before a caller assigns a handler do nothing.
     */
    var onItemClick: (CalendarDay) -> Unit = {}

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemCalendarDayBinding {
        return ItemCalendarDayBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun bindItem(
        viewBinding: ItemCalendarDayBinding,
        data: CalendarDay
    ) {

        // Listeners are set on every bind so a recycled view reports the item it currently shows.
        viewBinding.cell.setOnClickListener { onItemClick(data) }
        viewBinding.text.setOnClickListener { onItemClick(data) }

        viewBinding.cell.alpha =
            if (data.state == 0) 1f else 0.5f

        when (data.state) {
            0 -> { // Default
                viewBinding.cell.alpha = 1f
                viewBinding.text.text = data.day
                viewBinding.text.background = null
            }

            // State 1 keeps full opacity but adds the day background drawable.
            1 -> {
                viewBinding.cell.alpha = 1f
                viewBinding.text.text = StringDecoder.decode("", "")
                viewBinding.text.background =
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.calendar_day_background
                    )
            }

            2 -> { // Checked
                viewBinding.cell.alpha = 0.5f
                viewBinding.text.text = StringDecoder.decode("", "")
                viewBinding.text.background = null
            }
        }
    }

    fun markDayChecked(day: CalendarDay) {
        val position = items.indexOf(day)
        // State is changed before notifying so the rebind reads 2.
        day.state = 2
        notifyItemChanged(position)
    }
}
