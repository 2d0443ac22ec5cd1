/*
 * Runs a full-screen reward dialog that plays an entrance animation chain, offers a rewarded ad,
 * and reports the coin amount once it closes. initViews reads the amount and task position from
 * the arguments and starts a fade-in. When each animation ends, its listener starts the next one:
 * a layer pulse, then a coin fade, and finally the wallet progress and reward-text collectors. The
 * reward button requests ad 2000 with the fragment itself as the callback. A loaded ad is shown in
 * dialogLayout, and its report sends an AdEvent to the task manager for this task position. A
 * TaskPositionReward event for the same position replaces coinNum after 250 ms, and onDismiss
 * posts the final coinNum as a Coins event after the animated shrink.
 */
package app.ads3

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads4.AdEvent
import app.helper.ActivityHelper
import app.dialog.base.AppResources
import app.error.AppError
import app.reward.AdStateSource
import app.marker2.Placeholder
import app.reward.task.AnalyticsCenter
import app.reward.task.Coins
import app.util2.AppContextHolder
import app.util2.setGoneIfPresent
import app.util2.setInvisibleIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder as Strings
import databinding.RewardDialogBinding
import eventbus.EventBus
import eventbus.ServiceLocator as EventBusProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import task.reward.TaskPositionReward
import app.util.ToastHelper
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.animation.LinearInterpolator
import app.reward.task.TaskManagerImpl
import kotlinx.coroutines.delay
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.reward.ItemEntity
import app.reward.WalletManager
import BelviTo.ColorClickableSpan
import app.util3.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector
import app.reward.isDone as selected

/**
 * 广告激励弹窗
 */
class RewardDialogFragment : BaseRewardFragment<RewardDialogBinding>(), AdCallback, AdStatusListener {

    companion object {
        /**
         * Fragment 工厂
         */
        fun newInstance(coinNum: Int, taskPosition: String? = null): RewardDialogFragment {
            val fragment = RewardDialogFragment()
            val arguments = Bundle()
            // The int and string keys here must match the ones initViews reads back with getInt
            // and getString; otherwise the dialog starts with an amount of 0 and the fallback task
            // position.
            arguments.putInt(Strings.hi("", ""), coinNum)
            arguments.putString(Strings.hi("", ""), taskPosition)
            fragment.arguments = arguments
            return fragment
        }
    }


    /**
     * Set from the arguments in initViews and overwritten by applyReward when this task's reward
     * event arrives. Whatever value it holds at dismissal is posted as Coins in onDismiss.
     */
    private var coinNum = 0      // 奖励金额
    private val coinNum1: Int get() = coinNum  // the reward amount, as the text collector reads it
    private fun applyReward(reward: Int) { coinNum = reward }  // the task's reward replaces the shown amount
    /**
     * Each TaskPositionReward event is compared against this, so only this task's reward is
     * applied. It is also passed to runTaskAt when an ad is reported.
     */
    private var taskPosition = ""  // 任务唯一标识

