/*
 * Shows the battery level, whether the device is charging and how long it has been charging, and
 * plays sounds at chosen levels. A broadcast receiver, registered in onResume and removed in
 * onPause, reads intent extras into a BatteryInfo, starts or stops a charge timer, and passes the
 * info to setBatteryStatus, which redraws the screen through updateBatteryUi. While charging, a
 * Handler re-posts tickRunnable each second so the elapsed-time text refreshes. initViews must
 * create handler and tickRunnable before the receiver sees a charging broadcast, because it uses
 * both with !!.
 */
package app.battery6

import effects.AdController
import app.model.BatteryInfo
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding2.ChargeSettingsBinding
import app.dialog.base.BaseBindingFragment
import app.protocol.TimeHelper
import app.util3.StringDecoder as Strings

class BatteryFragment : BaseBindingFragment<ChargeSettingsBinding>() {
    private var batteryStatus: BatteryInfo? = null
    private var timerRunning = false
    private var handler: Handler? = null
    private var tickRunnable: Runnable? = null
    /**
     * Set when the timer starts and reset to 0 when it stops; every elapsed value is taken from
     * it.
     */
    private var chargeStartTime: Long = 0
    private var chargeDuration: Long = 0
    /**
     * One timestamp shared by every alert sound, so any alert blocks all the others for five
     * minutes, not just a repeat of itself.
     */
    var lastAlertTime = 0L

    private val notifier by lazy { AdController() }
    private val viewModel: UsageTimeTracker by viewModels()

    override fun initViews() {
        if (batteryStatus != null) {
            updateBatteryUi()
        }


        // The handler's callback does the work and tickRunnable only sends it a message, so each
        // tick runs handleTick and then schedules the next one.
        handler = Handler { msg: Message -> this.handleTick(msg) }
        tickRunnable = Runnable { this.sendTick() }
    }

    /**
     * Returning false lets the Handler also run its own handleMessage after this callback.
     */
    private fun handleTick(msg: Message): Boolean {
        val now = TimeHelper.currentServerTime()
        chargeDuration = now - chargeStartTime

        if (timerRunning) {
            updateElapsedText()
        }

        // Keeps the loop going; it stops only when the receiver removes tickRunnable on unplug.
        handler!!.postDelayed(tickRunnable!!, 1000)
        return false
    }

    private fun sendTick() {
        handler!!.sendEmptyMessage(0)
    }

    override fun getScreenName(): String =
         Strings.decrypt("", "")


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChargeSettingsBinding {
        return ChargeSettingsBinding.inflate(inflater, container, false)
    }


    /**
     * A Kotlin non-null parameter, so the null check below always passes and the UI is redrawn on
     * every call.
     */
    fun setBatteryStatus(event: BatteryInfo) {
        batteryStatus = event

        if (event != null) {
            updateBatteryUi()
        }
    }

    fun updateElapsedText() {
        val now = TimeHelper.currentServerTime()
        chargeDuration = now - chargeStartTime

        // Splits milliseconds into clock parts, for example 3,725,000 ms gives 1 hour, 2 minutes
        // and 5 seconds.
        val hours = (chargeDuration / (60 * 60 * 1000)).toInt()
        val minutes = ((chargeDuration % (60 * 60 * 1000)) / (60 * 1000)).toInt()
        val seconds = ((chargeDuration % (60 * 1000)) / 1000).toInt()

        val time = String.format(
            Strings.decrypt("", ""),
            hours
        ) + ":" + String.format(Strings.decrypt("", ""), minutes) + ":" + String.format(Strings.decrypt("", ""), seconds)
        binding.chargingTimeText.text = time
    }


    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(Strings.decrypt("", ""))
        // Paired with the unregister in onPause, so broadcasts arrive only while the fragment is
        // resumed.
        requireActivity().registerReceiver(batteryReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(batteryReceiver)
    }

