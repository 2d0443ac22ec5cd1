/*
 * Shows a full-screen reward dialog that cannot be cancelled by the user. It animates a cash
 * count, pulses its button and waves two hand images, and loads ads into fixed slots. The
 * rewardMode flag decides what a button press does: when it is true the press dismisses the
 * dialog, and when it is false the press loads an ad that is shown at least two seconds later. An
 * event-bus task-completion message turns rewardMode on, replays the count with the added reward
 * and restarts the auto-press countdown. Ad status callbacks send impressions, clicks and reports
 * to analytics, and each report runs setupViews again.
 */
package app.splash

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import CyroLix.AnalyticsTracker
import app.animation.ViewAnimations
import app.ads4.AdEvent
import app.dialog.base.AppResources
import app.error.AppError
import CalsaBex.AdErrorLogger
import app.reward.task.AnalyticsCenter
import app.reward.task.TaskCallback
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import app.splash.databinding.RewardDialog3Binding
import CyroLix.AnalyticsTracker as EventTracker
import app.util2.CountdownTimer
import app.util2.ToastUtil
import app.util2.setGoneIfPresent
import app.util3.StringDecoder
import BelviTo.CountUpdateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import task.reward.TaskPositionReward

class RewardDialog3 : BaseBindingFragment<RewardDialog3Binding>(), AdCallback, AdStatusListener, TaskCallback {

    /**
     * Starts from the fragment argument and becomes true once the matching task event arrives;
     * while it is true, onCloseClick only logs and dismisses.
     */
    private var rewardMode = false
    /**
     * Elapsed-realtime stamp of the last non-reward button press; onAdLoaded measures its
     * two-second minimum from this value.
     */
    private var lastClickTime = 0L

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount() = 0f
    override fun getScreenName(): String =
         StringDecoder.decode("","")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RewardDialog3Binding.inflate(inflater, container, false)