    /**
     * 广告状态更新
     */
    override fun onAdReported(uuid: String
                              , slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        // Reached through the ad shown in onAdLoaded. The task at taskPosition gets an AdEvent
        // built from these values, without requestId. Then both wallet collectors start again,
        // each as a new coroutine in lifecycleScope.
        showHostHint(Strings.hi("", ""))
        AnalyticsCenter.TaskManagerImpl.runTaskAt(taskPosition , AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
        // 收集广告事件
        collectAdEvents()
        // 收集激励状态事件
        collectRewardStates()
    }

    override fun onAdShown() {

    }

    override fun onAdClicked() {
        // The ad height dimension is converted to pixels, and toInt truncates any fraction before
        // showAd is called with id 1040.
        AdLoader.lazyInstance.showAd(1040,resources.getDimension(AppResources.DimenIds.adHeight).toInt(),0)
    }

    /**
     * 广告加载成功
     */
    override fun onAdLoaded(adFlyweight: AdInstance) {
        // This is the ad requested by the reward button. The loading view becomes invisible rather
        // than gone, so it keeps its space. The ad renders into dialogLayout and reports its
        // status to this fragment, which leads to onAdReported.
        requestHostSheetOne()
        binding.loadingView.setInvisibleIfPresent()  // 隐藏加载占位图
        adFlyweight.show2(requireActivity(), binding.dialogLayout, this)  // 显示广告
    }

    /**
     * 广告加载失败
     */
    override fun onAdError(adError: AppError) {
        // Both failure callbacks show the same toast and call requestHostSheetOne, the same call
        // onAdLoaded makes on success.
        ToastHelper.showShort(Strings.hi("", ""))
        requestHostSheetOne()
    }

    /**
     * 广告加载失败
     */
    override fun onAdFailed() {
        // Same handling as onAdError, for failures that arrive without an AppError.
        ToastHelper.showShort(Strings.hi("", ""))
        requestHostSheetOne()
    }

    override fun getScreenName(): String =
        Strings.hi("", "")

    /**
     * 弹窗显示，布局参数配置
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Dims the window behind the dialog to 90 percent.
     */
    override fun getDimAmount(): Float = .9f

    /**
     * ViewBinding 初始化
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    /**
     * 弹窗关闭动画
     */
    override fun dismissAllowingStateLoss() {
        // Every close through this method first shrinks dialogLayout from scale 1 to 0 over 300
        // ms. The base class dismissal runs only from onAnimationEnd, so onDismiss fires after the
        // shrink has finished.
        binding.closeButton.setInvisibleIfPresent()  // 隐藏关闭按钮
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0f)  // 缩小动画
        scaleAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.dialogLayout.scaleX = value
            binding.dialogLayout.scaleY = value
        }
        scaleAnimator.duration = 300
        scaleAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // ValueAnimator also calls onAnimationEnd after a cancel, so a cancelled shrink
                // still dismisses the dialog.
                super@RewardDialogFragment.dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scaleAnimator.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs after the shrink. It notifies rewardListener, then posts the current coinNum as
        // Coins, a Placeholder, and NoviceFlag(false) on the event bus, each with 0L as the last
        // argument, before the base class finishes.
        rewardListener?.onReward()
        EventBusProvider.getViewModel(EventBus::class.java).postEvent(Coins::class.java.name, Coins(coinNum), 0L)
        EventBusProvider.getViewModel(EventBus::class.java).postEvent(Placeholder::class.java.name, Placeholder(), 0L)
        EventBusProvider.getViewModel(EventBus::class.java).postEvent(NoviceFlag::class.java.name, NoviceFlag(false), 0L)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so full-screen mode is restored each time the fragment
        // returns to the foreground.
        ActivityHelper.setFullScreen(requireActivity(),true)
    }

    /**
     * 页面初始化
     */
    override fun initViews() {
        // getInt falls back to 0 when the key is missing, and the elvis operator covers a null
        // arguments Bundle.
        coinNum = arguments?.getInt(Strings.hi("", "")) ?: 0

        // 获取当前任务ID
        taskPosition = arguments?.getString(Strings.hi("", "")) ?: Strings.hi("", "")
        // With both of these switched off, touching outside or pressing back does not close the
        // dialog. The close button goes through the animated dismissAllowingStateLoss instead.
        setOutsideTouchCancelable(false)  //点击其余地方不允许退出
        setCancelable(false)



        // 初始化启动动画
        lifecycleScope.launch{
            // First step of the entrance chain: contentView fades from alpha 0.1 to 1 over 300 ms,
            // and PulseLaunchListener continues the chain when the fade ends.
            binding.contentView.setVisibleIfPresent()  // 显示内容
            val growthAnimator = ValueAnimator.ofFloat(0.1f, 1f)
            growthAnimator.duration = 300
            growthAnimator.addUpdateListener { animation ->
                binding.contentView.alpha = animation.animatedValue as Float
            }
            growthAnimator.addListener(PulseLaunchListener(this@RewardDialogFragment))
            growthAnimator.start()  // 启动动画
        }


        // Calls showAd with id 2000 at startup, the same id the reward button later requests with
        // this fragment as the callback.
        AdLoader.lazyInstance.showAd(2000)


        // The click lambda below captures this variable, so the timestamp persists between clicks.
        var lastClickTime: Long = 0

        // 领取按钮点击事件，700ms 内的重复点击忽略
        binding.rewardButton.setOnClickListener {
            // Debounce on the monotonic clock. After a click accepted at 10,000 ms, a tap at
            // 10,500 ms is ignored because only 500 ms have passed. A tap at 10,800 ms is
            // accepted. The first tap passes once more than 700 ms have elapsed since boot.
            if (SystemClock.elapsedRealtime() - lastClickTime > 700) {
                lastClickTime = SystemClock.elapsedRealtime()
                // The host is notified before the request goes out. The result comes back through
                // this fragment's onAdLoaded, onAdError or onAdFailed, within lifecycleScope.
                notifyHostDismissOne()
                AdLoader.lazyInstance.requestAd(2000, callback = this, scope = lifecycleScope)
            }
        }

        // 关闭按钮点击事件
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 注册任务奖励事件
        EventBusProvider.getViewModel(EventBus::class.java).observeEvent(
            this,
            TaskPositionReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { taskPositionReward: TaskPositionReward ->
            // 过滤自身任务事件
            if (taskPositionReward.taskPosition == taskPosition) {
                // Events are observed while the fragment is at least STARTED, on
                // Dispatchers.Main.immediate. Only a reward for this dialog's taskPosition gets
                // here. The host sheets are requested first; then delayedTextUpdate replaces
                // coinNum and redraws coinText.
                requestHostSheetTwo()
                requestHostSheetOne()
              lifecycleScope.launch{
                   delayedTextUpdate(taskPositionReward)
                }
            }
        }
    }

    /**
     * 在广告容器中加载并显示广告
     */
    fun loadContainerAd() {
        // Requests a second ad, id 1041, sized to the ad height dimension. A successful load shows
        // adContainer and routes the ad's status to AdEventListener. A failed load leaves the
        // container untouched.
        AdLoader.lazyInstance.requestAd(
            1041,
            resources.getDimension(AppResources.DimenIds.adHeight).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    binding.adContainer.setVisibleIfPresent()
                    AdLoader.lazyInstance.showAd(
                        1041,
                        AppContextHolder.context!!.resources.getDimension(AppResources.DimenIds.adHeight).toInt(),
                        0
                    )
                    adFlyweight.show2(requireActivity(), binding.adContainer, AdEventListener(this@RewardDialogFragment))
                }

                override fun onAdFailed() {}
            },
            lifecycleScope
        )
    }

    fun collectAdEvents() {
        // Each call launches a new collection of loadAllItems in lifecycleScope, which is
        // cancelled with the fragment's lifecycle. Both collectors start from the animation chain
        // and again from onAdReported, so several collectors can run side by side.
        lifecycleScope.launch {
            AdStateSource.withdrawItemDao().loadAllItems().collect(ProgressAnimationCollector(this@RewardDialogFragment))
        }
    }

    fun collectRewardStates() {
        lifecycleScope.launch {
            // Same flow as collectAdEvents, rendered by RewardTextCollector into the target amount
            // and the shortfall text.
            AdStateSource.withdrawItemDao().loadAllItems().collect(RewardTextCollector(this@RewardDialogFragment))
        }
    }

    private suspend fun RewardDialogFragment.delayedTextUpdate(taskCompletedMessage: TaskPositionReward) {
        // Waits 250 ms in the coroutine, then stores the task's reward. coinText then shows
        // coinNum divided by the task manager's weight, the same formula PulseLaunchListener uses.
        delay(250)
        applyReward(taskCompletedMessage.taskReward)
        binding.coinText.text =
            (coinNum / TaskManagerImpl.instance.localManager.weight).toString()
    }

    /**
     * Drives the six coin views. It reads the value of the animator it was built with, which is
     * the one it is registered on in PulseChainListener, so all six views share one alpha.
     */
    class ViewAlphaListener(val fragment:RewardDialogFragment, val animator:ValueAnimator):AnimatorUpdateListener{
        override fun onAnimationUpdate(animation: ValueAnimator) {
            fragment.binding.coinLeft.alpha = animator.animatedValue as Float
            fragment.binding.coinCenter.alpha = animator.animatedValue as Float
            fragment.binding.coinRight.alpha = animator.animatedValue as Float
            fragment.binding.coinInner.alpha = animator.animatedValue as Float
            fragment.binding.coinOuter.alpha = animator.animatedValue as Float
            fragment.binding.coinBottom.alpha = animator.animatedValue as Float
        }
    }


    /**
     * Scales layer uniformly on both axes from its own animator's value.
     */
    class LayerScaleListener(val fragment:RewardDialogFragment, val animator:ValueAnimator):AnimatorUpdateListener{
        override fun onAnimationUpdate(animation: ValueAnimator) {
            fragment.binding.layer.scaleX = animator.animatedValue as Float
            fragment.binding.layer.scaleY = animator.animatedValue as Float
        }
    }

    // Once the previous animation ends, refreshes the coin text and starts the layer pulse.
    class PulseLaunchListener(val fragment: RewardDialogFragment):AnimatorListener{
        override fun onAnimationStart(animation: Animator) { }

        override fun onAnimationEnd(animation: Animator) {
            // The pulse keyframes are evenly spaced. Over 600 ms with a linear interpolator, layer
            // grows from 0.75 to 1.1 by 300 ms, then settles at 1.0 at 600 ms.
            fragment.lifecycleScope.launch {
                with(fragment){
                 binding.coinText.text =
                    (coinNum / TaskManagerImpl.instance.localManager.weight).toString()
                binding.layer.setVisibleIfPresent()
                val pulseAnimator: ValueAnimator =
                    ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
                        duration = 600
                        interpolator = LinearInterpolator()
                        addUpdateListener(LayerScaleListener(fragment,this))
                        addListener(PulseChainListener(fragment))
                        start()
                    }
                }
            }
        }


        override fun onAnimationCancel(animation: Animator) { }

        override fun onAnimationRepeat(animation: Animator) { }
    }

    class PulseChainListener(val fragment:RewardDialogFragment):AnimatorListener{
        override fun onAnimationStart(animation: Animator) { }

        /**
         * Third step of the chain. It starts the wallet progress animation through
         * collectAdEvents, reveals coinIcon, and fades the coin views from 0.3 to 1 in 150 ms.
         * PulseEndListener follows.
         */
        override fun onAnimationEnd(animation: Animator) {
            with(fragment){
                collectAdEvents()
                binding.coinIcon.setVisibleIfPresent()
                val alphaAnimator: ValueAnimator =
                    ValueAnimator.ofFloat(0.3f, 1.0f).apply {
                        duration = 150
                        addUpdateListener(ViewAlphaListener(fragment,this))
                        addListener(PulseEndListener(fragment))
                        start()
                    }
            }
        }

        override fun onAnimationCancel(animation: Animator) { }

        override fun onAnimationRepeat(animation: Animator) { }
    }

    class PulseEndListener(val fragment:RewardDialogFragment):AnimatorListener{
        override fun onAnimationStart(animation: Animator) { }

        /**
         * Last step of the chain, so countText and rewardText are filled only after all three
         * animations end, unless onAdReported starts the collector sooner.
         */
        override fun onAnimationEnd(animation: Animator) {
            with(fragment){
                collectRewardStates()
            }
        }

        override fun onAnimationCancel(animation: Animator) { }

        override fun onAnimationRepeat(animation: Animator) { }
    }

    /**
     * Receives the container ad's status from loadContainerAd. Both an error and a report set
     * adContainer to GONE, so afterwards the container takes no space.
     */
    class AdEventListener(private val fragment: RewardDialogFragment) : AdStatusListener {
        override fun onAdShown() {}

        override fun onAdClicked() {}

        override fun onAdError(adError: AppError) {
            fragment.binding.adContainer.setGoneIfPresent()
        }

        override fun onAdReported(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
            fragment.binding.adContainer.setGoneIfPresent()
        }
    }

    class ProgressAnimationCollector(private val fragment: RewardDialogFragment) : FlowCollector<List<ItemEntity>> {
        override suspend fun emit(value: List<ItemEntity>) {
            startProgressAnimation(value)
        }

        suspend fun startProgressAnimation(resList: List<ItemEntity>) {
            // The emitted list is not read here. Example: a pending value of 2500 at a coin rate
            // of 1000 gives 2.5, truncated to 2. The bar resets to 0 and climbs to 2 over 1000 ms
            // with deceleration.
            val localCoinBalance = WalletManager.pendingFlow.value.toFloat()
            val coinBalance = localCoinBalance / TaskManagerImpl.instance.getCoinRate()
            val startProgress = coinBalance.toInt()
            fragment.binding.progressBar.progress = startProgress * 0
            val animator = ValueAnimator.ofInt(0, startProgress)
            animator.duration = 1000L
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener { animation ->
                updateProgressFromAnimator(fragment, animation)
            }
            animator.addListener(ProgressAnimatorListener(fragment))
            animator.start()
        }

        companion object {
            fun updateProgressFromAnimator(fragment: RewardDialogFragment, animation: ValueAnimator) {
                val animatedValue = animation.animatedValue as Int
                // ProgressBar clamps this value to its max, which RewardTextCollector sets to
                // targetCash.
                fragment.binding.progressBar.progress = animatedValue
            }
        }

        class ProgressAnimatorListener(private val fragment : RewardDialogFragment) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // empty
            }

            /**
             * Shows rewardContainer once the climb ends. Because onAnimationEnd also follows a
             * cancel, the container appears in that case too.
             */
            override fun onAnimationEnd(animation: Animator) {
                fragment.binding.rewardContainer.setVisibleIfPresent()
            }

            override fun onAnimationCancel(animation: Animator) {
                // empty
            }

            override fun onAnimationRepeat(animation: Animator) {
                // empty
            }
        }
    }


    class RewardTextCollector(private val fragment: RewardDialogFragment) : FlowCollector<List<ItemEntity>> {
        override suspend fun emit(value: List<ItemEntity>) {
            renderRewardText(value)
        }

        suspend fun renderRewardText(resList: List<ItemEntity>) {
            // The first item marked done becomes the target. With no such item, or an empty list,
            // nothing on screen changes.
            val targetRes = resList.firstOrNull { it.selected } ?: return
            val targetCoin = targetRes.amount
            val taskManager = TaskManagerImpl.instance
            // The amount is divided by the rate truncated to Int. An amount of 3000 at a rate of
            // 1000 gives a target of 3, which countText shows.
            val targetCash = targetCoin / taskManager.getCoinRate().toInt()
            fragment.binding.countText.text = targetCash.toString()
            val localCoinBalance = WalletManager.pendingFlow.value.toFloat()
            val coinBalance = localCoinBalance / taskManager.getCoinRate()
            val requiredCoin = fragment.coinNum1 / taskManager.getCoinRate()
            // Compares the fractional balance with the whole-number target. With a target of 3 and
            // a pending value of 1500 at rate 1000, the balance of 1.5 falls short, so the else
            // branch runs. A balance of 3 or more shows the fixed text instead.
            if (coinBalance >= targetCash) {
                fragment.binding.rewardText.text = StringDecoder.decode(
                    "",
                    ""
                )
            } else {
                // The shortfall is rounded to two decimals with HALF_UP, so 3 minus 1.5 becomes
                // 1.50. It sits between the decoded pieces and is followed by the target.
                val subCash = BigDecimal.valueOf(targetCash.toDouble() - coinBalance).setScale(2, RoundingMode.HALF_UP)
                val rewardText = StringDecoder.decode("", "") + subCash + StringDecoder.decode("", "") + targetCash + ""
                val spannable = SpannableString(rewardText)
                // The colored range starts at index 2 and ends where the decoded marker first
                // appears in rewardText. Changing the prefix or the marker text therefore moves
                // the highlighted range.
                spannable.setSpan(HighlightSpan(Color.parseColor(StringDecoder.decode("", ""))),
                    2, rewardText.indexOf(StringDecoder.decode("", "")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fragment.binding.rewardText.text = spannable
            }
            // A ProgressAnimationCollector animation that is still running keeps writing its
            // values after this reset, clamped to the new max.
            fragment.binding.progressBar.progress = 0
            fragment.binding.progressBar.max = targetCash
        }

        class HighlightSpan(color: Int) : ColorClickableSpan(color) {
            /**
             * onClick is empty, so this span adds ColorClickableSpan's color without any tap
             * action of its own.
             */
            override fun onClick(widget: View) {}
        }
    }
}

// the coin rate is the task manager's weight
private fun TaskManagerImpl.getCoinRate() = getWeight()
