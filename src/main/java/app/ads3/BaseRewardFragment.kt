/*
 * Gives binding-based dialog fragments a nullable reward listener and routes an activity
 * configurer to the dismiss listener.
 */
package app.ads3

import androidx.viewbinding.ViewBinding
import app.dialog.base.ActivityConfigurer
import app.dialog.base.BaseBindingDialogFragment

abstract class BaseRewardFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {
    var rewardListener: RewardListener? = null

    fun setRewardListenerValue(onRewardListener: RewardListener?) {
        rewardListener = onRewardListener
    }

    /**
     * Alias of setRewardListenerValue; passing null clears the listener.
     */
    fun onReward(onRewardListener: RewardListener?) = setRewardListenerValue(onRewardListener)

    fun onActivityConfigurerValue(configurer: ActivityConfigurer?) = setOnDismissListener(configurer)
}
