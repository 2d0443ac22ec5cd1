/*
 * Shows a full-screen reward dialog that offers a rewarded ad, tracks cash toward a target of 5,
 * and shows the coins earned for its task position. initViews sets up the animations, a banner in
 * adFrame, the click handlers and two event-bus observers. The watch button requests slot 2000
 * with this fragment as callback, so onAdLoaded, onAdReported and the other callbacks below carry
 * that flow on. A TaskPositionReward with the same position leads to showCoins, first through an
 * ad from adSlotId when one is available. A once-per-second focus poll and the countdown's own
 * ticks resume or pause countdownInterval through updateFocus.
 */
package app.ads3

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import ads.load.AdLoader
import app.ads4.AdEvent
import app.animation.ViewAnimations
import app.dialog.base.AppResources
import app.error.AppError
import app.reward.WalletManager
import app.reward.task.TaskManagerImpl
import app.util2.AppContextHolder
import app.util2.ToastUtil
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import task.reward.TaskPositionReward
import task.reward.TaskRewardAmount
import databinding.BalanceStore
import CyroLix.AnalyticsTracker
import CalsaBex.AdErrorLogger
import app.logging.LogManager
import eventbus.EventBus as EventBusCore
import eventbus.ServiceLocator as ServiceRegistry

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.timer.Interval
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 激励视频
 */
