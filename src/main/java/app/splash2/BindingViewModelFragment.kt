/*
 * Dialog base that sizes itself to a fixed width resource and content height, and reports launch
 * progress or failure through the activity-scoped SplashViewModel status, logging an analytics
 * event each time.
 */
package app.splash2

import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.dialog.base.BaseBindingDialogFragment
import app.launch.LaunchStep
import app.launch.SplashViewModel
import CyroLix.AnalyticsTracker
import app.util3.StringDecoder
import app.webpage.WebViewActivity

abstract class BindingViewModelFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    // Shared with the host activity
    private val viewModel: SplashViewModel by activityViewModels()

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }
    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
    override fun getWidth(): Int {
        // getDimension returns pixels as a float; toInt drops any fraction.
        return resources.getDimension(R.dimen.top_dialog_width).toInt()
    }

    /**
     * An override that skips super neither logs nor sets Progress.
     */
    open fun showLoading() {
        AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
        viewModel.status.value = LaunchStep.Progress
    }

    open fun showEmpty() {
        AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
        viewModel.status.value = LaunchStep.Failed
    }

    fun showDeleteDialog() {
        val url = getString(R.string.deletion_request)
        // requireContext throws unless the fragment is attached.
        WebViewActivity.open(requireContext(), url)
    }

    fun showLogoutDialog() {
        val url = getString(R.string.logout_request)
        WebViewActivity.open(requireContext(), url)
    }
}
