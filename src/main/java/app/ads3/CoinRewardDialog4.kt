/*
 * Shows a full-screen reward dialog that the user cannot cancel. It animates in, counts up the
 * coins awarded, shows the user's coin totals and may embed an ad. newInstance stores the coin
 * count in the arguments bundle, and initViews reads it back into coinNum before starting the
 * entrance, rotation and delayed count-up animations. Closing runs through the overridden
 * dismissAllowingStateLoss, which plays a shrink animation before the base dismissal. onDismiss
 * then posts a Coins event carrying coinNum.
 */
package app.ads3

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.R
import app.dialog2.UserRepository
import app.error.AppError
import app.reward.task.Coins
import app.util2.roundDouble
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder as Strings
import databinding.DialogCoinRewardBinding
import BelviTo.CountUpdateListener
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import app.helper.setStatusBarTransparent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 激励对话框
 */
internal class CoinRewardDialog4 : BaseBindingDialogFragment<DialogCoinRewardBinding>() {

    /**
     * The award passed in through newInstance, 0 when the arguments or key are absent. It is both
     * the count-up target and the payload of the Coins event.
     */
    private var coinNum = 0

    /**
     * Zero dim with MATCH_PARENT width and height makes the dialog cover the whole window with no
     * shaded backdrop.
     */
    override fun getDimAmount(): Float = 0F
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getScreenName(): String = Strings.decode("", "")

    override fun initViews() {
        // Reads the value that newInstance stored under the matching decoded key. A missing bundle
        // yields 0.
        coinNum = arguments?.getInt(Strings.decode("", "")) ?: 0

        setOutsideTouchCancelable(false)
        // Together with the outside-touch setting, neither a back press nor a tap outside closes
        // the dialog, so closing relies on the close button.
        isCancelable = false

        // 缩放弹跳动画
        val scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.1f, 1.0f)
        // Over 500 ms the content scales from 0.8 up to 1.1 and then back to 1.0, overshooting
        // before it settles at full size.
        scaleAnimator.addUpdateListener { animator ->
            val scale = animator.animatedValue as Float
            binding.content.scaleX = scale
            binding.content.scaleY = scale
        }
        scaleAnimator.duration = 500
        scaleAnimator.start()

        // 旋转动画
        val rotateAnimator = ObjectAnimator.ofFloat(
            binding.rotatingIcon,
            Strings.decode("", ""), 360F
        ).apply {
            duration = 3500
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            // A count of -1 is ValueAnimator.INFINITE, so with RESTART and linear timing the icon
            // turns once every 3.5 s for as long as the dialog lives.
            repeatCount = -1
        }
        rotateAnimator.start()

        lifecycleScope.launch {
            // The close button and the count-up both start 250 ms after opening. The
            // lifecycleScope cancels this block if the fragment's lifecycle ends first.
            delay(250)
            binding.closeButton.setVisibleIfPresent()
            // 数字增长动画
            val countAnimator: ValueAnimator =
                ValueAnimator.ofFloat(
                    0f,
                    coinNum.toFloat()
                )
                    .apply {
                        duration = 700 // 动画持续时间
                    }
            val format = Strings.decode("", "") +
                Strings.decode(if ((coinNum as Number) is Float) "" else "", "") + 'f'
            // Accelerating timing makes the count start slowly and speed up across the 700 ms,
            // finishing at coinNum.
            countAnimator.interpolator = AccelerateInterpolator()
            countAnimator.addUpdateListener(CountUpdateListener(binding.coinCountText, format))
            countAnimator.start()


            val userInfo = UserRepository.getUserInfo()
            // Null when there is no user info, in which case the first message argument becomes
            // the text "null" and the second uses 0. For example, 25000 gold gives 2.5 before
            // roundDouble(2).
            val coinNumInt = (userInfo?.let { it.taskGold + it.cbGold })
            binding.rewardText.text = getString(
                R.string.coin_reward_message,
                coinNumInt.toString(),
                ((coinNumInt ?: 0) / 10000.0).roundDouble(2).toString()
            )
        }

        binding.closeButton.setOnClickListener {
            // Calls the override below, so the shrink animation plays before the dialog closes.
            dismissAllowingStateLoss()
        }

        // 加载广告
        AdLoader.instance.requestAd(
            1040,
            resources.getDimension(R.dimen.adSize).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adInstance: AdInstance) {
                    binding.adContainer.setVisibleIfPresent()
                    adInstance.show2(
                        requireActivity(),
                        binding.adContainer,
                        CoinRewardAdListener2(this@CoinRewardDialog4)
                    )
                }
                override fun onAdFailed() {
                }
            },
            lifecycleScope
        )

    }

    override fun dismissAllowingStateLoss() {
        // 关闭按钮消失
        binding.closeButton.setGoneIfPresent()

        // 缩放消失动画
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0f)
        scaleAnimator.addUpdateListener { animator ->
            val scale = animator.animatedValue as Float
            binding.content.scaleX = scale
            binding.content.scaleY = scale
        }
        scaleAnimator.duration = 300
        scaleAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Real dismissal waits for the shrink to end. onAnimationCancel is empty, so a
                // cancelled shrink does not dismiss.
                super@CoinRewardDialog4.dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        scaleAnimator.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // 发布获得金币事件
        val coinsEvent = Coins(coinNum)
        // Runs after the base onDismiss, keyed by the Coins class name, with coinNum as the
        // payload.
        ServiceRegistry.get(EventBus::class.java).post(Coins::class.java.name, coinsEvent, 0)
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume, so the status bar turns transparent again after returning
        // from another screen.
        requireActivity().setStatusBarTransparent(true)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCoinRewardBinding {
        // With attachToParent set to false, the base class attaches the view itself.
        return DialogCoinRewardBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(coinNum: Int): CoinRewardDialog4 {
            val fragment = CoinRewardDialog4()
            val args = Bundle()
            // Has to match the key that initViews reads, or the dialog falls back to 0 coins.
            args.putInt(Strings.decode("", ""), coinNum)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Keeps the dialog so it can reach its binding. Reporting and errors both hide the ad
     * container, and the other callbacks do nothing.
     */
    class CoinRewardAdListener2(private val dialog: CoinRewardDialog4) : AdStatusListener {
        override fun onAdShown() {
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
            dialog.binding.adContainer.setGoneIfPresent()
        }

        override fun onAdClicked() {
        }

        override fun onAdError(ae: AppError) {
            dialog.binding.adContainer.setGoneIfPresent()
        }
    }

}
