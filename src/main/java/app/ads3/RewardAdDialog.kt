package app.ads3

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import app.helper.hideSystemUI
import app.ads4.AdEvent
import app.animation.createDialogEnterAnimator
import app.animation.createHandWaveAnimator
import app.animation.createPulseAnimator
import app.databinding.DialogRewardBinding
import app.error.AppError
import app.marker2.Placeholder
import app.reward.task.Coins
import app.reward.task.TaskManagerImpl
import eventbus.EventBus as MessageCenter
import eventbus.ServiceLocator as ServiceRegistry
import app.util.ToastHelper
import app.util2.setGoneIfPresent as collapseView
import app.util2.setVisibleIfPresent as showView
import app.util3.StringDecoder
import BelviTo.CountUpdateListener
import task.reward.TaskPositionReward
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import ads.load.AdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 激励广告弹窗
 */
class RewardAdDialog : BaseRewardFragment<DialogRewardBinding>(), AdCallback, AdStatusListener {
    /**
     * Coin count for this dialog; it starts from the coinNum argument in initViews and is replaced
     * by the reward of a matching TaskPositionReward, and whatever it holds when the dialog closes
     * is what onDismiss posts as Coins.
     */
    private var coinNum = 0
    /**
     * Task position this dialog serves; incoming TaskPositionReward events are matched against it,
     * and it is handed to TaskManagerImpl when the reward ad reports.
     */
    private var taskPosition = ""

    override fun onAdShown() {}

    /**
     * When the reward ad shown by this dialog is clicked, another ad is shown through AdLoader
     * with 1040 and a size taken from the click_ad_size dimension.
     */
    override fun onAdClicked() {
        AdLoader.get().showAd(
            1040,
            resources.getDimension(R.dimen.click_ad_size).toInt(),
            0
        )
    }

    /**
     * Called when the reward ad reports its impression. The dialog shows loading, then runs the
     * task at taskPosition with an AdEvent built from the report. requestId is not passed on.
     * Loading is cleared later by the matching reward event.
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
        showLoading(StringDecoder.decode("", ""))

        TaskManagerImpl.runTaskAt(
            taskPosition,
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }


    /**
     * Result of the request made by the reward button. Loading is cleared and the ad is shown in
     * rootLayout with this dialog as its status listener, so its clicks, report and errors come
     * back to the handlers of this class.
     */
    override fun onAdLoaded(adFlyweight: AdInstance) {
        dismissLoading()

        adFlyweight.show2(
            requireActivity(),
            binding.rootLayout,
            this@RewardAdDialog
        )
    }

    /**
     * Error and failure both show a toast and clear loading, so the user is not left on a spinner
     * after the reward button hid the dialog.
     */
    override fun onAdError(adError: AppError) {
        ToastHelper.showToast(StringDecoder.decode("", ""))

        dismissLoading()
    }

