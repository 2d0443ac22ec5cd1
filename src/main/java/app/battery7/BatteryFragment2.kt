/*
 * Shows a battery panel whose level, charging state and temperature come from a broadcast
 * receiver, plus a charge reminder timer of 1 to 10 hours. The receiver is registered in onResume
 * and unregistered in onPause. Each broadcast builds a BatteryInfo, which setBatteryInfo stores
 * before redrawing the panel through updateBatteryUi. Pressing the remind button records startTime
 * and starts a loop in which tickRunnable sends a message to handler once a second, until the
 * chosen hours have passed. The shared startTime is 0 whenever no reminder is running, and the
 * handler and updateBatteryUi both check it.
 */
package app.battery7

import app.model.BatteryInfo
import app.controller.AdController
import app.R
import app.binding2.ChargingPanelBinding
import app.dialog.base.BaseBindingFragment
import app.dialog.base.ResourceViewModel
import app.protocol.ConfigRepository.TimeHelper
import app.util3.StringDecoder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels

class BatteryFragment2 : BaseBindingFragment<ChargingPanelBinding>() {
    override fun getScreenName(): String = StringDecoder.decodeString3("", "")

    private var batteryInfo: BatteryInfo? = null
    /**
     * Server time in milliseconds at which the reminder started; 0 means no reminder is pending,
     * and the tick check treats 0 as not yet due.
     */
    internal var startTime = 0L
    private var elapsed = 0L
    internal var handler: Handler? = null
    private var tickRunnable: Runnable? = null
    
    private val viewModel: ResourceViewModel by viewModels()
    private val monitor: AdController by lazy { AdController() }

    /**
     * Reminder length in hours, kept between 1 and 10 by the plus and minus listeners.
     */
    private var hours = 1

