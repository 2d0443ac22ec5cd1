/*
 * Shows an undimmed dialog with one task's reward amount and closes itself about 2.5 seconds after
 * it is resumed. The amount travels through the fragment arguments: newInstance writes it and
 * initViews reads it back under the same key.
 */
package app.dialog

import databinding.BatteryListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder
import kotlinx.coroutines.delay

class NoviceAwardDialogFragment: BaseBindingDialogFragment<BatteryListAdapter>() {
    companion object {
        fun newInstance(singleTaskReward: Int): NoviceAwardDialogFragment {
            val dialog = NoviceAwardDialogFragment()
            val args = Bundle()
            args.putInt(StringDecoder.decode("", ""), singleTaskReward)
            dialog.arguments = args

            return dialog
        }
    }

    override fun initViews() {
        // A missing key gives 0, but null arguments give null, which the text then shows as
        // "null".
        val singleTaskReward = arguments?.getInt(StringDecoder.decode("", ""), 0)
        binding.rewardText.text = singleTaskReward.toString()
        // The dismissal only proceeds while resumed. dismissAllowingStateLoss avoids an exception
        // if the state was already saved.
        lifecycleScope.launchWhenResumed {
            delay(2500)
            dismissAllowingStateLoss()
        }
    }

    override fun getScreenName(): String =  StringDecoder.decode("", "")

    override fun getHeight() = resources.getDimension(AppResources.dimen.dialogHeight).toInt()

    override fun getWidth() = resources.getDimension(AppResources.dimen.dialogWidth).toInt()

    /**
     * A value of 0 leaves the content behind the dialog undimmed.
     */
    override fun getDimAmount() = 0f

    /**
     * Passing false inflates without adding the view to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = BatteryListAdapter.inflate(inflater, container, false)
}