    override fun onAdFailed() {
        ToastHelper.showToast(StringDecoder.decode("", ""))

        dismissLoading()
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * Zero dim with MATCH_PARENT width and height: the dialog covers the whole window without
     * darkening what is behind it.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        // Reads back the arguments that newInstance wrote under the same decoded keys. With no
        // bundle, the count is 0 and the position falls back to the decoded default.
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        taskPosition = arguments?.getString(StringDecoder.decode("", ""))?: StringDecoder.decode("", "")

        // Neither outside touches nor back can close the dialog; it closes through the close
        // button or the reward flow.
        isOutsideTouchCancelable = false
        isCancelable = false

        val btnPulseAnimator = createPulseAnimator(binding.rewardButton)
        val handAnimatorSet = createHandWaveAnimator(binding.handLeft, binding.handRight)
        val enterAnimator = createDialogEnterAnimator(binding.layer)
        // Pulse, hand wave and showAd(2000) wait for the enter animation to end, so none of them
        // starts while the layer is still entering.
        enterAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                btnPulseAnimator.start()
                handAnimatorSet.start()

                AdLoader.get().showAd(2000)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        enterAnimator.start()

        // After 250 ms the close button appears, and coinText counts up from 0 to coinNum divided
        // by the local manager's weight over 1.2 s, speeding up as it goes.
        lifecycleScope.launch {
            delay(250)

            //显示关闭按钮
            binding.closeButton.showView()


            val animator = ValueAnimator.ofFloat(
                0.0f,
                coinNum / TaskManagerImpl.localManager.weight
            )
                .setDuration(1200)
            val unit =  StringDecoder.decode("", "") + StringDecoder.decode("", "")
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(
                CountUpdateListener(
                    binding.coinText,
                    "$unit"
                )
            )
            animator.start()
        }

        // Click guard: a tap counts only if more than 700 ms have passed since the last accepted
        // tap. For taps at 1000, 1500 and 1800 ms elapsed, the first and third count (800 > 700)
        // and the second does not (500).
        var lastClickTime = 0L
        binding.rewardButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime > 700) {
                lastClickTime = SystemClock.elapsedRealtime()
                // The dialog is hidden before the reward ad is requested. The result returns to
                // onAdLoaded, onAdError or onAdFailed here, and the request is bounded by
                // lifecycleScope.
                hideDialog()

                //请求广告
                AdLoader.get().requestAd(
                    2000,
                    callback = this,
                    scope = lifecycleScope
                )
            }
        }
        binding.closeButton.setOnClickListener {
            // Goes through the overridden dismissAllowingStateLoss below, so the scale-out
            // animation plays before the real dismiss.
            dismissAllowingStateLoss()
        }


        // A separate request with 1041 and banner_ad_size fills adContainer. It uses its own
        // anonymous callbacks, so its events never reach this dialog's reward handlers or start
        // the loading flow.
        AdLoader.get().requestAd(
            1041,
            resources.getDimension(R.dimen.banner_ad_size).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    //有合适的广告,展示推荐内容
                    binding.adContainer.showView()

                    //展示广告
                    adFlyweight.show2(requireActivity(), binding.adContainer, object :
                        AdStatusListener {
                        override fun onAdShown() {}

                        override fun onAdClicked() {}

                        override fun onAdReported(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            // The banner container is collapsed once the banner reports or errors.
                            binding.adContainer.collapseView()
                        }

                        override fun onAdError(adError: AppError) {
                            binding.adContainer.collapseView()
                        }
                    })
                }

                // With no banner, adContainer is left as it was.
                override fun onAdFailed() {
                    //没有合适的广告
                }
            },
            lifecycleScope
        )
        //订阅任务奖励结果
        ServiceRegistry.get(MessageCenter::class.java).subscribe<TaskPositionReward>(
            this,
            TaskPositionReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            sticky = false
        ) {
            // Only rewards for this dialog's position are handled; others are ignored. The
            // subscription is bound to this fragment at STARTED on Main.immediate with sticky off.
            if (it.taskPosition == taskPosition) {
                notifyFragmentDismissed()
                dismissLoading()

                lifecycleScope.launch {
                    delay(250)
                    // The event's reward replaces coinNum, so the 1 s count-up shows it and
                    // onDismiss posts it instead of the starting argument.
                    coinNum = it.taskReward

                    val animator = ValueAnimator.ofFloat(
                        0.0f,
                        coinNum / TaskManagerImpl.localManager.weight
                    )
                        .setDuration(1000)
                    val unit =  StringDecoder.decode("", "") + StringDecoder.decode("", "")
                    animator.interpolator = AccelerateInterpolator()
                    animator.addUpdateListener(
                        CountUpdateListener(
                            binding.coinText,
                            "$unit"
                        )
                    )
                    animator.start()
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRewardBinding {
        return DialogRewardBinding.inflate(inflater, container, false)
    }

    /**
     * The close button hides, then the layer scales from 1 to 0 over 300 ms. The base dismiss runs
     * only in onAnimationEnd, so the dialog stays up until the shrink finishes.
     */
    override fun dismissAllowingStateLoss() {
        binding.closeButton.collapseView()

        // 使用平滑动画
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0f)
        scaleAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            binding.layer.scaleX = value
            binding.layer.scaleY = value
        }
        scaleAnimator.duration = 300L
        scaleAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                super@RewardAdDialog.dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        scaleAnimator.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Order on dismiss: notify the reward listener, post Coins with the current coinNum, post
        // a Placeholder, then let the base class finish dismissing.
        rewardListener?.onReward()

        val coins = Coins(coinNum)
        ServiceRegistry.get(MessageCenter::class.java).post(Coins::class.java.name, coins, 0L)

        val placeholder = Placeholder()
        ServiceRegistry.get(MessageCenter::class.java).post(Placeholder::class.java.name, placeholder, 0L)
        super.onDismiss(dialog)

    }

    override fun onResume() {
        super.onResume()
        // System UI is hidden again on every resume, for example after returning from a
        // full-screen ad.
        requireActivity().hideSystemUI(true)
    }

    companion object {
        /**
         * 描述：创建对象
         */
        fun newInstance(
            coinNum: Int,
            taskPosition: String? = null
        ): RewardAdDialog {
            // Stores coinNum and taskPosition under the keys initViews reads. A null taskPosition
            // is stored as null, so initViews uses its fallback.
            return RewardAdDialog().apply {
                arguments = Bundle().apply {
                    putInt( StringDecoder.decode("", ""), coinNum)
                    putString( StringDecoder.decode("", ""), taskPosition)
                }
            }
        }
    }
}