    override fun initViews() {
        if (batteryInfo != null) {
            updateBatteryUi()
        }
        // The guard stops the value going below 1 even if the button was not disabled.
        binding.minusButton.setOnClickListener {
            if (hours > 1) {
                hours--
                updateHoursDisplay()
            }
        }
        binding.plusButton.setOnClickListener {
            if (hours < 10) {
                hours++
                updateHoursDisplay()
            }
        }
        // Checked every second; fires the reminder and stops the timer once the selected hours have elapsed
        handler = Handler { 
            val currTime = TimeHelper.currentServerTime()
            elapsed = currTime - startTime
            // The reminder is due once elapsed reaches hours times 3600000 ms, so for hours = 3
            // that is 10,800,000 ms; until then the runnable is re-posted one second later.
            if (startTime == 0L || elapsed < hours * 3600000) {
                tickRunnable?.let { handler?.postDelayed(it, 1000) }
            } else {
                // When due, monitor.show is called with a raw resource, and the timer is stopped,
                // which clears startTime and re-enables the buttons.
                monitor.show(R.raw.raw_040, 0)
                setTimerRunning(false)
            }
            // Returning false lets the message fall through to the Handler's own handleMessage.
            false
        }
        // Each run posts an empty message, so every check runs on the handler's thread.
        tickRunnable = Runnable {
            handler?.sendEmptyMessage(0)
        }
    }

    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == StringDecoder.decodeString3("", "")) {
                // Each extra defaults to -1 when the broadcast does not carry it.
                val level = intent.getIntExtra(StringDecoder.decodeString3("", ""), -1)
                val scale = intent.getIntExtra(StringDecoder.decodeString3("", ""), -1)
                val status = intent.getIntExtra(StringDecoder.decodeString3("", ""), -1)
                val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                val temperature = intent.getIntExtra(StringDecoder.decodeString3("", ""), -1)
                // Tenths are split into whole and fractional parts, so 347 passes 34 and 7 to the
                // format.
                val temp = String.format(StringDecoder.decodeString3("", ""), temperature / 10, temperature % 10)
                val voltage = intent.getIntExtra(StringDecoder.decodeString3("", ""), -1)
                // Millivolts are converted to volts as a float, so 4215 becomes 4.215 before
                // formatting and the decoded suffix.
                val volt = (String.format(StringDecoder.decodeString3("", ""), voltage / 1000F)) + StringDecoder.decodeString3("", "")

                val info = BatteryInfo().apply {
                    setLevel(level)
                    setScale(scale)
                    setCharging(charging)
                    setTemp(temp)
                    setVolt(volt)
                }
                
                setBatteryInfo(info)
            }
        }
    }

    private fun updateHoursDisplay() {
        binding.chargeTimeView.text = hours.toString()
        // Only the limit values gray out and disable a button; any value in between restores both.
        when (hours) {
            1 -> {
                binding.minusButton.setImageResource(R.drawable.vi_electric_timer_btn_minus_gray_bg)
                binding.minusButton.isEnabled = false
                binding.plusButton.setImageResource(R.drawable.vi_electric_timer_btn_plus_black_bg)
            }
            10 -> {
                binding.minusButton.setImageResource(R.drawable.vi_electric_timer_btn_minus_black_bg)
                binding.plusButton.setImageResource(R.drawable.vi_electric_timer_btn_plus_gray_bg)
                binding.plusButton.isEnabled = false
            }
            else -> {
                binding.minusButton.setImageResource(R.drawable.vi_electric_timer_btn_minus_black_bg)
                binding.plusButton.setImageResource(R.drawable.vi_electric_timer_btn_plus_black_bg)
                binding.minusButton.isEnabled = true
                binding.plusButton.isEnabled = true
            }
        }
    }

    private fun updateBatteryUi() {
        batteryInfo?.let { info ->
            val level = (info.getLevel().toFloat() / info.getScale()) * 100
            // The ratio is truncated, so level 45 with scale 200 gives 22.5 and shows 22%.
            val levelInt = level.toInt()
            binding.electricText.text = "$levelInt%"
            binding.electricTextSecond.text = "$levelInt%"

            // Levels under 50% are drawn in red.
            binding.electricText.setTextColor(
                if (levelInt < 50) Color.RED
                else resources.getColor(R.color.electric_text)
            )
             if (info.isCharging()) {
                binding.chargingText.text = StringDecoder.decodeString3("", "")
                binding.chargingText.setTextColor(
                    requireActivity().resources.getColor(R.color.electric_text)
                )
                // While charging with no reminder pending, the buttons are enabled so a reminder
                // can be set.
                if (startTime == 0L) {
                    setTimerRunning(false)
                }
            } else {
                binding.chargingText.text = StringDecoder.decodeString3("", "")
                binding.chargingText.setTextColor(
                    requireActivity().resources.getColor(R.color.electric_notice)
                )
                // Unplugging cancels any pending reminder and disables the controls until charging
                // resumes.
                resetTimer()
            }
            binding.tempText.text = info.getTemp()
            // The listener is set again on every battery update, replacing the earlier one.
            binding.chargeRemindButton.setOnClickListener {
                setTimerRunning(true)
            }
        }
    }

    /**
     * Starting records the current server time and schedules the first tick one second ahead;
     * stopping clears startTime and removes pending ticks.
     */
    private fun setTimerRunning(isRunning: Boolean) {
        if (isRunning) {
            setButtonsEnabled(false)
            startTime = TimeHelper.currentServerTime()
            tickRunnable?.let { handler?.postDelayed(it, 1000) }
        } else {
            setButtonsEnabled(true)
            startTime = 0L
            tickRunnable?.let { handler?.removeCallbacks(it) }
        }
    }

    /**
     * Unlike setTimerRunning(false), this leaves the remind, plus and minus buttons disabled.
     */
    private fun resetTimer() {
        setButtonsEnabled(false)
        startTime = 0L
        tickRunnable?.let { handler?.removeCallbacks(it) }
    }

    /**
     * Sets the remind button's background and the enabled state of all three buttons together,
     * overriding what updateHoursDisplay set.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.chargeRemindButton.background = resources.getDrawable(R.drawable.vi_valuable_charge_remind_btn_yellow_bg)
            binding.chargeRemindButton.isEnabled = true
            binding.minusButton.isEnabled = true
            binding.plusButton.isEnabled = true
        } else {
            binding.chargeRemindButton.background = resources.getDrawable(R.drawable.vi_valuable_charge_remind_btn_gray_bg)
            binding.chargeRemindButton.isEnabled = false
            binding.minusButton.isEnabled = false
            binding.plusButton.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decodeString3("", ""))
        }
        // Registered here and unregistered in onPause, so updates arrive only while the fragment
        // is resumed.
        requireActivity().registerReceiver(batteryReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(batteryReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending tick and message, so no callback runs after the view
        // is gone.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Storing the info first lets initViews redraw it if the view is created later.
     */
    internal fun setBatteryInfo(event: BatteryInfo) {
        batteryInfo = event
        if (batteryInfo != null) updateBatteryUi()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ChargingPanelBinding.inflate(inflater, container, false)
}
