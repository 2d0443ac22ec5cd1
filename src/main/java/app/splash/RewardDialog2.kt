/*
 * Shows a full-screen reward dialog that animates the reward amount and then chains into rewarded
 * ads. initViews runs a timed animation: it fades in the amount, scales in a layer, rolls the
 * number to its final value and starts a pulse and a six-step countdown. When the countdown ends
 * it taps the confirm button for the user if it is still clickable. The confirm button calls
 * showAdDialog, which requests one ad, shows another into rootLayout and, once the ad is reported,
 * runs a reward task and calls setupViews, which dismisses this dialog after 300 ms.
 */
package app.splash

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import ads.load.AdLoader
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.ads4.AdEvent
import CyroLix.AnalyticsTracker
import ad.flyweight.ActivityTracker
import app.dialog.base.AppSettingsRepository
import app.dialog.base.R
import app.dialog.base.RewardDialogs
import app.error.AppError
import app.protocol.ConfigRepository.TimeHelper
import app.reward.WalletManager
import app.reward.task.TaskManagerImpl
import app.util2.CountdownTimer
import app.util2.ToastUtil
import app.util2.setGoneIfPresent
import app.util2.setInvisibleIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import androidx.core.animation.addListener
import androidx.lifecycle.lifecycleScope
import CalsaBex.AdErrorLogger
import analytics.AnalyticsSink
import tracking.EventTracker
import app.databinding.DialogRewardBinding
import env.probe.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardDialog2 : BaseBindingFragment<DialogRewardBinding>() {

    /**
     * Dims the screen behind the dialog to 90%; together with MATCH_PARENT width and height and
     * TOP gravity, the dialog covers the whole window.
     */
    override fun getDimAmount(): Float = 0.9f
    override fun getScreenName(): String =
         StringDecoder.decode("", "")
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.TOP
    /**
     * Created once on first access and reused; showAdDialog shows it, and every ad callback path
     * that ends the flow dismisses this same instance.
     */
    private val dialog by lazy {
        RewardDialogs.createFragment()
    }
    /**
     * Assigned only after the intro animation finishes, so it stays null if the user taps confirm
     * earlier; the click handler uses a safe call for that reason.
     */
    private var pulseAnimator: Animator? = null

    /**
     * Reached from onAdReported once an ad has produced revenue data. The task run and wallet time
     * update go in a coroutine, while the reward screen opens at once on the hosting activity.
     * This dialog closes 300 ms later, with state loss allowed because the activity may already
     * have moved on.
     */
    override fun setupViews() {
        lifecycleScope.launch {
            TaskManagerImpl.runTask(false)
            WalletManager.setTime(TimeHelper.serverTime)
        }
        RewardDialogs.openRewardScreen(this.requireActivity())

        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Entered only from the confirm click, which has already made the button unclickable. Every
     * failure path makes it clickable again so the user can retry.
     */
    fun showAdDialog() {
        dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        // The root layout is hidden after 300 ms rather than at once, so the child dialog has time
        // to appear over it; it stays in the layout because the ad is later drawn into it.
        lifecycleScope.launch {
            delay(300)
            binding.rootLayout.setInvisibleIfPresent()
        }
        // Handles the first request, made below with slot 2001; a success here leads on to showing
        // slot 1022.
        val adCallback = object : AdCallback {
            override fun onAdLoaded(flyweight: AdInstance) {
                AnalyticsTracker.logAdLoaded(StringDecoder.decode("", ""))
                AdLoader.getInstance().showAd(1022)
                lifecycleScope.launch {
                    delay(1000)
                    // The one-second delay runs inside lifecycleScope, so it is cancelled if the
                    // fragment is destroyed before the ad is shown.
                    flyweight.show2(requireActivity(), binding.rootLayout, object : AdStatusListener {
                        override fun onAdShown() {
                            AnalyticsTracker.logAdShown(StringDecoder.decode("", ""))
                        }

                        // A click closes the child dialog and shows slots 1040 (offset by the
                        // dialog margin) and 1020. After five seconds it flushes analytics and,
                        // unless ads are disabled, requests slot 1022 again.
                        override fun onAdClicked() {
                            dialog.dismissAllowingStateLoss()
                            markInitialized()
                            AnalyticsTracker.logAdAction(StringDecoder.decode("", ""))
                            lifecycleScope.launch {
                                AdLoader.getInstance()
                                    .showAd(1040, resources.getDimension(R.dimen.dialog_margin).toInt())
                                AdLoader.getInstance().showAd(1020)
                                delay(5000)
                                AnalyticsSink.getInstance().flush()
                                if(!AppPreferences.isAdDisabled()) {
                                    AnalyticsTracker.logAdRequest(StringDecoder.decode("", ""))
                                    AdLoader.getInstance().requestAd(1022,callback = object : AdCallback{
                                        override fun onAdLoaded(flyweight: AdInstance) {
                                            AnalyticsTracker.logAdLoaded(StringDecoder.decode("", ""))
                                            // The second ad targets whatever activity is current
                                            // when it loads; if there is none, nothing is shown
                                            // and no error is reported.
                                            ActivityTracker.getInstance().currentActivity?.let { activity ->
                                                flyweight.show2(activity, binding.rootLayout, object : AdStatusListener{
                                                    override fun onAdShown() {
                                                        AnalyticsTracker.logAdAction(StringDecoder.decode("", ""))
                                                    }

                                                    override fun onAdClicked() {
                                                        AnalyticsTracker.logAdAction(StringDecoder.decode("", ""))
                                                    }

                                                    override fun onAdError(error: AppError) {}

                                                    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                                                        AnalyticsTracker.logAdReported(StringDecoder.decode("", ""))
                                                    }

                                                })
                                            }
                                        }

                                        override fun onAdFailed() {}

                                    }, scope = lifecycleScope)
                                }
                            }
                        }

                        // Mirrors onAdFailed below: the flow is cut short, so the confirm button
                        // must become clickable again or the dialog would be stuck, since it
                        // cannot be cancelled.
                        override fun onAdError(error: AppError) {
                            dialog.dismissAllowingStateLoss()
                            AdErrorLogger.log("", "", ToastUtil)
                            binding.confirmButton.isClickable = true
                        }

                        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                            AnalyticsTracker.logAdReported(StringDecoder.decode("", ""))
                            // The task depends on the ad price plus the configured extra amount
                            var taskName = StringDecoder.decode("", "")
                            // A missing config counts as 0. For example, a config price of 500000
                            // plus an ad price of 2600000 gives 3100000, which is above 3000000
                            // and selects the second task name; 2400000 would keep the first.
                            if((FirstTaskManager.loadConfig()?.price?:0) + price > 3 * 1000 * 1000) taskName = StringDecoder.decode("", "")
                            TaskManagerImpl.getInstance().runTaskAt(taskName,
                                AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
                            )
                            // Rerunning setupViews starts the task and wallet sync again and
                            // schedules this dialog's dismissal.
                            setupViews()
                        }
                    })
                }
            }

            override fun onAdFailed() {
                dialog.dismissAllowingStateLoss()
                AdErrorLogger.log("", "", ToastUtil)
                binding.confirmButton.isClickable = true
            }
        }

        AnalyticsTracker.logAdRequest(StringDecoder.decode("", ""))
        // The request is tied to lifecycleScope, so its callbacks cannot arrive after the
        // fragment's lifecycle ends.
        AdLoader.getInstance().requestAd(2001,callback = adCallback, scope = lifecycleScope)
    }

    /**
     * Endless pulse of the given views between 1.0x and 1.1x scale.
     */
    private fun createPulseAnimator(vararg buttonViews: View): Animator {
        // With REVERSE and INFINITE repeats, each 500 ms leg goes 1.0→1.1 or back, so one full
        // pulse takes one second and runs until cancel is called.
        return ValueAnimator.ofFloat(1f, 1.1f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                buttonViews.forEach {
                    it.scaleX = value
                    it.scaleY = value
                }
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
        }
    }

    override fun initViews() {
        // Back presses and outside taps are blocked, so the only way out is the confirm flow or
        // the ad callbacks.
        outsideTouchCancelable = false
        isCancelable = false
        val mAd_card_amount = AppSettingsRepository.rewardSystem.amount
        // A multiple of 100 shows a whole-number placeholder: 12800 gives 128, whose length is 3,
        // so buildZeroes(3) is used.
        if(mAd_card_amount % 100 == 0) {
            val len = (mAd_card_amount/100).toString().length
            binding.messageView.setMessage(FirstTaskManager.buildZeroes(len), false)
        } else {
            // Otherwise the amount is divided by 100 as a float and split with the decoded
            // separator. The lengths of the first two parts size the placeholders on either side
            // of the ".".
            val len = (mAd_card_amount.toFloat() / 100).toString().split(StringDecoder.decode("", ""))
            binding.messageView.setMessage(FirstTaskManager.buildZeroes(len[0].length) + "." + FirstTaskManager.buildZeroes(len[1].length),false)
        }
        // Only the exact amount 12800 logs the novice reward event.
        if(mAd_card_amount == 12800) EventTracker.log(R.string.novice_reward)
        val mAd_card_amount1 = mAd_card_amount
        // The sequence runs in order: a 500 ms wait, a 150 ms fade-in of the amount, a 180 ms
        // wait, then a 450 ms scale of the layer through 0.75, 1.1 and 1.0. After that the number
        // rolls, and after another second the pulse and countdown start.
        lifecycleScope.launch {
            delay(500)
            binding.amountView.setVisibleIfPresent()
            ValueAnimator.ofFloat(0.2f, 1f).apply {
                duration = 150
                addUpdateListener {
                    binding.amountView.alpha = it.animatedValue as Float
                }
                addListener(
                    onEnd = {
                        this@RewardDialog2.lifecycleScope.launch {
                            delay(180)
                            binding.layer.setVisibleIfPresent()
                            ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
                                duration = 450
                                interpolator = LinearInterpolator()
                                addUpdateListener {
                                    binding.layer.let {
                                        it.scaleX = (animatedValue as Float)
                                        it.scaleY = (animatedValue as Float)
                                    }
                                }
                                addListener(onEnd = {
                                    if(mAd_card_amount1 % 100 == 0) {
                                        // For amounts that are multiples of 100, the raw amount is
                                        // divided by the repository's multiplier, so the rolled
                                        // value depends on that setting and not on the /100 used
                                        // for the placeholder.
                                        binding.messageView.rollTo((mAd_card_amount1 / AppSettingsRepository.rewardSystem.multiplier).toString())
                                    } else {
                                        val number = mAd_card_amount1.toFloat()
                                        binding.messageView.rollTo((number / AppSettingsRepository.rewardSystem.multiplier).toString())
                                    }
                                    val idletime = 1000L
                                    this@RewardDialog2.lifecycleScope.launch {
                                        delay(idletime)
                                        pulseAnimator = createPulseAnimator(binding.confirmIcon).apply { start() }
                                        binding.countdownView.setVisibleIfPresent()
                                        binding.countdownView.start()

                                        binding.countText.setVisibleIfPresent()
                                        // The countdown starts from 6. A tick of 0 hides the text,
                                        // and every other tick shows the count followed by the
                                        // decoded suffix.
                                        CountdownTimer.startCountdown(
                                            6,
                                            scope = this@RewardDialog2.lifecycleScope,
                                            onTick = { count ->
                                                if (count == 0) {
                                                    binding.countText.setGoneIfPresent()
                                                } else {
                                                    binding.countText.text = "${count}" + StringDecoder.decode("", "")
                                                }
                                            },
                                            onFinish = {
                                                binding.confirmButton.let {
                                                    // The isClickable check stops a second ad flow from
                                                    // starting when the user has already tapped, since
                                                    // the click handler clears it first.
                                                    if (it.isClickable) it.performClick()
                                                }
                                            }
                                        )
                                    }
                                })
                                start()
                            }
                        }
                    }
                )
                start()
            }
        }

        // The handler clears clickability before anything else, so a double tap, or the countdown
        // firing after a tap, cannot start two ad requests.
        binding.confirmButton.setOnClickListener {
            it.isClickable = false
            pulseAnimator?.cancel()
            binding.countdownView.setGoneIfPresent()
            showAdDialog()
        }
        // These repeat the settings at the top of the method, so the dialog stays non-cancelable
        // even after the listener setup.
        outsideTouchCancelable = false
        isCancelable = false
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRewardBinding {
        // Passing false leaves attaching the root view to the fragment machinery; the view is not
        // added to the container here.
        return DialogRewardBinding.inflate(inflater, container, false)
    }
}
