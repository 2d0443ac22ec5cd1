/*
 * Shows live battery details and times the current charging session. A broadcast receiver,
 * registered in onResume and removed in onPause, reads level, scale, status, temperature and
 * voltage from each accepted intent, builds a BatteryInfo and passes it to setBatteryInfo, which
 * stores it and redraws through updateUi. The charging field tracks when charging starts and
 * stops: on start the receiver records startTime and begins a one-second tick, and on stop it
 * hands the elapsed time to the view model and cancels the tick. initViews must create handler and
 * tickRunnable before the receiver sees a start or stop, because both are dereferenced there.
 */
package app.battery5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.R
import app.binding2.BatteryDetailBinding
import app.dialog.base.BaseBindingFragment
import app.model.BatteryInfo
import app.protocol.ConfigRepository
import app.util3.StringDecoder as ResourceStrings
import app.util3.StringDecoder

class BatteryFragment : BaseBindingFragment<BatteryDetailBinding>() {

    /**
     * Latest reading; updateUi returns early while this is still null.
     */
    private var batteryInfo: BatteryInfo? = null
    /**
     * Compared with each broadcast's status so only a change in charging state starts or stops the
     * timer; repeated charging broadcasts leave it running.
     */
    private var charging = false
    /**
     * Same time base as currentServerTime; reset to 0 when a session ends.
     */
    private var startTime: Long = 0
    private var elapsedTime: Long = 0
    private val viewModel: UsageViewModel by viewModels()
    private var handler: Handler? = null
    /**
     * Only sends an empty message, so the timing work runs inside the handler callback.
     */
    private var tickRunnable: Runnable? = null

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BatteryDetailBinding {
        return BatteryDetailBinding.inflate(inflater, container, false)
    }

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents with any other action are ignored.
            if (StringDecoder.decode("", "") == intent.action) {
                val level = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                val scale = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                val status = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // Full also counts as charging, so reaching full does not end the session.
                val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL
                val rawTemp = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // Splits the raw integer into whole units and tenths, e.g. 325 gives 32 and 5.
                val tempCelsius = String.format(
                    StringDecoder.decode("", ""),
                    rawTemp / 10, rawTemp % 10
                )

                val rawVolt = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // Divides by 1000 as a float, e.g. 4125 becomes 4.125 before formatting.
                val voltVolts = String.format(StringDecoder.decode("", ""), rawVolt / 1000.0f)
                val voltDisplay = voltVolts + StringDecoder.decode("", "")

                val info = BatteryInfo().apply {
                    this.level = level
                    this.scale = scale
                    this.isCharging = isCharging
                    // The inner block runs once per session: the first charging broadcast sets
                    // charging, stamps startTime and schedules the first tick one second later.
                    if (isCharging) {
                        if (!charging) {
                            charging = true
                            startTime = ConfigRepository.TimeHelper.currentServerTime()
                            handler!!.postDelayed(tickRunnable!!, 1000)
                            viewModel.addRecord(StringDecoder.decode("", ""))
                        }
                    } else if (charging) {
                        charging = false
                        binding.chargingTimeText.text = StringDecoder.decode("", "")
                        val endTime = ConfigRepository.TimeHelper.currentServerTime()
                        // E.g. start 1,000,000 and end 1,090,000 give 90,000, which is passed to
                        // recordUsage.
                        elapsedTime = endTime - startTime
                        viewModel.recordUsage(elapsedTime)
                        viewModel.addRecord(StringDecoder.decode("", ""))
                        startTime = 0
                        // Cancels the pending tick so the elapsed text stops updating.
                        handler!!.removeCallbacks(tickRunnable!!)
                    }
                    this.temp = tempCelsius
                    this.volt = voltDisplay
                }
                setBatteryInfo(info)
            }
        }
    }

    override fun initViews() {
        binding.capacityText.text = ResourceStrings.format()
        // Redraws a reading kept from before the view was recreated.
        batteryInfo?.let { updateUi() }
        handler = Handler { msg: Message ->
            elapsedTime = ConfigRepository.TimeHelper.currentServerTime() - startTime
            if (charging) {
                updateElapsedText()
                handler!!.postDelayed(tickRunnable!!, 1000)
            }
            false
        }
        tickRunnable = Runnable { handler!!.sendEmptyMessage(0) }
        // Resumes ticking for a session already running, because onDestroyView cleared every
        // pending callback.
        if (charging) handler!!.postDelayed(tickRunnable!!, 1000)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode("", ""))
        requireActivity().registerReceiver(batteryReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so readings arrive only while the fragment is
        // resumed.
        requireActivity().unregisterReceiver(batteryReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message, ending the tick loop.
        handler?.removeCallbacksAndMessages(null)
    }

    fun setBatteryInfo(event: BatteryInfo) {
        batteryInfo = event
        updateUi()
    }

    private fun updateElapsedText() {
        elapsedTime = ConfigRepository.TimeHelper.currentServerTime() - startTime
        // E.g. 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds via the divisions and remainders
        // below.
        val hours = (elapsedTime / (1000 * 60 * 60)).toInt()
        val minutes = (elapsedTime % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val seconds = (elapsedTime % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        val hourStr = String.format(StringDecoder.decode("", ""), hours)
        val minuteStr = String.format(StringDecoder.decode("", ""), minutes)
        val secondStr = String.format(StringDecoder.decode("", ""), seconds)
        binding.chargingTimeText.text = StringDecoder.decode("", "") + hourStr + ":" + minuteStr + ":" + secondStr
    }

    private fun updateUi() {
        val info = batteryInfo ?: return
        // Truncates toward zero, e.g. level 37 of scale 50 gives 74.
        val percent = (info.level.toFloat() / info.scale * 100).toInt()

        // Đổi màu pin dựa theo %
        if (percent < 50) {
            // Below 50 percent is red; 50 and above is green.
            binding.electricInfo.setTextColor(Color.RED)
        } else {
            binding.electricInfo.setTextColor(resources.getColor(R.color.green))
        }
        binding.electricInfo.text = "$percent%"

        // Charging
        if (info.isCharging) {
            binding.chargingText.text = StringDecoder.decode("", "")
            binding.chargingText.setTextColor(requireActivity().resources.getColor(R.color.green))
        } else {
            binding.chargingText.text = StringDecoder.decode("", "")
            binding.chargingText.setTextColor(requireActivity().resources.getColor(R.color.red))
        }

        // Temperature
        binding.tempText.text = info.temp

        // Ram & Cpu
        binding.memoryText.text = viewModel.getTotalMemory(requireActivity())

        binding.cpuText.text = viewModel.readCommandValue()

        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + percent)
    }
}
