/*
 * Shows a full-height reward dialog that outside touches and back presses cannot dismiss. Its
 * figure is the wallet's pending value divided by the task manager's weight. newInstance stores
 * the task position in the arguments bundle. initViews reads the pending value once, fills the
 * value, progress and percent views, and wires the buttons. onResume keeps the screen awake while
 * the dialog is shown.
 */
package app.ads3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.helper.ActivityHelper
import databinding.AwardResources
import app.dialog.base.BaseBindingDialogFragment
import app.reward.WalletManager
import app.reward.task.TaskManagerImpl
import app.util3.StringDecoder

class ValueDialogFragment : BaseBindingDialogFragment<AwardResources>() {

    var dismissCallback: () -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(taskPosition: String = StringDecoder.decode("", "")): ValueDialogFragment = ValueDialogFragment().apply {
            arguments = Bundle().apply {
                putString(StringDecoder.decode("", ""), taskPosition)
            }
        }
    }
    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getHeight() = WindowManager.LayoutParams.MATCH_PARENT

    override fun initViews() {
        setOutsideTouchCancelable(false)
        setCancelable(false)
        val score = WalletManager.pendingFlow.value

        // Float division: a pending value of 50 with weight 10 gives 5.0, and the progress bar
        // then gets 1 because toInt truncates. A zero weight yields Infinity or NaN rather than an
        // exception.
        val scoreFloat = score / TaskManagerImpl.getInstance().getWeight().toFloat()

        // 设置奖励数值
        binding.valueView.text = scoreFloat.toString()

        // 进度条：数值 / 5
        binding.progressBar.progress = (scoreFloat / 5).toInt()

        binding.percentText.text = String.format(StringDecoder.decode("", ""), scoreFloat)

        // 按钮事件
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Only confirm invokes dismissCallback, after dismissing, while cancel just closes the
        // dialog.
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
           dismissCallback.invoke()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AwardResources.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        ActivityHelper.setKeepAwake(requireActivity(), true)
    }
}
