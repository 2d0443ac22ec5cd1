/*
 * When the dialog is configured with its activity, requests an ad from the shared AdLoader with
 * 1020, using a ShowAdCallback that shows the ad in the reward fragment's container.
 */
package app.reward

import ads.load.AdLoader
import app.dialog.base.ActivityConfigurer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

class DialogActivityCallback(private val dialog: AnimatedDialog, private val fragment: RewardDialogFragment) : ActivityConfigurer {
    override fun configure(activity: FragmentActivity) {
        // Work launched in the dialog's lifecycleScope is cancelled when the dialog is destroyed.
        AdLoader.getInstance().requestAd(
            1020,
            callback = ShowAdCallback(dialog, fragment),
            scope = dialog.lifecycleScope
        )
    }
}
