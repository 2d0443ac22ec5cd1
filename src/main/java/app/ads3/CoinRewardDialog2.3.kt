/*
 * A full-screen reward dialog that cannot be cancelled. It fades in, then starts a countdown and
 * pulses the watch button. The watch button posts a WatchAdEvent and dismisses the dialog. The
 * close button requests an ad with this fragment as the callback, so the ad callbacks below show
 * it in rootLayout and, on a report, run the task at taskPosition. Event-bus observers preload ads
 * on reward events and close the dialog when a reward matches its own task position. An ad-state
 * flow pauses the countdown while its value is true.
 */
package app.ads3

import eventbus.ServiceLocator
import eventbus.EventBus
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import CyroLix.AnalyticsTracker
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.timer.Interval
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.ads4.AdEvent
import app.error.AppError
import app.reward.AdStateSource
import analytics.AnalyticsSink as AnalyticsCenter
import app.util2.AppEnv
import app.util2.ToastUtil
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder as Strings
import databinding.CoinRewardDialog2Binding
import env.probe.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.LogManager as DebugLog
import app.util.ToastHelper
import CalsaBex.AdErrorLogger
import task.reward.TaskPositionReward
import task.reward.TaskRewardAmount
import app.reward.task.TaskManagerImpl
import java.util.concurrent.TimeUnit

