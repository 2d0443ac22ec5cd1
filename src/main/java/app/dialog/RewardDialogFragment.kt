/*
 * Shows a fixed-size reward dialog whose message is built from two integers that newInstance
 * stores in its arguments. Then it closes itself a short while after being resumed. A zero first
 * value selects the plain reward text, and any other value selects the text that also reports the
 * remaining count.
 */
package app.dialog

import app.dialog.base.AppResources
import databinding.AwardResources
import app.dialog.base.BaseBindingDialogFragment
import databinding.RewardBinding
import app.util3.StringDecoder as Strings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay

class RewardDialogFragment : BaseBindingDialogFragment<RewardBinding>() {

    override fun getScreenName(): String {
        return Strings.decode("", "")
    }


    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getHeight(): Int {
        return resources.getDimension(AppResources.DimenIds.dialog_height).toInt()
    }

    override fun getWidth(): Int {
        return resources.getDimension(AppResources.DimenIds.dialog_width).toInt()
    }

    override fun initViews() {
        // Without arguments both values are null rather than 0, so the remaining-message branch is
        // the one chosen.
        val time = arguments?.getInt(Strings.decode("", ""), 0)
        val value = arguments?.getInt(Strings.decode("", ""), 0)
        // For example, time 0 and value 50 format the reward message with 50, while time 3 and
        // value 50 format the remaining message with 3 then 50.
        if (time == 0) {
            binding.messageView.text = getString(
                AwardResources.AwardStringIds.reward_message,
                value
            )
        } else {
            binding.messageView.text = getString(
                AwardResources.AwardStringIds.reward_remaining_message,
                time, value
            )
        }

        // The coroutine is suspended whenever the fragment drops below resumed and is cancelled on
        // destroy, so dismissal comes no sooner than 2.5 seconds after resuming.
        lifecycleScope.launchWhenResumed {
            delay(2500L)
            dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * The keys written here must match those read in initViews, with times first and award
         * second.
         */
        fun newInstance(times: Int, award: Int): RewardDialogFragment {
            return RewardDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(Strings.decode("", ""), times)
                    putInt(Strings.decode("", ""), award)
                }
            }
        }

    }


    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): RewardBinding {
        return RewardBinding.inflate(inflater, parent, false)
    }

}
