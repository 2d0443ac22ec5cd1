/*
 * A screen that steps through a list of text items on button presses and shows live battery
 * details. A broadcast receiver is registered in onResume and removed in onPause. While
 * registered, each matching broadcast becomes a BatteryInfo that setBatteryInfo stores and
 * refreshBatteryUi draws. The stored state outlives the view, so initViews redraws the last known
 * values when the view is rebuilt.
 */
package app.battery6

import app.model.BatteryInfo
import app.util3.StringDecoder as ResourceStrings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.R
import app.binding2.KnowledgeBinding
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder as Strings

class BatteryFragment2 : BaseBindingFragment<KnowledgeBinding>() {
    /**
     * Counts button presses; showNextItem takes it modulo the list size to pick the item.
     */
    private var clickCount = 0
    private val viewModel: UsageTimeTracker by viewModels()

    /**
     * Increments before reading, so the first press shows index 1; with three items, presses show
     * 1, 2, 0, 1 and so on.
     */
    private fun showNextItem(list: List<String>, it: View) {
        clickCount++
        binding.knowledgeText.text = list[clickCount % list.size]
    }
    /**
     * Last battery state received; stays null until the first matching broadcast arrives.
     */
    private var batteryInfo: BatteryInfo? = null

    private  val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts with any other action are ignored.
            if (Strings.decode("", "") == intent.action) {
                val technology = intent.getStringExtra(Strings.decode("", "")) ?: Strings.decode("", "")
                // Missing integer extras fall back to -1.
                val level = intent.getIntExtra(Strings.decode("", ""), -1)
                val scale = intent.getIntExtra(Strings.decode("", ""), -1)
                val status = intent.getIntExtra(
                    Strings.decode("", ""),
                    -1
                )
                // Both the charging and the full status count as charging.
                val isCharging =
                    status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                val tempRaw = intent.getIntExtra(Strings.decode("", ""), -1)
                // The raw temperature is split into whole and tenths parts, so 253 gives 25 and 3
                // to the format.
                val temp = String.format(Strings.decode("", ""), tempRaw / 10, tempRaw % 10)
                val voltRaw = intent.getIntExtra(Strings.decode("", ""), -1)
                // The raw voltage is divided by 1000 before formatting, so 4200 becomes 4.2, then
                // a suffix is appended.
                val volt = String.format(Strings.decode("", ""), voltRaw / 1000f) + Strings.decode("", "")
                val info = BatteryInfo()
                info.level = level
                info.scale = scale
                info.isCharging = isCharging
                info.temp = temp
                info.volt = volt
                info.technology = technology
                setBatteryInfo(info)
            }
        }
    }

    override fun getScreenName(): String =
         Strings.decode("", "")

    override fun initViews() {
        val list = viewModel.getStorageKeys()
        // The first item shown is list[clickCount], which is 0 on a new fragment.
        binding.knowledgeText.text = list[clickCount]
        binding.nextKnowledgeButton.setOnClickListener {
            showNextItem(list,it)
        }
        // Show the last received battery state, if any
        if (batteryInfo != null) {
            refreshBatteryUi()
        }
    }

    /**
     * Stores the state and redraws the screen at once.
     */
    fun setBatteryInfo(event: BatteryInfo) {
        // Update local state
        batteryInfo = event
        // Update UI
        if (batteryInfo != null) {
            refreshBatteryUi()
        }
    }

    private fun refreshBatteryUi() {
        // The capacity label is set before the null check, so it shows even with no battery data
        // yet.
        binding.capacityText.text = ResourceStrings.capacityLabel()

        if (batteryInfo == null) return
        // Converts level over scale to a percentage: level 45 with scale 100 gives 45, which is
        // below 50 and so turns red.
        val level: Int = ( batteryInfo!!.level.toFloat() / batteryInfo!!.scale * 100).toInt()
        binding.batteryTypeText.text = batteryInfo!!.technology
        if (level < 50) {
            binding.electricText.setTextColor(Color.RED)
        } else {
            binding.electricText.setTextColor(resources.getColor(R.color.primary_color))
        }

        binding.tempText.text = batteryInfo!!.temp.toString()
        binding.electricText.text = "$level%"
        if (batteryInfo!!.isCharging) {
            binding.chargingText.text = Strings.decode("", "")

            // Set text color based on charging status
            binding.chargingText.setTextColor(
                requireActivity().resources.getColor(
                    R.color.primary_color
                )
            )
        } else {
            binding.chargingText.text = Strings.decode("", "")

            // Set text color based on charging status
            binding.chargingText.setTextColor(requireActivity().resources.getColor(R.color.yellow))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): KnowledgeBinding {
        return KnowledgeBinding.inflate(inflater, container, false)
    }
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(Strings.decode("", ""))
        // Registration here is paired with unregistering in onPause, so updates arrive only while
        // the fragment is resumed.
        requireActivity().registerReceiver(batteryReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(batteryReceiver)
    }
}