    override fun initViews() {
        // Missing arguments fall back to false and 0 through the elvis operator, so the default
        // branch and a zero count are used.
        rewardMode = arguments?.getBoolean(StringDecoder.decode("",""), false) ?: false
        val rewardCash = arguments?.getInt(StringDecoder.decode("",""), 0) ?: 0

        // Outside touches and back-press cancellation are both disabled, so the user cannot close
        // the dialog by tapping outside it or pressing back.
        setOutsideTouchCancelable(false)
        isCancelable = false

        val views = arrayOf<View>(binding.rewardButton)
        val pulse = ViewAnimations.createPulseAnimator(*views)
        val wave = ViewAnimations.createHandWaveAnimator(binding.handLeft, binding.handRight)
        pulse.start()
        wave.start()

        // Three display cases: reward mode hides the hint, shows the active icon and tracks shown
        // then done 1.6 s apart once resumed; a cash value of exactly 8888 shows the
        // already-rewarded icon; any other value shows the default icon.
        if (rewardMode) {
            lifecycleScope.launchWhenResumed {
                binding.hintView.setGoneIfPresent()
                binding.rewardButton.setImageResource(AppResources.Drawables.ICON_ACTIVE)
                EventTracker.track(AppResources.Events.REWARD_SHOWN)
                delay(1600)
                EventTracker.track(AppResources.Events.REWARD_DONE)
            }
        } else if (rewardCash == 8888) {
            EventTracker.track(AppResources.Events.ALREADY_REWARDED)
            binding.rewardButton.setImageResource(AppResources.Drawables.ICON_ALREADY)
        } else {
            EventTracker.track(AppResources.Events.DEFAULT_SHOWN)
            binding.rewardButton.setImageResource(AppResources.Drawables.ICON_DEFAULT)
        }

        val begin = binding.countText
        // The cash argument is divided by 100, so a value of 250 counts up from 0 to 2.5 over 1.5
        // s.
        val start = 0f; val end = rewardCash / 100f
        val anim = ValueAnimator.ofFloat(start, end).setDuration(1500)
        val fmt = StringDecoder.decode("","") + StringDecoder.decode("","") + ""
        anim.interpolator = AccelerateInterpolator()
        anim.addUpdateListener(CountUpdateListener(begin, fmt))
        anim.start()

        // The countdown presses the button itself after 3 seconds, so onCloseClick runs even if
        // the user never taps.
        binding.rewardButton.setOnClickListener { onCloseClick(it) }
        CountdownTimer.startCountdown(
            seconds = 3,
            scope = lifecycleScope,
            onTick = {},
            onFinish = { binding.rewardButton.performClick() }
        )

        AdLoader.getInstance().showAd(2001)
        AdLoader.getInstance().showAd(1020)

        // Animates the count up to the new total once the matching task is reported as completed
        val onTaskCompleted: (TaskPositionReward) -> Unit = { taskCompletedMessage ->
            if (taskCompletedMessage.taskPosition == StringDecoder.decode("","")) {
                // The 700 ms delay and the update both wait until the fragment is resumed, so the
                // replay does not run while it is only started.
                lifecycleScope.launchWhenResumed {
                    delay(700)
                    rewardMode = true
                    requestHostSheetTwo()
                    val r0 = rewardCash / 100f
                    // For example, a rewardCash of 250 and a taskReward of 100 animate the count
                    // from 2.5 to 3.5 over 1.2 s.
                    val r1 = (rewardCash + taskCompletedMessage.taskReward) / 100f
                    val a2 = ValueAnimator.ofFloat(r0, r1).setDuration(1200)
                    val fmt2 = StringDecoder.decode("","") + StringDecoder.decode("","") + ""
                    a2.interpolator = AccelerateInterpolator()
                    a2.addUpdateListener(CountUpdateListener(binding.countText, fmt2))
                    a2.start()
                    binding.hintView.setGoneIfPresent()
                    binding.rewardButton.setImageResource(AppResources.Drawables.ICON_ACTIVE)
                    // The earlier press disabled the button, so clickability is restored here; the
                    // new countdown then presses it again, and with rewardMode now true that press
                    // dismisses the dialog.
                    binding.rewardButton.isClickable = true
                    EventTracker.track(AppResources.Events.REWARD_SHOWN)
                    delay(1600)
                    EventTracker.track(AppResources.Events.REWARD_DONE)
                    CountdownTimer.startCountdown(
                        seconds = 3,
                        scope = lifecycleScope,
                        onTick = { },
                        onFinish = {binding.rewardButton.performClick() }
                    )

                }
            }
        }
        val immediate = Dispatchers.Main.immediate
        val state = Lifecycle.State.STARTED
        val eventBus = ServiceRegistry.get(EventBus::class.java)
        val eventName = TaskPositionReward::class.java.name
        // The observer is tied to this fragment's lifecycle and receives events from STARTED
        // onwards on the immediate main dispatcher; events keyed by the TaskPositionReward class
        // name reach onTaskCompleted.
        eventBus.observeEvent(this, eventName, state, immediate, false, onTaskCompleted)

        val size = resources.getDimension(AppResources.DimenIds.BUTTON_SIZE).toInt()
        // The width comes from the button-size dimension and the height is passed as 0; a loaded
        // ad is shown in adContainer with no status listener, and a failed load is ignored.
        AdLoader.getInstance().requestAd(
            slotId = 1041,
            adWidth = size,
            adHeight = 0,
            callback = object: AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    adFlyweight.show(requireActivity(), binding.adContainer, null)
                }
                override fun onAdFailed() {}
            },
            scope = lifecycleScope
        )
    }

    override fun setupViews() {
        // Waits for the resumed state, then shows the host hint and runs the local task;
        // onAdReported calls this again after each report.
        lifecycleScope.launchWhenResumed {
            showHostHint(StringDecoder.decode("",""))
            AnalyticsCenter.localManager.runTaskAt(StringDecoder.decode("",""))
        }
    }

    private fun onCloseClick(v: View) {
        // The clicked view is disabled first, so a second tap or the countdown finishing cannot
        // run a branch twice.
        v.isClickable = false
        if (rewardMode) {
            AnalyticsTracker.logView(StringDecoder.decode("",""))
            dismissAllowingStateLoss()
        } else {
            AnalyticsTracker.logView(StringDecoder.decode("",""))
            EventTracker.track(AppResources.Events.CLOSE_CLICK)
            notifyHostDismissOne()
            lastClickTime = SystemClock.elapsedRealtime()
            // This fragment is the load callback, so the result arrives in onAdLoaded or
            // onAdFailed below.
            AdLoader.getInstance().loadAd(
                slotId = 2001,
                callback = this,
                scope = lifecycleScope
            )
        }
    }

    override fun onAdLoaded(adFlyweight: AdInstance) {
        lifecycleScope.launchWhenResumed {
            // Show the ad no sooner than 2 s after the close click
            val now = SystemClock.elapsedRealtime()
            val delta = now - lastClickTime
            // For example, an ad that loads 500 ms after the press waits another 1500 ms, and one
            // that loads after 2500 ms is shown at once.
            if (delta < 2000L) delay(2000L - delta)
            requestHostSheetOne()
            // The ad is shown in contentLayout, and this fragment is passed as its
            // AdStatusListener.
            adFlyweight.show(requireActivity(), binding.contentLayout, this@RewardDialog3)
        }
    }
    override fun onAdFailed() {
        // A failed load still makes the same host sheet request as a successful one, then logs the
        // error.
        requestHostSheetOne()
        AdErrorLogger.log("", "", ToastUtil)
    }
    override fun onAdShown() {
        AnalyticsTracker.logImpression(StringDecoder.decode("",""))
    }
    override fun onAdClicked() {
        // A click marks the dialog initialized before logging the click and requesting the host
        // sheet.
        markInitialized()
        AnalyticsTracker.logAdClick(StringDecoder.decode("",""))
        requestHostSheetOne()
    }
    override fun onAdError(adError: AppError) {}
    override fun onReward(rewardCoinNumber: Long) {}

    override fun onError(code: Int, message: String) {}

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

        // Track analytics & report
        AnalyticsTracker.logAdReport(StringDecoder.decode("",""))
        // Every reported field except requestId is packed into an AdEvent and handed to the server
        // task manager.
        AnalyticsCenter.serverManager.runTaskAt(
            StringDecoder.decode("",""),
            AdEvent(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )

        setupViews()
    }
}
