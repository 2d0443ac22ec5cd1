/*
 * Binds SelectedDate items into rows. The first item fills a header layout and every other item
 * fills a compact row. Each shows the formatted date, the weekday, the name and a day count
 * measured against TimeHelper.currentServerTime().
 */
package app.battery6

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ItemDateBinding
import app.dialog.base.BaseListAdapter
import app.protocol.TimeHelper
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder as Strings
import java.sql.Date
import kotlin.math.abs

class EntryAdapter(context: Context) : BaseListAdapter<SelectedDate, ItemDateBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemDateBinding {
        return ItemDateBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemDateBinding, data: SelectedDate) {
        val day = TimeHelper.formatTime(
            data.cdDate,
            Strings.decrypt("", "")
        )
        val endDate = Date(data.cdDate)
        val startDate = Date(TimeHelper.currentServerTime())
        // Milliseconds per day: 24*60*60*1000 = 86,400,000, which fits in an Int.
        val timeItem = 24 * 60 * 60 * 1000
        // abs gives the same count for past and future dates. Long division truncates, so 36 hours
        // apart gives 129,600,000 / 86,400,000 = 1.
        val days = abs(endDate.time - startDate.time) / timeItem

        // The first entry is shown in the header layout, the rest as list rows
        if (items.indexOf(data) == 0) {
            // indexOf searches items by equality, so header placement comes from the item's place
            // in the list, not from the view's position.
            setVisibleIfPresent(viewBinding.headerGroup)
            setGoneIfPresent(viewBinding.listGroup)

            viewBinding.headerDate.text = Strings.decrypt("", "") + day
            viewBinding.headerName.text = data.cdName + Strings.decrypt("", "")
            viewBinding.headerWeekday.text = "${TimeHelper.weekdayName(data.cdDate)}"
            // One is added to the truncated difference, so the 36-hour example shows 2 and a date
            // under a day away shows 1.
            viewBinding.headerDays.text = "${days + 1}"

        } else {
            // Each branch sets both groups, so a row always shows exactly one of the two layouts.
            setGoneIfPresent(viewBinding.headerGroup)
            setVisibleIfPresent(viewBinding.listGroup)

            viewBinding.itemDate.text = Strings.decrypt("", "") + day + "  " +
                    TimeHelper.weekdayName(data.cdDate)
            viewBinding.itemName.text = data.cdName + Strings.decrypt("", "")
            viewBinding.itemDays.text = "${days + 1}"
        }
    }
}
