/*
 * Presents a non-cancelable reward dialog that scales in, pulses its confirm button and reveals a
 * close button 3.5 seconds after setup. Tapping confirm requests ad 2000 with the dialog as
 * AdCallback, and a loaded ad is shown with the dialog as AdStatusListener, so clicks, errors and
 * reports come back to the overrides below. rewardCoins is shared state: onAdClicked may set it,
 * and the TaskPositionReward event handler reads it to decide whether to show another ad before
 * the coin result dialog. Close and result paths use the overridden dismissAllowingStateLoss,
 * which animates before dismissing, while remind-me calls the superclass version directly.
 */
package app.battery4

import app.ads4.AdEvent
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator.checkParams as buildAdLog
import ads.load.AdCallback
import ads.load.AdLoader
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.helper.ActivityHelper
import app.banner.BannerUtil
import app.binding.QuitHintDialogBinding
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.RewardDialogs.createCoinTask
import app.error.AppError
import app.reward.task.TaskManagerImpl as AnalyticsCenter
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import app.util2.AppContextHolder
import app.util2.ToastUtil
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import task.reward.TaskPositionReward

class RewardCoinDialog: BaseBindingDialogFragment<QuitHintDialogBinding>(),
    AdCallback, AdStatusListener {
    /**
     * Ad id picked in onAdClicked, either 1030 or 1020. It stays null until a click rolls 1 or 5,
     * and it is never cleared, so later events keep using the last value.
     */
    private var rewardCoins: Int? = null
    /**
     * Kept so that onDestroyView can stop the button pulse.
     */
    private var confirmPulse: ValueAnimator? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the pulse so its update listener no longer writes to the button of a destroyed
        // view.
        confirmPulse?.cancel()
    }

    override fun getHeight(): Int {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, and getWidth returns the same value.
        return -1
    }

    override fun getWidth(): Int {
        return -1
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        // Asks the loader to show ad 2000 as soon as the views are set up, apart from the request
        // the confirm button makes.
        AdLoader.lazyInstance.showAd(2000)
        // 设置对话框属性
        setOutsideTouchCancelable(false) // 点击外部不可取消
        // Together with the outside-touch setting, this leaves the dialog's own buttons and the
        // coin result flow as the ways out.
        isCancelable = false // 返回键不可取消

        // 对话框入场动画
        val dialogAppearAnimator = ValueAnimator.ofFloat(0.8f, 1.1f, 1f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.layerQuitHintDialog.scaleX = value
                binding.layerQuitHintDialog.scaleY = value
                binding.layerQuitHintDialog.alpha = value
            }
            duration = 500
        }
        dialogAppearAnimator.start()

        lifecycleScope.launch {
            // 延迟后开始按钮脉冲动画
            delay(500)

            // 按钮脉冲动画(节奏参数在每次动画帧更新时设置)
            val pulseAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    binding.btnQuitHintConfirm.scaleX = value
                    binding.btnQuitHintConfirm.scaleY = value
                    duration = 800
                    interpolator = LinearInterpolator()
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = 300
                }
            }
            pulseAnimator.start()
            confirmPulse = pulseAnimator
            // The close button appears 3 seconds after the pulse starts, which is 3.5 seconds
            // after initViews.
            delay(3000)
            // 显示关闭按钮
            binding.ivQuitHintClose.setVisibleIfPresent()
        }

        // 确认按钮
        binding.btnQuitHintConfirm.setOnClickListener {
            // The dialog itself is the callback, so onAdLoaded, onAdFailed and the listener
            // methods below handle the result. Each tap issues a new request.
            AdLoader.lazyInstance.requestAd(2000, callback = this@RewardCoinDialog, scope = lifecycleScope)
        }

        // 提醒我按钮
        binding.btnQuitHintRemindMe.setOnClickListener {
            // Calls the superclass dismissal directly, skipping the shrink animation of the
            // override below, and then launches the intent from the application context.
            super.dismissAllowingStateLoss()
            val remindMeIntent = Intent(StringDecoder.decode("", "")).apply {
                // This flag is required because the activity is started from the application
                // context rather than from an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addCategory(StringDecoder.decode("", ""))
            }
            AppContextHolder.appContext!!.startActivity(remindMeIntent)
        }

        // 关闭按钮
        binding.ivQuitHintClose.setOnClickListener {
            // Hidden first, so a second tap during the 300 ms dismiss animation cannot start
            // another one.
            binding.ivQuitHintClose.setGoneIfPresent()
            dismissAllowingStateLoss()
        }
        val coroutineScope = Dispatchers.Main.immediate
        // Events arrive on Dispatchers.Main.immediate and only while the lifecycle is at least
        // STARTED, as the minState and dispatcher arguments set.
        ServiceRegistry.get(EventBus::class.java).subscribe<Any>(
            any = this,
            type = TaskPositionReward::class.java.let { it.name }, // 具体事件类型
            minState = Lifecycle.State.STARTED, // 最低生命周期要求
            dispatcher = coroutineScope, // 调度器
            sticky = false // 是否粘性事件
        ) { globalEvent ->
            val taskPositionReward = globalEvent as TaskPositionReward
            // Only events whose taskPosition matches the decoded position are handled, and the
            // rest are ignored.
            if (taskPositionReward.taskPosition == StringDecoder.decode("", "")){
                val coins = rewardCoins
                // When no ad id has been picked from a click, the coin result is shown straight
                // away.
                if (coins == null){
                    showCoinResultDialog(taskPositionReward.taskReward)
                }else{
                    val adLoader = AdLoader.lazyInstance
                    // Checks whether ad coins is available at size 0 by 0. For example, after a
                    // click rolled 1, coins is 1030 and ad 1030 is requested first. A missing ad,
                    // a failed load and an ad error all fall back to showing the result.
                    if (adLoader.hasAdWithSize(coins, 0, 0)){
                        adLoader.requestAd(coins,scope = lifecycleScope, callback = object : AdCallback{
                            override fun onAdLoaded(adFlyweight: AdInstance) {
                                //存在广告,显示广告
                                adFlyweight.show2(requireActivity(),binding.root,object : AdStatusListener{
                                    override fun onAdShown() {

                                    }

                                    override fun onAdClicked() {
                                    }

                                    override fun onAdError(adError: AppError) {
                                        showCoinResultDialog(taskPositionReward.taskReward)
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
                                        // Logs the report fields first. On this path the result
                                        // dialog waits for the ad report, not for onAdShown.
                                        buildAdLog("", "", uuid, "", "", adId, "", "", requestId)
                                        //走奖励流程,显示奖励币
                                        showCoinResultDialog(taskPositionReward.taskReward)
                                    }
                                })
                            }

                            override fun onAdFailed() {
                                showCoinResultDialog(taskPositionReward.taskReward)
                            }
                        })
                    }else{
                        showCoinResultDialog(taskPositionReward.taskReward)
                    }
                }
            }
        }
    }

    override fun onAdShown() {
    }

    override fun onAdClicked() {
        // Returns early when the fragment is detached, because banner height needs an Activity.
        val activity = activity ?: return
        val bannerHeight = BannerUtil.getBannerHeight(activity)
        AdLoader.lazyInstance.preloadAd(1040, bannerHeight, resources.getDimension(R.dimen.dp_32).toInt())
        // A roll of 1 picks 1030 and a roll of 5 picks 1020, a 2 in 5 chance. Rolls of 2 to 4
        // leave rewardCoins unchanged, so a value set by an earlier click persists.
        when((1..5).random()){
            1 -> rewardCoins = 1030
            5 -> rewardCoins = 1020
        }
        // If the first click rolls 3, rewardCoins is still null and no ad is shown.
        if (rewardCoins != null){
            AdLoader.lazyInstance.showAd(
                rewardCoins!!
            )
        }
    }

    override fun onAdLoaded(adFlyweight: AdInstance) {
        // requestHostSheetTwo runs before the ad shows, and the error and failure paths below call
        // it as well.
        requestHostSheetTwo()
        // Passing this means the dialog's own onAdClicked, onAdError and onAdReported handle the
        // shown ad.
        adFlyweight.show2(requireActivity(), binding.root, this)
    }

    override fun onAdError(adError: AppError) {
        ToastUtil.showToast(StringDecoder.decode("", ""))
        requestHostSheetTwo()
    }

    override fun onAdFailed() {
        ToastUtil.showToast(StringDecoder.decode("", ""))
        requestHostSheetTwo()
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
        // A completed report shows a hint and hands an AdEvent built from the report fields to
        // AnalyticsCenter.runTaskAt. requestId is not part of that event.
        showHostHint(StringDecoder.decode("", ""))
        AnalyticsCenter.runTaskAt(StringDecoder.decode("", ""), AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
    }

    fun showCoinResultDialog(coinNum: Int) {
        // launchWhenResumed suspends the block until the fragment is resumed, so the result dialog
        // is shown through the fragment manager only in that state.
        lifecycleScope.launchWhenResumed {
            dismissListener = null
            val dialog = createCoinTask(coinNum)
            dialog.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
            requestHostSheetTwo()
            // Dismisses this dialog after the result dialog is shown, going through the animated
            // override.
            dismissAllowingStateLoss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QuitHintDialogBinding {
        return QuitHintDialogBinding.inflate(inflater, container, false)
    }

    override fun dismissAllowingStateLoss() {
        // Shrinks and fades from 1 to 0 over 300 ms. The real dismissal happens only in
        // onAnimationEnd, so the binding must still be valid when this is called.
        val dismissAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.layerQuitHintDialog.scaleX = value
                binding.layerQuitHintDialog.scaleY = value
                binding.layerQuitHintDialog.alpha = value
            }
            duration = 300

            addListener(object : Animator.AnimatorListener  {
                override fun onAnimationEnd(animation: Animator) {
                    // The qualified super reaches the base dismissal. A plain call here would
                    // re-enter this override and restart the animation.
                    super@RewardCoinDialog.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        dismissAnimator.start()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on while the dialog is resumed, and this class never turns it back off.
        ActivityHelper.setKeepScreenOn(requireActivity(),true)
    }
}
