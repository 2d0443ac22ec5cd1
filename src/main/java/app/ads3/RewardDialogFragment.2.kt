package app.ads3

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.error.AppError
import app.reward.ItemEntity
import app.reward.WalletManager
import app.reward.task.TaskManagerImpl
import app.span.ColorClickableSpan
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector

class RewardDialogFragment {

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
                fragment.binding.progressBar.progress = animatedValue
            }
        }

        class ProgressAnimatorListener(private val fragment : RewardDialogFragment) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // empty
            }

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
            val targetRes = resList.first { it.selected }
            val targetCoin = targetRes.amount
            val taskManager = TaskManagerImpl.instance
            val targetCash = targetCoin / taskManager.getCoinRate().toInt()
            fragment.binding.countText.text = targetCash.toString()
            val localCoinBalance = WalletManager.pendingFlow.value.toFloat()
            val coinBalance = localCoinBalance / taskManager.getCoinRate()
            val requiredCoin = fragment.coinNum1 / taskManager.getCoinRate()
            if (coinBalance >= targetCash) {
                fragment.binding.rewardText.text = StringDecoder.decode(
                    "",
                    ""
                )
            } else {
                val subCash = BigDecimal.valueOf(targetCash.toDouble() - coinBalance).setScale(2, RoundingMode.HALF_UP)
                val rewardText = StringDecoder.decode("", "") + subCash + StringDecoder.decode("", "") + targetCash + ""
                val spannable = SpannableString(rewardText)
                spannable.setSpan(HighlightSpan(Color.parseColor(StringDecoder.decode("", ""))),
                    2, rewardText.indexOf(StringDecoder.decode("", "")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fragment.binding.rewardText.text = spannable
            }
            fragment.binding.progressBar.progress = 0
            fragment.binding.progressBar.max = targetCash
        }

        class HighlightSpan(color: Int) : ColorClickableSpan(color) {
            override fun onClick(widget: View) {}
        }
    }


}
