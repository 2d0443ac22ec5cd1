package app.ads3

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import ads.load.AdLoader
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads4.AdEvent
import app.animation.ViewAnimations
import app.core.EventBusCore
import app.core.ServiceRegistry
import app.databinding.CoinRewardBinding
import app.dialog.base.R
import app.error.AppError
import app.helper.ActivityHelper
import app.util.ToastHelper as UiMessages
import app.marker2.Placeholder
import app.reward.task.Coins
import app.reward.task.TaskCallback
import app.reward.task.TaskManagerImpl
import BelviTo.CountUpdateListener
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import task.reward.TaskPositionReward

class CoinRewardDialog3 : BaseRewardFragment<CoinRewardBinding>(), TaskCallback,AdStatusListener,AdCallback{

    var coins=0
    var taskDone=false
    var taskPosition = ""
    companion object {
        fun newInstance(coinNum: Int, taskPosition: String? = null): CoinRewardDialog3{
            val fragment = CoinRewardDialog3()
            val args = Bundle().apply {
                putInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), coinNum)
                putString(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), taskPosition)
            }
            fragment.arguments = args
            return fragment
        }
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoinRewardBinding {
        return CoinRewardBinding.inflate(inflater,container,false)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getScreenName(): String {
        return Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")
    }
    override fun initViews() {
        coins = arguments?.getInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))?:0
        taskPosition = arguments?.getString(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))?: Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")
        setOutsideTouchCancelable(false)
        setCancelable(false)
        val pulseAnimator = ViewAnimations.createPulseAnimator(binding.coinImage)
        val handWaveAnimator = ViewAnimations.createHandWaveAnimator(binding.handImage,binding.waveImage)
        val layoutAnimator = ViewAnimations.createDialogEnterAnimator(binding.coinLayer)
        layoutAnimator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                pulseAnimator.start()
                handWaveAnimator.start()
                AdLoader.getInstance().showAd(2000)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        layoutAnimator.start()
        binding.coinImage.setImageResource(R.drawable.coin)
        lifecycleScope.launch {
            delay(250)
            binding.closeButton.setVisibleIfPresent()
            val coinsTextView = binding.coinsText
            val start = 0f
            val end = coins.toFloat() / TaskManagerImpl.config.weight
            ValueAnimator.ofFloat(start, end).run {
                duration = 1200
                val prefix = Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")
                val suffix = Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")
                val text = prefix + suffix
                interpolator = AccelerateInterpolator()
                addUpdateListener(CountUpdateListener(coinsTextView, text))
                start()
            }
        }
        var lastClickTime = 0L
        // 立即领取
        binding.coinImage.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime > 700) {
                if (taskDone) {
                    dismissAllowingStateLoss()
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    showHostHint(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
                    AdLoader.getInstance().requestAd(2000, callback = this, scope = lifecycleScope)
                }
            }
        }
        // 关闭
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        AdLoader.getInstance().loadAd(1041, resources.getDimension(R.dimen.ad_height).toInt(), 0, object :AdCallback{
            override fun onAdLoaded(adInstance: AdInstance) {
                binding.adFrame.setVisibleIfPresent()
                adInstance.show2(requireActivity(), binding.adFrame,object : AdStatusListener{
                    override fun onAdShown() {

                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdError(adError: AppError) {
                        binding.adFrame.setGoneIfPresent()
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
                        binding.adFrame.setGoneIfPresent()
                    }

                })
            }

            override fun onAdFailed() {

            }

        }, lifecycleScope)
        // 订阅任务完成事件
        ServiceRegistry.getService(EventBusCore::class.java).observeEvent<TaskPositionReward>(
            this,
            TaskPositionReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            if (it.taskPosition == taskPosition) {
                taskDone = true
                binding.coinImage.setImageResource(R.drawable.coin_done)
                binding.doneImage.setImageResource(R.drawable.done)
                dismissSheetTwo()
                lifecycleScope.launch {
                    delay(250)
                    val coinsTextView = binding.coinsText
                    val start = coins.toFloat() / TaskManagerImpl.config.weight
                    val end = (coins + it.taskReward) / TaskManagerImpl.config.weight
                    ValueAnimator.ofFloat(start, end).run {
                        duration = 1000
                        val prefix = Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")
                        val suffix = Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")
                        val text = prefix + suffix
                        interpolator = AccelerateInterpolator()
                        addUpdateListener(CountUpdateListener(coinsTextView, text))
                        start()
                    }
                    coins += it.taskReward
                }
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        binding.closeButton.setGoneIfPresent()
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener { va ->
            (va.animatedValue as Float).also {
                binding.coinLayer.scaleX = it
                binding.coinLayer.scaleY = it
            }
        }
        animator.duration = 300
        animator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                super@CoinRewardDialog3.dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animator.start()
    }
    override fun onDismiss(dialog: DialogInterface) {
        rewardListener?.onReward()
        val coinsEvent = Coins(coins)
        ServiceRegistry.getService(EventBusCore::class.java).postEvent(Coins::class.java.name, coinsEvent, 0L)
        val placeholderEvent = Placeholder()
        ServiceRegistry.getService(EventBusCore::class.java).postEvent(Placeholder::class.java.name, placeholderEvent, 0L)
        super.onDismiss(dialog)
    }
    override fun onReward(rewardCoinNumber: Long) {

    }

    override fun onAdLoaded(adInstance: AdInstance) {
        dismissSheetTwo()
        adInstance.show2(requireActivity(), binding.rootLayout,this)
    }

    override fun onAdError(adError: AppError) {
        val msg = Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")
        UiMessages.showToast(msg)
        dismissSheetTwo()
    }

    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        showHostHint(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
        TaskManagerImpl.runTaskAt(taskPosition,
            AdEvent(uuid,slotId,platformId,adId,price,adActivityTime)
        )
    }

    override fun onAdShown() {

    }

    override fun onAdClicked() {
        AdLoader.getInstance().preloadAd(1040, resources.getDimension(R.dimen.ad_height).toInt(), 0)
    }

    override fun onAdFailed() {
        val msg = Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")
        UiMessages.showToast(msg)
        dismissSheetTwo()
    }

    override fun onError(code: Int, message: String) {
        val msg = Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")
        UiMessages.showToast(msg)
        dismissSheetTwo()
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.setStatusBarTranslucent(requireActivity(), true)
    }

}
