package app.ads3

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import ads.load.AdLoader
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import CyroLix.AnalyticsTracker
import app.animation.ViewAnimations
import app.battery.BatteryEvent
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.RewardDialogs
import app.error.AppError
import app.ads4.AdEvent
import app.launch.VendorHelper
import app.reward.task.TaskManagerImpl
import app.util2.AppContextHolder
import app.util2.CountdownTimer
import app.util2.ToastUtil
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import BelviTo.CountUpdateListener
import task.reward.TaskPositionReward
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Full-screen, non-cancelable dialog that plays entry, pulse and spin animations and runs a short
 * countdown. A tap on the loading icon either dismisses the dialog and opens auto-start settings,
 * or requests an ad through AdLoader. The dialog itself receives the load results and, once an ad
 * is shown, the status callbacks.
 */
class AdLoadingDialog : BaseBindingDialogFragment<BatteryEvent>(),
    AdCallback,
    AdStatusListener {

    /**
     * Read from the arguments in initViews. When true, tapping the icon dismisses the dialog
     * instead of requesting an ad, and this flag also takes priority in getScreenName.
     */
    private var dismissOnSkip: Boolean = false

    private var showAdAfterLoad: Boolean = false

    override fun getHeight(): Int = -1
    override fun getWidth(): Int = -1

    override fun getDimAmount(): Float = 0.0F

    /**
     * dismissOnSkip is checked first, so it wins when both flags are true. Before initViews runs,
     * both flags are false and the else branch is returned.
     */
    override fun getScreenName(): String {
        return when {
            dismissOnSkip -> StringDecoder.decode("", "")

            showAdAfterLoad -> StringDecoder.decode("", "")

            else -> StringDecoder.decode("", "")
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BatteryEvent {
        return BatteryEvent.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Both keys must match the ones written in newInstance. A missing key falls back to false.
        dismissOnSkip = requireArguments().getBoolean(StringDecoder.decode("", ""), false)
        showAdAfterLoad = requireArguments().getBoolean(StringDecoder.decode("", ""), false)

        // Together these keep the dialog open on outside touches and back presses, so only the
        // buttons, callbacks or events below close it.
        setOutsideTouchCancelable(false)
        setCancelable(false)

        // 创建呼吸动画
        val iconPulse = ViewAnimations.createPulseAnimator(binding.loadingIcon)
        // Given one value, the animator runs from 0 to 360, so the spinner turns once every 3000
        // ms and restarts forever.
        val spinnerAnim = ValueAnimator.ofFloat(360f).apply {
            addUpdateListener { animator -> binding.spinner.rotation = animator.animatedValue as Float }
            interpolator = LinearInterpolator()
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        // 对话框入场动画
        val cardEnter = ViewAnimations.createDialogEnterAnimator(binding.dialogLayer)

        cardEnter.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The pulse, the spin and the showAd call start only when the enter animation ends. If
            // that animation is cancelled, none of them start.
            override fun onAnimationEnd(animation: Animator) {
                // 开始呼吸与旋转动画
                iconPulse.start()
                spinnerAnim.start()
                AdLoader.lazyInstance.showAd(2001)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        cardEnter.start()

        lifecycleScope.launch {
            // The launch runs in this fragment's lifecycleScope, so the delayed start is dropped
            // if the scope is cancelled first.
            delay(250)
            // Over 1200 ms the value accelerates from 0 to 6.66. CountUpdateListener writes each
            // value, with the prefix, into countText.
            val acquireCountAnim =
                ValueAnimator.ofFloat(0f, 6.66f)
                    .setDuration(1200).apply {
                        val prefixed = StringDecoder.decode("", "") + StringDecoder.decode(
                            "",
                            ""
                        ) + ""
                        interpolator = AccelerateInterpolator()
                        addUpdateListener(CountUpdateListener(binding.countText, prefixed))
                    }
            acquireCountAnim.start()
        }

        val countCycle = 4
        // times is decremented after each tick. If periodicTicks emits count times, the text reads
        // 4, 3, 2, 1.
        var times = countCycle
        CountdownTimer.instance.periodicTicks(
            intervalInMillis = 1.toDuration(DurationUnit.SECONDS),
            count = times
        ).onEach {
            binding.countdownText.text = getString(AppResources.string.countdownFormat, times)
            times--
        }.onCompletion { cause ->
            if (cause != null) return@onCompletion
            binding.closeButton.setVisibleIfPresent()
            setOutsideTouchCancelable(false)
            setCancelable(false)
            if (binding.loadingIcon.isClickable) binding.loadingIcon.performClick()
        }.launchIn(lifecycleScope)

        binding.loadingIcon.setOnClickListener {
            // Clearing this blocks repeated taps and the countdown's automatic click. Only
            // onAdFailed sets it back to true.
            it.isClickable = false
            if (dismissOnSkip) {
                val arg = StringDecoder.decode("", "")
                AnalyticsTracker.logAction(arg)
                dismissAllowingStateLoss()
                VendorHelper.launchAutoStartSettings(AppContextHolder.appContext!!, StringDecoder.decode("", ""))
            } else {
                AnalyticsTracker.logAction(StringDecoder.decode("", ""))
                notifyHostDismissOne()
                // The result comes back through onAdLoaded, onAdError or onAdFailed of this class.
                AdLoader.lazyInstance.requestAd(
                    2000,
                    callback = this,
                    scope = lifecycleScope
                )
            }
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The observer is tied to this fragment's lifecycle at STARTED and is delivered on
        // Main.immediate.
        val eventBus = ServiceRegistry.serviceLocator.get(EventBus::class.java)
        eventBus.observeEvent(
            this,
            TaskPositionReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: TaskPositionReward ->
            if (event.taskPosition == StringDecoder.decode("", "")) {
                // The reward dialog is shown on the activity's fragment manager, so it stays up
                // after this dialog dismisses itself a few lines later.
                val rewardDialog = RewardDialogs.createCoinTask(event.taskReward)
                rewardDialog.show(
                    requireActivity().supportFragmentManager,
                    StringDecoder.decode("", "")
                )
                requestHostSheetOne()
                requestHostSheetTwo()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onAdLoaded(adFlyweight: AdInstance) {
        requestHostSheetOne()
        // Passing this as the listener routes onAdShown, onAdClicked and onAdReported back to this
        // dialog.
        adFlyweight.show2(requireActivity(), binding.root, this)
    }

    /**
     * Unlike onAdFailed, this path leaves the icon unclickable, so the user cannot retry from the
     * icon.
     */
    override fun onAdError(adError: AppError) {
        ToastUtil.instance.showToast(StringDecoder.decode("", ""))
        requestHostSheetTwo()
        requestHostSheetOne()
    }

    override fun onAdFailed() {
        ToastUtil.instance.showToast(StringDecoder.decode("", ""))
        // Re-enabling the icon lets the user tap it again to retry the request.
        binding.loadingIcon.isClickable = true
        requestHostSheetOne()
    }

    override fun onAdShown() {
    }

    override fun onAdClicked() {
    }

    /**
     * After the host calls, every reported field except requestId is packed into an AdEvent and
     * passed to TaskManagerImpl.
     */
    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        requestHostSheetOne()
        showHostHint(StringDecoder.decode("", ""))
        TaskManagerImpl.runTaskAt(
            StringDecoder.decode("", ""),
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }

    companion object {
        /**
         * isO and isOAttach are stored under the two argument keys that initViews reads back into
         * the dialog's flags.
         */
        fun newInstance(isO: Boolean, isOAttach: Boolean): AdLoadingDialog {
            return AdLoadingDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.decode("", ""), isO)
                    putBoolean(StringDecoder.decode("", ""), isOAttach)
                }
            }
        }
    }
}