    fun updateBatteryUi() {
        val status = batteryStatus ?: return
        // Scales the level to a whole percent, for example level 45 of scale 100 gives 45; toInt
        // truncates, so 0.999 becomes 0.
        var percent =
            (status.level.toFloat() / status.scale * 100).toInt()


        // alerts are throttled to at most one per 5 minutes
        if (binding.batteryCheckBox.isChecked) {
            // Matches exact percents only, so a level that skips from 11 to 9 never plays the 10
            // percent sound.
            if (percent == 10 && binding.radio10.isChecked() && TimeHelper.currentServerTime() - lastAlertTime > 300000) {
                notifier.playSound(R.raw.batterysolow, 0)
                lastAlertTime = TimeHelper.currentServerTime()
            } else if (percent == 20 && binding.radio20.isChecked() && TimeHelper.currentServerTime() - lastAlertTime > 300000) {
                notifier.playSound(R.raw.lowbattery, 0)
                lastAlertTime = TimeHelper.currentServerTime()
            } else if (percent == 50 && binding.radio50.isChecked() && TimeHelper.currentServerTime() - lastAlertTime > 300000) {
                notifier.playSound(R.raw.haflpower, 0)
                lastAlertTime = TimeHelper.currentServerTime()
            }
        }

        if (binding.chargeCheckBox.isChecked) {
            // Plays only when the percent is exactly 100, under the same five-minute limit as the
            // low-battery sounds.
            if (percent == 100 && TimeHelper.currentServerTime() - lastAlertTime > 300000) {
                notifier.playSound(R.raw.chargingcomplete, 0)
                lastAlertTime = TimeHelper.currentServerTime()
            }
        }


        // Anything below 50 shows red, and 50 or more shows green.
        if (percent < 50) {
            binding.electricText.setTextColor(Color.RED)
        } else {
            binding.electricText.setTextColor(resources.getColor(R.color.green))
        }

        binding.electricText.text = "$percent%"
        binding.electricValueText.text = "$percent%"

        if (batteryStatus!!.isCharging) {
            binding.chargingText.text = Strings.decrypt("", "")
            binding.chargingText.setTextColor(requireActivity().resources.getColor(R.color.green))
        } else {
            binding.chargingText.text = Strings.decrypt("", "")
            binding.chargingText.setTextColor(requireActivity().resources.getColor(R.color.red))
        }
    }

    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Strings.decrypt("", "") == intent.action) {
                val level =
                    intent.getIntExtra(Strings.decrypt("", ""), -1)
                val scale =
                    intent.getIntExtra(Strings.decrypt("", ""), -1)

                val status =
                    intent.getIntExtra(Strings.decrypt("", ""), -1)
                // Status value 2 or 5 counts as charging; any other value, including the -1
                // default, counts as not charging.
                val charging = status == 2 || status == 5
                val temperature =
                    intent.getIntExtra(Strings.decrypt("", ""), -1)

                // Splits tenths into a whole part and one digit, for example 253 becomes 25 and 3.
                val temp = String.format(
                    Strings.decrypt("", ""),
                    temperature / 10, temperature % 10
                )




                val voltAmount =
                    intent.getIntExtra(Strings.decrypt("", ""), -1)
                val voltf =
                    String.format(Strings.decrypt("", ""), voltAmount / (1000.0f))
                val volt = voltf + Strings.decrypt("", "")



                val info = BatteryInfo()
                info.level = level
                info.scale = scale

                info.isCharging = charging
                if (charging) {
                    // Starts the timer only on the change from not charging to charging, so
                    // repeated charging broadcasts keep the first start time.
                    if (!timerRunning) {
                        timerRunning = true
                        chargeStartTime = System.currentTimeMillis()
                        handler!!.postDelayed(tickRunnable!!, 1000)
                        if (binding.chargeCheckBox.isChecked()) {
                            notifier.playSound(R.raw.chargingstarted, 0)
                        }
                    }
                } else {
                    if (timerRunning) {
                        timerRunning = false
                        binding.chargingTimeText.text = Strings.decrypt("", "")

                        // The stored duration uses the device clock here, while the on-screen
                        // ticks use TimeHelper's time.
                        val now =
                            System.currentTimeMillis()
                        chargeDuration = now - chargeStartTime

                        // Records the finished session before chargeStartTime is cleared, since
                        // the duration depends on it.
                        viewModel.recordUsage(chargeDuration)
                        chargeStartTime = 0


                        handler!!.removeCallbacks(tickRunnable!!)
                        if (binding.chargeCheckBox.isChecked) {
                            notifier.playSound(R.raw.chargingstopped, 0)
                        }
                    }
                }


                info.temp = temp
                info.volt = volt
                // Runs after the timer logic, so the UI redraw sees the updated timerRunning
                // state.
                setBatteryStatus(info)
            }
        }
    }
}
