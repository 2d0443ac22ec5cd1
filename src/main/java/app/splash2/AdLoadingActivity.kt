/*
 * Shows a loading screen that either requests and displays an ad or goes straight on to the main
 * screen, and then hands off to the main and splash screens. initViews picks the path from two
 * stored preference flags. The ad failure, ad error and ad report callbacks each end in
 * navigateToMainAfterDelay, which finishes this activity. LaunchProgress sends progress back
 * through onProgress to the progress bar. It is reset before leaving or once the ad is shown, and
 * it is cancelled in onDestroy.
 */
package app.splash2

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import app.appinfo.SplashActivity
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.error.AppError
import app.launch.LaunchProgress
import app.launch.ProgressListener
import app.util3.StringDecoder
import analytics.AnalyticsSink
import CyroLix.AnalyticsTracker
import databinding.ActivityAdBinding
import app.helper.ActivityHelper
import env.probe.AppPreferences
import neo.android.ctscroge.tjb.main.MainActivity

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Build

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdLoadingActivity : BaseDialogActivity(), ProgressListener {

    /**
     * Built lazily and given this activity in both arguments, which includes its role as the
     * ProgressListener whose onProgress drives the bar.
     */
    private val launchProgress by lazy { LaunchProgress(this, this) }
    /**
     * viewModels() scopes this ViewModel to the activity, so it survives configuration changes.
     * The presenter override returns it.
     */
    private val presenterStandard: ResourceViewModel by viewModels()
    /**
     * The binding is inflated on first access, and the SYNCHRONIZED lazy mode ensures only one
     * instance is ever created.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityAdBinding.inflate(layoutInflater) }

    override val screenName: String get() = StringDecoder.decode("", "")

    override val presenter: ResourceViewModel get() {
        return presenterStandard
    }

    override fun initViews() {
        AnalyticsSink.getInstance().init()
        AppPreferences.resetAllIfNeeded(StringDecoder.decode("", ""))
        ActivityHelper.setResult(this, RESULT_OK, true)
        binding.statusText.text = StringDecoder.decode("", "") + getString(2131820769)

        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback())

        // Progress starts before the branch below, so the bar also moves while an ad request is
        // pending.
        launchProgress.schedule(true)

        AnalyticsSink.getInstance().init()
        // The ad path is taken only when both flags are false. If onboarding is done or terms are
        // accepted, control falls through to reset and direct navigation.
        if (!AppPreferences.isOnboardingDone()) {
            AnalyticsSink.getInstance().init()
            if (!AppPreferences.isTermsAccepted()) {
                AnalyticsTracker.logAdRequest(screenName + StringDecoder.decode("", ""))
                requestAdThenShow()
                // Returning here leaves both navigation and the progress reset to the ad
                // callbacks.
                return
            }
        }
        launchProgress.reset()
        navigateToMainAfterDelay()
    }

    // Opens the main screen with the splash screen on top of it, then closes this one.
    private fun navigateToMainAfterDelay() {
        // The coroutine runs in lifecycleScope, so the delay and the navigation are dropped if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(300)
            val builder = TaskStackBuilder.create(this@AdLoadingActivity)
            val mainIntent = createMainIntent()
            val splashIntent = Intent(this@AdLoadingActivity, SplashActivity::class.java)
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            builder.addNextIntent(mainIntent)
            // In this order main sits below splash on the back stack, so splash appears first and
            // Back from it returns to main.
            builder.addNextIntent(splashIntent)

            // From Android 12 on, a PendingIntent must declare its mutability, and FLAG_IMMUTABLE
            // satisfies that. Older versions use a one-shot intent instead.
            val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
            } else {
                builder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT)
            }
            // send throws CanceledException if the PendingIntent was cancelled. The activity
            // finishes in either case.
            try {
                pi.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
            finish()
        }
    }

    private fun createMainIntent(): Intent {
        return Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK, and it wipes the task the main
            // screen is started in.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    // Back is ignored while this screen is shown.
    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops progress updates so that none reach onProgress after the views are gone.
        launchProgress.cancel()
    }

    override fun onProgress(progress: Int) {
        binding.progress.setProgress(progress)
    }

    /**
     * On load, the ad is shown inside adContainer; on failure, the app moves straight on to the
     * main screen.
     */
    private fun requestAdThenShow() {
        AdLoader.getInstance().requestAd(
            1012,
            callback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    AnalyticsTracker.logAdResult(screenName + StringDecoder.decode("", ""))
                    AdLoader.getInstance().showAd(1020)
                    lifecycleScope.launch {
                        // withResumed suspends until the activity is resumed before running show,
                        // so the ad is never attached to a paused or stopped screen.
                        lifecycle.withResumed {
                            adFlyweight.show(
                                this@AdLoadingActivity,
                                binding.adContainer,
                                object : AdStatusListener {
                                    override fun onAdShown() {
                                        AnalyticsTracker.logAdShown(screenName + StringDecoder.decode("", ""))
                                    }

                                    override fun onAdClicked() {
                                        AnalyticsTracker.logAdEvent(screenName + StringDecoder.decode("", ""))
                                    }

                                    override fun onAdError(error: AppError) {
                                        AnalyticsTracker.logAdEvent(screenName + StringDecoder.decode("", ""))
                                        // A display error still leads to main, so the user is not
                                        // left on this screen.
                                        navigateToMainAfterDelay()
                                    }

                                    override fun onAdReported(
                                        uuid: String,
                                        slotId: Int,
                                        platformId: Int,
                                        adId: String,
                                        price: Long,
                                        adActivityTime: Long,
                                        requestId: String
                                    ) {
                                        ParamValidator.checkParams(
                                            "",
                                            "",
                                            uuid,
                                            "",
                                            "",
                                            adId,
                                            "",
                                            "",
                                            requestId
                                        )
                                        AnalyticsTracker.logAdReport(screenName + StringDecoder.decode("", ""))
                                        // The report callback, not onAdShown, is where the ad flow
                                        // ends and navigation begins.
                                        navigateToMainAfterDelay()
                                    }
                                })
                            // Reset runs right after show is called, not when the ad closes.
                            launchProgress.reset()
                        }
                    }
                }

                override fun onAdFailed() {
                    AnalyticsTracker.logAdResult(screenName + StringDecoder.decode("", ""))
                    // Progress is reset before navigating, as on the skip path in initViews.
                    launchProgress.reset()
                    navigateToMainAfterDelay()
                }
            },
            scope = lifecycleScope
        )
    }
}
