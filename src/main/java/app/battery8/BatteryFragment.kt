/*
 * Shows live battery state and weekly charging statistics. A receiver registered in onResume and
 * removed in onPause turns each matching broadcast into a BatteryInfo, which drives the level
 * percentage and the charging or idle icon. The same receiver tracks charge sessions in fields: it
 * stamps a start time when charging begins and, when charging ends, passes the elapsed
 * milliseconds to the view model and redraws. updateUi reads seven per-day counts plus the week's
 * total duration and count from the view model.
 */
package app.battery8

import app.model.BatteryInfo
import app.helper.ActivityHelper
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.binding2.AppStrings
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder

class BatteryFragment : BaseBindingFragment<AppStrings>() {
    private var batteryInfo: BatteryInfo? = null
    /**
     * Holds the charging state from the previous broadcast, so that only a change starts or closes
     * a session.
     */
    private var charging = false
    /**
     * Zero whenever no charge session is open.
     */
    private var chargeStartMillis = 0L
    private var chargeDurationMillis = 0L

    private val viewModel: DailyStats by viewModels()
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AppStrings.inflate(inflater, container, false)

    override fun initViews() {
        binding.topBar.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            val height = ActivityHelper.getStatusBarHeight(requireContext())
            // The top margin is the status bar height plus the topBarHeight dimension, which
            // places the bar below the status bar; for example, 72 + 56 gives 128 px.
            setMargins(0, (height + resources.getDimension(R.dimen.topBarHeight)).toInt(), 0, 0)
        }

        updateUi()
    }

    fun updateBatteryInfo(event: BatteryInfo) {
        batteryInfo = event
        if (event != null) {
            updateLevelAndIcon()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun formatDuration(time: Long, textView: TextView) {
        // Splits milliseconds into whole hours, minutes and seconds; 3,725,000 ms gives 1, 2 and
        // 5. Hours are not wrapped at 24.
        val hours = (time / (1000 * 60 * 60)).toInt()
        val minutes = (time % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val seconds = (time % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()

        val hh = String.format(StringDecoder.decode("", ""), hours)
        val mm = String.format(StringDecoder.decode("", ""), minutes)
        val ss = String.format(StringDecoder.decode("", ""), seconds)
        textView.text = "$hh:$mm:$ss"
    }

    private fun updateUi() {
        // Each of the seven bars shows the view model's count for the date that getDateForWeekday
        // returns for indexes 1 to 7.
        binding.dayBar1.progress = viewModel.getCount(viewModel.getDateForWeekday(1))
        binding.dayBar2.progress = viewModel.getCount(viewModel.getDateForWeekday(2))
        binding.dayBar3.progress = viewModel.getCount(viewModel.getDateForWeekday(3))
        binding.dayBar4.progress = viewModel.getCount(viewModel.getDateForWeekday(4))
        binding.dayBar5.progress = viewModel.getCount(viewModel.getDateForWeekday(5))
        binding.dayBar6.progress = viewModel.getCount(viewModel.getDateForWeekday(6))
        binding.dayBar7.progress = viewModel.getCount(viewModel.getDateForWeekday(7))

        formatDuration(viewModel.getWeekDuration(), binding.totalDurationText)

        binding.weekCountText.text = viewModel.getWeekCount().toString()
    }

    private fun updateLevelAndIcon() {
        val battery = batteryInfo ?: return
        // Converting scale to float avoids integer division. A level of 45 on a scale of 50 gives
        // 0.9 × 100 = 90, and the result is truncated.
        val percentage = ((battery.level / battery.scale.toFloat()) * 100).toInt()
        binding.levelText.text = "$percentage%"

        if (battery.isCharging) {
            binding.statusText.text = StringDecoder.decode("", "")
            binding.statusIcon.setImageResource(R.drawable.ic_charging)
            binding.iconBackground.background = resources.getDrawable(R.drawable.shape_charging_icon)
        } else {
            binding.statusText.text = StringDecoder.decode("", "")
            binding.statusIcon.setImageResource(R.drawable.ic_battery_icon)
            binding.iconBackground.background = resources.getDrawable(R.drawable.shape_battery_icon)
        }
    }

    override fun onResume() {
        super.onResume()

        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode("", ""))
        // The receiver is registered here and unregistered in onPause, so updates arrive only
        // while the screen is resumed. The two calls must stay paired, because unregistering a
        // receiver that is not registered throws.
        requireActivity().registerReceiver(batteryReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(batteryReceiver)
    }

    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getAction()
            if (StringDecoder.decode("", "") == action) {
                // Each extra falls back to -1 when it is absent.
                val level = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                val scale = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                val status = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // A full battery counts as charging, so reaching full does not close the session.
                val isCharging =
                    status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

                val temp = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // The temperature is split into a whole part and one decimal digit; 273 gives 27
                // and 3.
                val tempValue = String.format(StringDecoder.decode("", ""), temp / 10, temp % 10)

                val voltage = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // Millivolts become volts before formatting; 4123 gives 4.123.
                val voltageValue = String.format(StringDecoder.decode("", ""), voltage / 1000f)
                val voltageValueV = "$voltageValue${StringDecoder.decode("", "")}"

                val batteryInfo = BatteryInfo()
                batteryInfo.level = level
                batteryInfo.scale = scale
                batteryInfo.isCharging = isCharging

                if (isCharging) {
                    // The start time is set only on the change from not charging to charging.
                    // Repeated charging broadcasts keep the original start.
                    if (!charging) {
                        charging = true
                        chargeStartMillis = System.currentTimeMillis()
                    }
                } else {
                    if (charging) {
                        charging = false
                        val now = System.currentTimeMillis()
                        // For example, a session that starts at 1,000,000 and ends at 4,600,000
                        // records 3,600,000 ms.
                        chargeDurationMillis = now - chargeStartMillis
                        viewModel.recordUsage(chargeDurationMillis)
                        chargeStartMillis = 0L
                        // Redraws the bars and totals so they include the session that was just
                        // recorded.
                        updateUi()
                    }
                }

                batteryInfo.temp = tempValue
                batteryInfo.volt = voltageValueV

                // Level and icon are refreshed on every matching broadcast, not only when the
                // charging state changes.
                updateBatteryInfo(batteryInfo)
            }
        }
    }
}