class CoinRewardDialog2 : BaseRewardFragment<CoinRewardDialog2Binding>(), AdCallback,
    AdStatusListener {

    companion object {
        /**
         * Stores taskPosition and novice in the arguments bundle; the keys must match the ones the
         * lazy taskPosition and novice properties read back.
         */
        fun newInstance(taskPosition: String, novice: Boolean = false): CoinRewardDialog2 {
            val fragment = CoinRewardDialog2()
            val args = Bundle()
            args.putString(Strings.decode("", ""), taskPosition)
            args.putBoolean(Strings.decode("", ""), novice)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The returned name is the prefix for every analytics event this dialog tracks, so novice and
     * regular dialogs are reported apart.
     */
    override fun getScreenName(): String {
        return Strings.decode(if (novice) "" else "", "")
    }

    private var focused = false
    /**
     * When set, and AdLoader holds an ad for it, a matching TaskPositionReward requests that ad
     * instead of showing the coin reward.
     */
    private var pendingAdId: Int? = null

    /**
     * Lazy, so the bundle is read on first use after the fragment has its arguments; a missing
     * bundle or key falls back to a decoded default.
     */
    private val taskPosition: String by lazy {
        arguments?.getString(Strings.decode("", "")) ?: Strings.decode("", "")
    }
    private val novice: Boolean by lazy {
        arguments?.getBoolean(Strings.decode("", "")) ?: false
    }

    /**
     * Each tick shows the remaining milliseconds divided by 1000, so 3000 ms shows "3", and
     * finishing hides the text. Because it is lazy, the first setFocus call may create it and
     * pause or resume it before start() runs after the fade-in.
     */
    private val countdownInterval: Interval by lazy {
        Interval(4L, 1L, TimeUnit.SECONDS).apply {
            subscribe { millisUntilFinished ->
                binding.countdownText.text = (millisUntilFinished / 1000).toString()
            }.finish {
                binding.countdownText.visibility = View.GONE
            }
        }
    }

    private var firstResume = true
    /**
     * Kept so onDestroyView can cancel the infinitely repeating pulse, which would otherwise keep
     * scaling views that have been torn down.
     */
    private var watchPulse: Animator? = null

    override fun onDestroyView() {
        super.onDestroyView()
        watchPulse?.cancel()
    }

    override fun onAdShown() {
    }

    override fun getDimAmount(): Float {
        return 0.9f
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun getWidth(): Int {
        return -1
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CoinRewardDialog2Binding {
        return CoinRewardDialog2Binding.inflate(inflater, container, false)
    }

    /**
     * Wires the whole dialog: ad-state observer, fade-in, preloads, button handlers, event-bus
     * observers and focus restore.
     */
    override fun initViews() {
        focused = true
        dialog?.window?.setType(99)
        observeAdState()

        // Alpha goes from 0.1 to 1.0 over 300 ms; the countdown and the button pulse start only
        // when this fade ends.
        lifecycleScope.launch {
            binding.contentView.setVisibleIfPresent()
            val animator = ValueAnimator.ofFloat(0.1f, 1.0f)
            animator.duration = 300L
            animator.addUpdateListener {
                binding.contentView.alpha = animator.animatedValue as Float
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    countdownInterval.start()
                    watchPulse = createPulseAnimator(binding.watchButton).apply { start() }
                }
            })
            animator.start()
        }

        AdLoader.getInstance().preloadAd(2000)
        AdLoader.getInstance().preloadAd(1020)

        // With outside taps and back both disabled, the dialog closes only through its buttons or
        // the reward events below.
        setOutsideTouchCancelable(false)
        setCancelable(false)

        binding.closeButton.setOnClickListener {
            val view = it
            // Disabling the button stops repeated taps from sending duplicate host notifications
            // and ad requests.
            view.isClickable = false
            notifyHostDismissOne()
            AnalyticsTracker.trackClick(getScreenName() + Strings.decode("", ""))
            AnalyticsTracker.trackRequest(getScreenName() + Strings.decode("", ""))
            // Passing this fragment as callback routes the result to onAdLoaded, onAdFailed and
            // onAdError below.
            AdLoader.getInstance().requestAd(2000, callback = this@CoinRewardDialog2, scope = lifecycleScope)
        }

        binding.watchButton.setOnClickListener {
            AnalyticsTracker.trackClick(getScreenName() + Strings.decode("", ""))
            // Hiding the button before dismissing keeps a second tap from posting the event twice.
            binding.watchButton.setGoneIfPresent()
            val event = WatchAdEvent(novice)
            ServiceLocator.get(EventBus::class.java)
                .post(WatchAdEvent::class.java.name, event, 0L)
            dismissAllowingStateLoss()
        }

        // Both observers deliver only while the fragment is at least STARTED, on the main thread
        // without redispatch.
        val state = Lifecycle.State.STARTED
        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            TaskRewardAmount::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false
        ) { event: TaskRewardAmount ->
            lifecycleScope.launch {
                delay(500L)
                AdLoader.getInstance().preloadAd(3001)
            }
        }

        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            TaskPositionReward::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false
        ) { event: TaskPositionReward ->
            lifecycleScope.launch {
                delay(500L)
                AdLoader.getInstance().preloadAd(1020)
            }
            // Rewards for other task positions only trigger the preload above; a matching one
            // either plays the pending ad or goes straight to showCoinReward.
            if (event.taskPosition == taskPosition) {
                val adId = pendingAdId
                if (adId != null && AdLoader.getInstance().hasAdWithSize(adId, 0, 0)) {
                    AdLoader.getInstance().requestAd(
                        adId,
                        callback = AdResumeCallback(this@CoinRewardDialog2, event),
                        scope = lifecycleScope
                    )
                } else {
                    showCoinReward(event.taskReward)
                }
            }
        }

        lifecycleScope.launch {
            // The block runs once when the lifecycle reaches CREATED, resuming the countdown
            // regardless of what the ad-state flow has emitted.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                setFocus(true)
            }
        }
    }

    /**
     * Scales every given view from 1.0 to 1.1 and back, 500 ms each way, forever; the caller must
     * cancel the returned animator.
     */
    private fun createPulseAnimator(vararg buttonViews: View): Animator {
        val animator = ValueAnimator.ofFloat(1.0f, 1.1f)
        animator.addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            for (view in buttonViews) {
                view.scaleX = scale
                view.scaleY = scale
            }
        }
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 500L
        return animator
    }

    private fun showCoinReward(coinNum: Int) {
        // Dismissal waits until the fragment is resumed, so a reward arriving while the dialog is
        // in the background closes it on return.
        lifecycleScope.launchWhenResumed {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only the countdown is affected; the parameter shadows the focused field, which this method
     * leaves unchanged.
     */
    private fun setFocus(focused: Boolean) {
        if (focused) {
            DebugLog.print(Strings.decode("", ""))
            countdownInterval.resume()
        } else {
            DebugLog.print(Strings.decode("", ""))
            countdownInterval.pause()
        }
    }

    fun loadRewardAd() {
        // Loads the ad into adContainer at ad_width wide with height 0; a failed load is ignored
        // and nothing is shown if the fragment has lost its activity.
        AdLoader.getInstance().loadAd(
            1041,
            resources.getDimension(R.dimen.ad_width).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adInstance: AdInstance) {
                    val activity = this@CoinRewardDialog2.activity
                    if (activity != null) {
                        adInstance.show2(activity, binding.adContainer, null)
                    }
                }

                override fun onAdFailed() {
                }
            },
            lifecycleScope
        )
    }

    private fun observeAdState() {
        lifecycleScope.launch {
            // Since the test is state != true, true pauses the countdown while false and null
            // resume it; for example, emitting true then null pauses and then resumes.
            AdStateSource.instance.getStore().stateFlow().collect { state ->
                setFocus(state != true)
            }
        }
    }

    override fun onAdClicked() {
        AnalyticsTracker.trackAdClick(getScreenName() + Strings.decode("", ""))
        // Throws if the application context has not been set.
        val context = AppEnv.appContext!!
        AdLoader.getInstance().showAd(
            1041,
            context.resources.getDimension(R.dimen.ad_width).toInt(),
            0
        )

        // Tied to lifecycleScope, so if the fragment is destroyed within the 5-second delay,
        // neither the refresh nor the follow-up request happens.
        lifecycleScope.launch {
            delay(5000L)
            AnalyticsCenter.getInstance().refresh()
            // Ad-free users get the analytics refresh but no follow-up ad request.
            if (!AppPreferences.isAdFree()) {
                AnalyticsTracker.trackRequest(getScreenName() + Strings.decode("", ""))
                AdLoader.getInstance().requestAd(
                    1020,
                    callback = RewardAdDisplayCallback(this@CoinRewardDialog2),
                    scope = lifecycleScope
                )
            }
        }
    }

    /**
     * Also reached from the close button's request; the ad is shown with this fragment as its
     * status listener, so its clicks and reports come back to onAdClicked and onAdReported.
     */
    override fun onAdLoaded(adInstance: AdInstance) {
        hideLoading()
        AnalyticsTracker.trackAdLoaded(getScreenName() + Strings.decode("", ""))
        val activity = this.activity
        if (activity != null) {
            adInstance.show2(activity, binding.rootLayout, this)
        }
    }

    override fun onAdError(adError: AppError) {
        AdErrorLogger.log("", "", ToastUtil)
    }

    override fun onAdFailed() {
        // Shows a toast and clears the loading state so the dialog does not stay in a loading view
        // after a failed request.
        ToastHelper.show(Strings.decode("", ""))
        hideLoading()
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
        ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        AnalyticsTracker.trackReward(getScreenName() + Strings.decode("", ""))
        showHostHint(Strings.decode("", ""))
        // requestId is validated but left out of the AdEvent; the event carries only the report's
        // identity, slot, platform, price and time fields for the task at taskPosition.
        val adEvent = AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        TaskManagerImpl.runTaskAt(taskPosition, adEvent)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }
}
