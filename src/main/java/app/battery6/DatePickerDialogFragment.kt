/*
 * Shows a DatePicker that cannot go before the current server time. The first date change sends
 * the chosen day's epoch milliseconds to the listener and closes the dialog. The listener can be
 * set through the property or the setter.
 */
package app.battery6

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import app.binding2.DatePickerLayoutBinding
import app.dialog.base.BaseBindingDialogFragment
import app.protocol.TimeHelper
import app.util3.StringDecoder
import java.util.Calendar

class DatePickerDialogFragment : BaseBindingDialogFragment<DatePickerLayoutBinding>() {
    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }
    /**
     * When no listener is set, a selection only closes the dialog.
     */
    var listener: OnDateSelectedListener? = null

    interface OnDateSelectedListener {
        fun onDateSelected(time: Long)
    }

    override fun getWidth(): Int {
        // The dimension is converted to pixels and the fraction is dropped by toInt.
        val padding = resources.getDimension(R.dimen.spacing_xxl).toInt()
        return padding
    }

    /**
     * DatePicker.setOnDateChangedListener exists only from API 26, which is why the annotation is
     * needed.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initViews() {
        binding.datePicker.apply {
            minDate = TimeHelper.currentServerTime()
            setOnDateChangedListener { _, year, month, day ->
                val calendar = Calendar.getInstance().apply {
                    set(year, month, day)
                }
                // Calendar.getInstance starts at the current moment and set only replaces year,
                // month and day, so the time of day is kept. For example, picking a day at 14:30
                // local time sends that day at 14:30.
                listener?.onDateSelected(calendar.timeInMillis)
                // Closing with state loss allowed avoids an IllegalStateException if the host has
                // already saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    fun setOnDateSelectedListener(onSelectData: OnDateSelectedListener) {
        listener = onSelectData
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DatePickerLayoutBinding {
        return DatePickerLayoutBinding.inflate(inflater, container, false)
    }
}
