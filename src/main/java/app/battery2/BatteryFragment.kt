package app.battery2

import helper.ActivityHelper
import ServiceRegistry.EventBus
import ServiceRegistry.ServiceLocator
import ads.view.ResourceIds
import app.battery3.BatteryStatusReceiver
import app.battery3.IntentHandler
import app.binding.FragmentBatteryBinding
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingFragment
import app.dialog.base.GridSpacingItemDecoration
import app.dialog.base.NamedFunction
import app.util3.StringDecoder
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

class BatteryFragment : BaseBindingFragment<FragmentBatteryBinding>(), IntentHandler {

    private val viewModel: ProgressViewModel by viewModels()
    private val adapter: FunctionAdapter by lazy { FunctionAdapter(requireContext()) }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun initViews() {
        val headerParams = binding.header.layoutParams as ConstraintLayout.LayoutParams
        headerParams.setMargins(
            0,
            (ActivityHelper.getStatusBarHeight(requireContext()) + resources.getDimension(AppResources.DimenIds.headerTopMargin)).toInt(),
            0, 0
        )

        val intentFilter = IntentFilter(StringDecoder.decode("", ""))
        val batteryStatus = requireContext().registerReceiver(null, intentFilter)!!
        viewModel.updateFromIntent(batteryStatus)
        requireActivity().registerReceiver(receiver, receiver.intentFilter)

        lifecycleScope.launchWhenResumed { viewModel.isRunning.collect(VisibilityCollector()) }
        lifecycleScope.launchWhenResumed { viewModel.progress.collect(PowerCollector()) }
        lifecycleScope.launchWhenResumed { viewModel.status.collect(TextCollector()) }

        binding.progressView.max = 100f
        binding.progressView.isIndeterminate = true

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(spacing = resources.getDimension(AppResources.DimenIds.gridSpacing).toInt())
        )

        adapter.setItems(FunctionSource.functions)

        binding.button.setOnClickListener {
            ServiceLocator[EventBus::class.java].post(
                NamedFunction::class.java.name,
                NamedFunction(StringDecoder.decode("", "")),
                0L
            )
        }
    }

    private val receiver by lazy { BatteryStatusReceiver(this) }

    override fun handle(intent: Intent) {
        viewModel.updateFromIntent(intent)
    }

    private val batteryManager by lazy { requireContext().getSystemService(StringDecoder.decode("", "")) as BatteryManager }

    // Charge counter over current draw; whole part capped at a random 60..80, first decimal digit scaled by 6
    private fun buildBatteryText(): String {
        val nowPower = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER).toFloat() /
                abs(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW))
        val intNowPower = nowPower.toInt().coerceAtMost((60..80).random())
        val floatNowPower = try { nowPower.toString()[nowPower.toString().indexOf(StringDecoder.decode("", "")) + 1].toString().toInt() * 6 } catch (_: Exception) { 0 }
        return "$intNowPower${StringDecoder.decode("", "")}$floatNowPower${StringDecoder.decode("", "")}"
    }

    private fun showPower(powerNumber: Int) {
        val powerText = SpannableString(getString(ResourceIds.StringIds.powerFormat, powerNumber))
        val largePower = RelativeSizeSpan(1.6f)
        powerText.setSpan(largePower, powerText.indexOf(powerNumber.toString()), powerText.indexOf(powerNumber.toString()) + powerNumber.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.powerText.text = powerText
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentBatteryBinding.inflate(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.setStatusBarTransparent(requireActivity(), true)
    }

    private inner class VisibilityCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.progressContainer.isVisible = value
            binding.statusText.isVisible = !value
            binding.statusText.text = getString(ResourceIds.StringIds.percentFormat, buildBatteryText())
            if (value) binding.progressView.show() else {
                binding.progressView.hide()
                binding.progressView.progress = viewModel.progress.value
            }
        }
    }

    private inner class PowerCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            showPower(value)
            binding.statusText.text = getString(ResourceIds.StringIds.percentFormat, buildBatteryText())
            if (!viewModel.isRunning.value) binding.progressView.progress = value
        }
    }

    private inner class TextCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            binding.titleText.text = value
        }
    }
}
