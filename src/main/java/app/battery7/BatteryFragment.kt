/*
 * Shows the battery level and charging state over a themed charge animation, and lets the user
 * pick one of four themes. While the fragment is resumed, a broadcast receiver turns each matching
 * intent into a BatteryInfo and passes it to setBatteryInfo, which caches it and redraws the
 * views. The 1-based selectedIndex picks the background and the animation asset prefix in
 * updateIconAndLabels. It starts at 1 and changes only through the picker dialog's callback.
 */
package app.battery7

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding2.ChargeAnimBinding
import app.dialog.base.BaseBindingFragment
import app.dialog.base.ResourceViewModel
import app.model.BatteryInfo
import app.util3.StringDecoder

class BatteryFragment : BaseBindingFragment<ChargeAnimBinding>() {
    override fun getScreenName() = StringDecoder.decode("", "")

    /**
     * Applies the current theme first, then redraws any BatteryInfo cached before the view was
     * built.
     */
    override fun initViews() {
        // 1) 初始化主题
        updateIconAndLabels()

        // 2) 画面刷新
        batteryInfo?.let { updateBatteryView() }
        // 3) 点击打开主题选择弹窗
        binding.chargeAnimButton.setOnClickListener {
            showModePicker(it)
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ChargeAnimBinding.inflate(inflater, container, false)

    /**
     * 收到新的电量数据时缓存并刷新界面
     */
    fun setBatteryInfo(event: BatteryInfo) {
        batteryInfo = event
        batteryInfo?.let { updateBatteryView() }
    }

    /**
     * 根据 selectedIndex 更新图标和标签
     */
    private fun updateIconAndLabels() {
        // 定义主题到资源ID的映射（selectedIndex 从 1 开始）
        val themes = listOf(
            Pair(R.drawable.battery7, StringDecoder.decode("", "")),
            Pair(R.drawable.battery8, StringDecoder.decode("", "")),
            Pair(R.drawable.battery9, StringDecoder.decode("", "")),
            Pair(R.drawable.battery10, StringDecoder.decode("", ""))

        )

        // 获取当前主题的资源
        val (bgResId, label) = themes[selectedIndex - 1]

        // 更新视图
        binding.backgroundView.background = resources.getDrawable(bgResId)
        // themes is read at selectedIndex - 1, so selectedIndex must be 1 to 4; for example, 2
        // selects battery8. The label plus a fixed suffix names both the animation and its image
        // folder.
        binding.chargeAnimation.setAnimation(label + StringDecoder.decode("", ""))
        binding.chargeAnimation.setImageAssetsFolder(label + StringDecoder.decode("", ""))
        binding.chargeAnimation.setRepeatCount(Color.WHITE)
    }

    /**
     * 更新标签和动画状态
     */
    private fun updateBatteryView() {
        // Nothing is drawn until the receiver has delivered at least one reading.
        val info = batteryInfo ?: return

        // 计算电量百分比
        val level = (info.level.toFloat() / info.scale * 100).toInt()

        // The percentage uses float division and then truncates, so 45 of 100 gives 45 and 1 of 3
        // gives 33. Values under 50 are red. If both extras fall back to -1, the ratio is 1 and
        // 100% is shown.
        binding.electricText.apply {
            if (level < 50) {
                setTextColor(Color.RED)
            } else {
                setTextColor(this@BatteryFragment.resources.getColor(R.color.white))
            }
            text = "$level%"
        }

        // Charging starts the animation and whitens the label. Otherwise the animation is
        // cancelled and the label is platinum.
        if (info.isCharging) {
            binding.chargeAnimation.playAnimation()
            binding.chargingText.text = StringDecoder.decode("", "")
            binding.chargingText.setTextColor(requireActivity().resources.getColor(R.color.white))
        } else {
            binding.chargeAnimation.cancelAnimation()
            binding.chargingText.text = StringDecoder.decode("", "")
            binding.chargingText.setTextColor(requireActivity().resources.getColor(R.color.platinum))
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decode("", ""))
        }
        // This registration is paired with the unregister in onPause, so readings arrive only
        // while the fragment is resumed. onReceive runs on the main thread because no Handler is
        // given, which lets it touch views.
        requireActivity().registerReceiver(batteryReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(batteryReceiver)
    }


    /**
     * 弹出主题选择对话框
     */
    private fun showModePicker(anchor: View) {
        val dialog = AdWorkshop()
        // The current index goes to the dialog through its arguments. The callback stores the
        // chosen pos and reapplies the theme, leaving the battery text unchanged.
        val args = Bundle().apply { putInt(StringDecoder.decode("", ""), selectedIndex) }
        dialog.arguments = args
        dialog.setOnSelectPos(object : AdWorkshop.AdManagerProvider {
            override fun onPositionSelected(pos: Int) {
                selectedIndex = pos
                updateIconAndLabels()
            }
        })
        dialog.show(
            requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }

    /** 缓存最新的电池信息 */
    private var batteryInfo: BatteryInfo? = null

    private val viewModel: ResourceViewModel by viewModels()

    private var selectedIndex = 1

    // 用广播接收电量、充电状态、温度、电压
    private val batteryReceiver = object : BroadcastReceiver() {
        // Intents with any other action are ignored.
        override fun onReceive(context: Context, intent: Intent) {
            if (StringDecoder.decode("", "") == intent.action) {
                val level = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                val scale = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                val status = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // 状态值 2 或 5 视为充电中
                val isCharging = status == 2 ||
                        status == 5
                val temp = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // The temperature integer is split into whole and tenths parts, so 253 gives 25
                // and 3.
                val tempStr = String.format(StringDecoder.decode("", ""), temp / 10, temp % 10)
                val voltage = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                // The voltage is divided by 1000 as a float, so 4200 gives 4.2, and a fixed suffix
                // is appended after formatting.
                val voltStr = String.format(StringDecoder.decode("", ""), voltage / 1000f) +
                        StringDecoder.decode("", "")

                // temp and volt are stored as preformatted strings. updateBatteryView reads only
                // level, scale and isCharging.
                val info = BatteryInfo().apply {
                    this.level = level
                    this.scale = scale
                    this.isCharging = isCharging
                    this.temp = tempStr
                    this.volt = voltStr
                }
                setBatteryInfo(info)
            }
        }
    }
}
