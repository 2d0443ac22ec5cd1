package app.splash

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import CyroLix.AnalyticsTracker
import app.dialog.base.BaseBindingDialogFragment
import app.error.AppError

/**
 * Base fragment với ViewBinding
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    fun markInitialized() {
        FirstTaskManager.enabled = true
    }

    abstract fun setupViews()

    /** The rewarded ad loaded for this dialog, shown by [showAd]. */
    var flyWeight: AdInstance? = null

    /** Logs an analytics event of this dialog. */
    fun mob(event: String) = AnalyticsTracker.logEvent(event)

    /** Lets go of the ad kept for this dialog. */
    fun removeOpenAd(screenName: String, slotId: Int) {
        flyWeight?.destroy()
        flyWeight = null
    }

    /** Shows [flyWeight] over this dialog; once the ad is reported, [setupViews] runs the task. */
    fun showAd(screenName: String) {
        val ad = flyWeight ?: return
        val act = activity ?: return
        ad.show2(act, binding.root as ViewGroup, object : AdStatusListener {
            override fun onAdShown() = AnalyticsTracker.logAdShown(screenName)
            override fun onAdClicked() = markInitialized()
            override fun onAdError(adError: AppError) = dismissAllowingStateLoss()
            override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) = setupViews()
        })
    }
}
