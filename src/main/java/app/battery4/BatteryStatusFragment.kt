/*
 * Shows a charge-history screen: a calendar of charge dates, a charge counter and a list fed by
 * ChargeViewModel. initViews fills the primary calendar, then collects viewModel.chargeEvents.
 * Each emitted total updates the counter, records today's date and, the first time only, swaps to
 * the secondary calendar. A BroadcastReceiver, registered in onResume and unregistered in onPause,
 * raises chargeCountState when the status extra changes from not charging to charging or full. The
 * wasPlugged flag carries the previous status between receiver calls.
 */
package app.battery4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.CalendarNoteBinding
import app.calendar.CalendarUtils
import app.dialog.base.BaseBindingFragment
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * 这是一个历史记录页面
 */
class BatteryStatusFragment : BaseBindingFragment<CalendarNoteBinding>() {

    private val viewModel: ChargeViewModel by viewModels()

    private val adapter by lazy {
        ChargeHistoryAdapter(requireActivity())
    }
    /**
     * Only the first two elements are read; they are joined with a dot as the calendar title.
     */
    private val versionParts: IntArray = CalendarUtils.getCurrentDate()
    /**
     * Starting at true means a first broadcast that already reports charging is not counted; only
     * a later change from a non-charging status raises the count.
     */
    private var wasPlugged = true

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        binding.chargeNoteList.adapter = adapter
        adapter.setItems(viewModel.items)
        setupPrimaryPanel()
        updateList()
        lifecycleScope.launch {
            viewModel.chargeEvents.collect { total ->
                binding.chargeCountView.text = StringDecoder.decode("", "") + total + StringDecoder.decode("", "")
                // The key is built as year.month.day with no zero padding, and Calendar.MONTH is
                // zero-based, so month index 0 becomes "1".
                val instance = Calendar.getInstance()
                val s = buildString {
                    append(instance.get(Calendar.YEAR))
                    append(".")
                    append(instance.get(Calendar.MONTH) + 1)
                    append(".")
                    append(instance.get(Calendar.DAY_OF_MONTH))
                }
                // The date is added before refreshViews, which passes chargeDates to the secondary
                // calendar on the first event.
                viewModel.addChargeDate(s)
                refreshViews()
            }
        }
    }

    private var setupDone = false
    /**
     * setupDone makes the panel switch happen once; later events only rewrite the counter text.
     */
    private fun refreshViews() {
        if (!setupDone) {
            setupSecondaryPanel()
            binding.calendarPrimary.setGoneIfPresent()
            binding.calendarSecondary.setVisibleIfPresent() // 显示次要面板
            // Each calendar receives its own mutable copy of chargeDates rather than the
            // ViewModel's collection.
            binding.calendarSecondary.setMarkedDates(viewModel.chargeDates.toMutableList())
        }
        binding.chargeCountView.text = StringDecoder.decode("", "") + viewModel.chargeCount + StringDecoder.decode("", "")
    }

    private fun updateList() {
        val chargeDates = viewModel.chargeDates
        binding.calendarPrimary.setMarkedDates(chargeDates.toMutableList())
        binding.chargeCountView.text = StringDecoder.decode("", "") + viewModel.chargeCount + StringDecoder.decode("", "")
    }

    private fun setupPrimaryPanel() {
        binding.calendarPrimary.setRange(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        ).setTitle(
            versionParts[0].toString() + "." + versionParts[1]
        ).build()
        binding.titleView.text = versionParts[0].toString() + "" + versionParts[
            1
        ] + ""
        // The selected date array is read as year at index 0 and month at index 1 for the title.
        binding.calendarPrimary.setOnDateSelectedListener { date ->
            binding.titleView.text = date[0].toString() + "" + date[1] + ""
        }
        // These month buttons are rebound in setupSecondaryPanel, so after the switch they move
        // only the secondary calendar.
        binding.lastMonthView.setOnClickListener {
            binding.calendarPrimary.previousMonth()
        }
        binding.nextMonthView.setOnClickListener {
            binding.calendarPrimary.nextMonth()
        }
    }

    private fun setupSecondaryPanel() {
        // Set first so refreshViews never runs this setup again.
        setupDone = true
        binding.calendarSecondary.setRange(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .setTitle(versionParts[0].toString() + "." + versionParts[1]).build()
        binding.titleView.text = versionParts[0].toString() + "" + versionParts[1] + ""
        binding.calendarSecondary.setOnDateSelectedListener { date ->
            binding.titleView.text = date[0].toString() + "" + date[1] + ""
        }
        binding.lastMonthView.setOnClickListener {
            binding.calendarSecondary.previousMonth()
        }
        binding.nextMonthView.setOnClickListener {
            binding.calendarSecondary.nextMonth()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CalendarNoteBinding {
        return CalendarNoteBinding.inflate(inflater, container, false)
    }

    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == StringDecoder.decode("", "")) {
                val status = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // FULL counts as charging, so going from charging to full does not add a count; a
                // missing extra gives -1, treated as not charging.
                val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                if (isCharging && !wasPlugged) {
                    // 检测到从未充电→充电状态的变化
                    val total = viewModel.chargeCountState
                    // The counter is read and written back as one increment on the shared state.
                    total.value = total.value + 1
                }
                wasPlugged = isCharging
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode("", ""))
        // This registration is paired with the unregister in onPause, so broadcasts are handled
        // only while the fragment is resumed.
        requireActivity().registerReceiver(batteryReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        batteryReceiver?.let {
            requireActivity().unregisterReceiver(it)
        }
    }
}
