/*
 * Shares one activity-scoped SplashViewModel among dialog fragments and moves its launch step:
 * start and stop clicks log an event, then set the status flow to Progress or Finished.
 */
package app.splash2

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import CyroLix.AnalyticsTracker
import app.dialog.base.BaseBindingDialogFragment
import app.launch.LaunchStep
import app.launch.SplashViewModel
import app.util3.StringDecoder
import app.webpage.WebViewActivity

abstract class BaseFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    /**
     * Activity scope means every fragment in the host activity reads and writes the same status
     * flow.
     */
    private val sharedViewModel by activityViewModels<SplashViewModel>()

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    fun getViewModel(): SplashViewModel = sharedViewModel

    open fun onStartClick() {
        AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
        getViewModel().getStatusFlow().value = LaunchStep.Progress
    }

    open fun onStopClick() {
        AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
        getViewModel().getStatusFlow().value = LaunchStep.Finished
    }

    /**
     * Opens WebViewActivity with the completed text rather than showing a toast; requireContext
     * throws once the fragment is detached.
     */
    fun showSuccessToast() {
        WebViewActivity.open(
            requireContext(),
            getString(R.string.charging_completed)
        )
    }

    fun showErrorToast() {
        WebViewActivity.open(
            requireContext(),
            getString(R.string.charging_failed)
        )
    }
}
