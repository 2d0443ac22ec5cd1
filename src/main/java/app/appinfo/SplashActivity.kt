package app.appinfo

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import CyroLix.AnalyticsTracker
import app.databinding.SplashBinding
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.error.AppError
import app.helper.ActivityHelper
import app.util2.AppUtils
import app.util3.StringDecoder
import app.web.WebHelper

/**
 * Hosts the splash screen: initViews wires four buttons to this activity as click listener, logs a
 * page view and requests an ad whose events are logged through ExitAdListener.
 */
class SplashActivity : BaseDialogActivity(), View.OnClickListener {
    private val viewModel: ResourceViewModel by viewModels()

    /**
     * Every analytics key in this class is this value with a decoded suffix appended, so changing
     * it changes all logged keys.
     */
    override val screenName: String get() {
        return StringDecoder.decode("", "")
    }

    override val presenter: ResourceViewModel get() {
        return viewModel
    }

    /**
     * Inflated once, on first access, under a lock; initViews and onClick then compare against the
     * same view instances.
     */
    override val binding: SplashBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SplashBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        ActivityHelper.setStatusBarColor(
            this,
            Color.parseColor(StringDecoder.decode("", "")),
            true
        )
        // The cast holds only while statusBar sits inside a ConstraintLayout; otherwise it throws
        // ClassCastException.
        val statusBarParams =
            binding.statusBar.getLayoutParams() as ConstraintLayout.LayoutParams
        // Pushes statusBar down by the height returned from ActivityHelper.getStatusBarHeight, so
        // it starts below the system status bar colored just above.
        statusBarParams.setMargins(
            0, ActivityHelper.getStatusBarHeight(this), 0, 0
        )
        binding.statusBar.setup()
        binding.btnBack.setOnClickListener(this)
        binding.btnNotice.setOnClickListener(this)
        binding.btnSkip.setOnClickListener(this)
        binding.btnSettings.setOnClickListener(this)
        AnalyticsTracker.logPageView(screenName + StringDecoder.decode("", ""))
        // lifecycleScope, which Android cancels when the activity is destroyed, is handed to the
        // loader as the scope for this request.
        AdLoader.getLazyInstance()
            .requestAd(
                1020,
                callback = object : AdCallback {
                    // On success the load is logged first, then the ad is shown in adContainer
                    // with an ExitAdListener that logs the ad's later events.
                    override fun onAdLoaded(adFlyweight: AdInstance) {
                        AnalyticsTracker.logAdLoad(screenName + StringDecoder.decode("", ""))
                        val layout: ConstraintLayout = binding.adContainer
                        adFlyweight.show2(
                            this@SplashActivity,
                            layout,
                            ExitAdListener(this@SplashActivity)
                        )
                    }

                    // A failed load is only logged; nothing is added to adContainer.
                    override fun onAdFailed() {
                        AnalyticsTracker.logAdLoad(screenName + StringDecoder.decode("", ""))
                    }
                }, scope = lifecycleScope
            )
    }

    /**
     * Views are matched by identity; a null or unknown view falls through every branch and does
     * nothing, while each matched button closes the activity.
     */
    override fun onClick(v: View?) {
        if (v === binding.btnBack) {
            AnalyticsTracker.logClick(screenName + StringDecoder.decode("", ""))
            finish()
        } else if (v === binding.btnNotice) {
            // The notice is opened before the click is logged and the activity finishes.
            WebHelper.showNotice(this)
            AnalyticsTracker.logClick(screenName + StringDecoder.decode("", ""))
            finish()
        } else if (v === binding.btnSkip) {
            AnalyticsTracker.logClick(screenName + StringDecoder.decode("", ""))
            finish()
        } else if (v === binding.btnSettings) {
            AnalyticsTracker.logClick(screenName + StringDecoder.decode("", ""))
            // Settings are opened before finish(), so they start while this activity is still
            // alive.
            AppUtils.openAppSettings(this)
            finish()
        }
    }

    // Tracks the events of the ad shown in the ad container
    private class ExitAdListener constructor(private val activity: SplashActivity) : AdStatusListener {
        override fun onAdShown() {
            AnalyticsTracker.logAdShow(activity.screenName + StringDecoder.decode("", ""))
        }

        override fun onAdClicked() {
            AnalyticsTracker.logAdEvent(activity.screenName + StringDecoder.decode("", ""))
        }

        override fun onAdError(error: AppError) {
            AnalyticsTracker.logAdEvent(activity.screenName + StringDecoder.decode("", ""))
        }

        /**
         * Of the reported values, only uuid, adId and requestId reach ParamValidator.checkParams,
         * which runs before the report is logged.
         */
        override fun onAdReported(
            uuid: String, slotId: Int, platformId: Int,
            adId: String, price: Long, adActivityTime: Long, requestId: String
        ) {
            ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
            AnalyticsTracker.logAdReport(activity.screenName + StringDecoder.decode("", ""))
        }
    }
}
