/*
 * Ignores the activity it is given and tells the held withdraw screen to show its list guide.
 */
package app.reward

import androidx.fragment.app.FragmentActivity
import app.dialog.base.ActivityConfigurer

class ActivityReadyCallback(
    private val withdraw: WithdrawActivity,
) : ActivityConfigurer {

    override fun configure(activity: FragmentActivity) {
        withdraw.showListGuideOf()
    }

}