class RewardDialogFragment2 : BaseRewardFragment<BalanceStore>(), AdCallback,
    AdStatusListener {

    /**
     * A dim amount of 0 leaves the content behind undimmed; with the MATCH_PARENT width and height
     * below, the dialog covers the whole screen.
     */
    override fun getDimAmount(): Float = 0f

    /**
     * Slot of the extra ad shown before the coins for a matching TaskPositionReward; if this is
     * null, or the loader has no ad of this slot, the coins are shown directly.
     */
    var adSlotId: Int? = null

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    private var started = false

    /**
     * 任务位置
     */
    private val taskPosition: String by lazy {
        // The first read caches the value, so a read before the arguments are set would keep the
        // fallback; without arguments, novice also falls back to false.
        arguments?.getString("taskPosition") ?: ""
    }

    private val novice: Boolean by lazy {
        arguments?.getBoolean("novice") ?: false
    }

    /**
     * Built on first use, which is the first updateFocus call; each tick calls updateFocus(true)
     * and finish calls updateFocus(false).
     */
    private val countdownInterval by lazy {
        Interval(4, 1, TimeUnit.SECONDS).apply {
            subscribe {
                updateFocus(true)
                // A tick value of 2 gives seconds 3 and a 75 percent bar, and that same tick
                // reveals the close button half a second later; a value of 0 or less forces the
                // bar to 100.
                val seconds = it + 1
                binding.progressBar.progress = (seconds * 25).toInt()
                if (it <= 0L) {
                    binding.progressBar.progress = 100
                }
                // 倒计时结束显示时关闭按钮
                if (seconds.toInt() == 3) {
                    lifecycleScope.launch {
                        delay(500)
                        setVisibleIfPresent(binding.closeButton)
                    }
                }
            }.finish {
                binding.progressBar.progress = 100
                updateFocus(false)
            }
        }
    }

    var firstResume = true

    /**
     * Logs the click and asks the loader to show slot 1041 at the slot-height dimension; the app
     * context is asserted non-null.
     */
    override fun onAdClicked() {
        AnalyticsTracker.logAdClick(screenName + "")
        AdLoader.getInstance().showAd(1041, AppContextHolder.appContext!!.resources.getDimension(AppResources.DimenIds.adSlotHeight).toInt(), 0)
    }

    /**
     * Answers the watch-button request for slot 2000: after logging and notifying the host, the ad
     * is shown in adContainer with this fragment as status listener, so its onAdReported and
     * onAdShown arrive here; nothing is shown if the fragment has no activity.
     */
    override fun onAdLoaded(ad: AdInstance) {
        AnalyticsTracker.logAdLoad(screenName + "")
        requestHostSheetOne()
        activity?.also {
            ad.show2(it, binding.adContainer, this)
        }
    }

    /**
     * A failure also calls requestHostSheetOne, so the host is notified whether the load succeeds
     * or fails.
     */
    override fun onAdFailed() {
        ToastUtil.showToast("")
        requestHostSheetOne()
    }

    override fun onAdError(error: AppError) {
        AdErrorLogger.log("", "", ToastUtil)
    }

    /**
     * The report fields are packed into an AdEvent, and the task registered for taskPosition is
     * run with it.
     */
    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        AnalyticsTracker.logAdReport(screenName + "")
        showHostHint("")
        TaskManagerImpl.runTaskAt(taskPosition, AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
    }

    override fun onAdShown() {
    }

    override fun getScreenName(): String =
         if (novice) "" else ""

    override fun initViews() {
        started = true
        dialog?.window?.setType(99)
        // Slots 2000 and 1020 are preloaded ahead of the watch-button request for 2000.
        AdLoader.getInstance().preloadAd(2000)
        AdLoader.getInstance().preloadAd(1020)
        // Outside taps and back can't close the dialog, so the close button is the in-dialog way
        // to dismiss it.
        setOutsideTouchCancelable(false)
        isCancelable = false
        // 脉冲动画
        val pulseAnimator = ViewAnimations.createPulseAnimator(binding.watchButton)
        // 手势扫动动画
        val handAnimator = ViewAnimations.createHandWaveAnimator(binding.handLeft, binding.handRight)
        // Pulse and hand animators are only created above and are started from this enter
        // animation's end listener.
        ViewAnimations.createDialogEnterAnimator(binding.animLayer).apply {
            // 入场动画结束后播放脉冲和手势动画
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    pulseAnimator.start()
                    handAnimator.start()
                }
            })
            start()
        }
        // 延迟显示关闭按钮
        lifecycleScope.launch {
            delay(3500)
            setVisibleIfPresent(binding.closeButton)
        }
        // Slot 1041 goes into adFrame at the slot width with no status listener, so it produces no
        // callbacks here; a failed load is ignored.
        AdLoader.getInstance().loadAd(1041, resources.getDimension(AppResources.DimenIds.adSlotWidth).toInt(), 0, object : AdCallback {
            override fun onAdLoaded(ad: AdInstance) {
                activity?.also {
                    ad.show2(it, binding.adFrame, null)
                }
            }

            override fun onAdFailed() {
            }
        }, scope = lifecycleScope)
        binding.watchButton.setOnClickListener { onWatchClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        // Integer division toward the target of 5: 3 cash gives 3*100/5 = 60 percent; 4 gives 80.
        val cashNum = WalletManager.getCachedCash()
        binding.progressBar.progress = cashNum * 100 / 5
        binding.progressText.text = getString(AppResources.StringIds.progressFormat, cashNum, 5)

        // At 5 or more the hint is cleared; otherwise it shows what is left, e.g. 2 cash gives 3.
        if (cashNum >= 5) {
            binding.hintText.text = ""
        } else {
            val string = getString(AppResources.StringIds.coinsLeftFormat, (5 - cashNum).coerceAtLeast(0))
            val text = SpannableString(string)
            val color = Color.parseColor("")
            // Both clickable spans only recolor parts of the hint; their onClick bodies are empty.
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                }
            }, 2, text.indexOf(""), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color2 = Color.parseColor("")
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color2
                }
            }, text.indexOf("") + 3, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.hintText.text = text
        }

        // After a cash reward, the cached wallet value is re-read, and the bar, text and hint are
        // refreshed.
        ServiceRegistry.get(EventBusCore::class.java).observeEvent(this, TaskRewardAmount::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { _: TaskRewardAmount ->
            //领取现金后展示
            lifecycleScope.launch {
                val currentCash = WalletManager.getCachedCash()
                binding.progressBar.progress = currentCash * 100 / 5
                binding.progressText.text = getString(AppResources.StringIds.progressFormat, currentCash, 5)
                binding.hintText.text = ""
            }
        }

        // Every reward event re-checks the target of 5, but only events for this fragment's
        // taskPosition show coins.
        ServiceRegistry.get(EventBusCore::class.java).observeEvent(this, TaskPositionReward::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { event: TaskPositionReward ->
            lifecycleScope.launch {
                if (WalletManager.getCachedCash() >= 5) {
                    binding.hintText.text = ""
                }
            }
            if (event.taskPosition == taskPosition) {
                // The coins are shown after the extra ad loads or fails, so they appear in every
                // branch.
                if (adSlotId != null && AdLoader.getInstance().hasAdWithSize(adSlotId!!, 0, 0)) {
                    AdLoader.getInstance().requestAd(adSlotId!!, callback = object : AdCallback {
                        override fun onAdLoaded(ad: AdInstance) {
                            activity?.also {
                                ad.show2(it, binding.adContainer, null)
                            }
                            showCoins(event.taskReward)
                        }

                        override fun onAdFailed() {
                            showCoins(event.taskReward)
                        }
                    }, scope = lifecycleScope)
                } else {
                    showCoins(event.taskReward)
                }
            }
        }

        // Every second the countdown is resumed only while the dialog is showing and its decor
        // view has window focus, and paused otherwise; repeatOnLifecycle stops the loop below
        // CREATED.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                while (isActive) {
                    delay(1000)
                    updateFocus(dialog != null && dialog!!.isShowing && dialog!!.window != null && dialog!!.window!!.peekDecorView().hasWindowFocus())
                }
            }
        }
    }

    /**
     * launchWhenResumed holds the block until the fragment is resumed; beforeHand is visible for 2
     * seconds, then hidden, with the coin count set both times.
     */
    fun showCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            setVisibleIfPresent(binding.beforeHand)
            binding.showRew2.text = ""
            binding.showRew3.text = "$coinNum"
            delay(2000)
            setGoneIfPresent(binding.beforeHand)
            binding.showRew2.text = ""
            binding.showRew3.text = "$coinNum"
        }
    }

    private fun onWatchClick(v: View) {
        // The button disables itself so a second tap can't start another request; nothing shown
        // re-enables it.
        v.isClickable = false
        notifyHostDismissOne()
        AnalyticsTracker.logAction(screenName + "")
        AnalyticsTracker.logWatch(screenName + "")
        AdLoader.getInstance().requestAd(2000, callback = this, scope = lifecycleScope)
    }

    /**
     * Hides the close button before dismissing, which leads to onDismiss.
     */
    private fun onCloseClick(v: View) {
        AnalyticsTracker.logAction(screenName + "")
        setGoneIfPresent(binding.closeButton)
        dismissAllowingStateLoss()
    }

    fun updateFocus(focused: Boolean) {
        if (focused) {
            LogManager.e("")
            countdownInterval.resume()
        } else {
            LogManager.e("")
            countdownInterval.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }

    /**
     * Every dismissal posts a NoviceFlag carrying the novice argument.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ServiceRegistry.get(EventBusCore::class.java).postEvent(NoviceFlag::class.java.name, NoviceFlag(novice), 0L)
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BalanceStore {
        return BalanceStore.inflate(inflater, container, false)
    }

    companion object {
        //领取成功提示展示需要任务位置
        fun newInstance(taskPosition: String, novice: Boolean = false): RewardDialogFragment2 {
            return RewardDialogFragment2().apply {
                arguments = Bundle().apply {
                    putString("taskPosition", taskPosition)
                    putBoolean("novice", novice)
                }
            }
        }
    }

}
