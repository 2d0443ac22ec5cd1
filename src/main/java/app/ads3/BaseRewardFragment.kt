package app.ads3

import androidx.viewbinding.ViewBinding
import app.dialog.base.BaseBindingDialogFragment

abstract class BaseRewardFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {
    var rewardListener: RewardListener? = null

    fun setRewardListenerValue(onRewardListener: RewardListener?) {
        rewardListener = onRewardListener
    }
}
