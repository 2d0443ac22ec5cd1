/*
 * Shows an ad in the dialog's ad container, credits the task's coins when the ad reports, runs a
 * follow-up animation coroutine when an animator ends, and polls window focus. The nested
 * listeners hold the dialog and reach its lifecycleScope and binding. The poller and the delayed
 * calls are suspend functions that a coroutine scope has to launch.
 */
package app.ads3

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import app.error.AppError
import app.util3.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import task.reward.TaskPositionReward
import app.logging.LogManager.Logger

class CoinRewardDialog2 : BaseRewardFragment() {

    class AdListenerAdapter(
        private val  dialog: CoinRewardDialog2,
        private val taskCompletedMessage: TaskPositionReward,

    ) : AdCallback {

        override fun onAdLoaded(adFlyweight: AdInstance) {
            // launchWhenResumed holds the show until the fragment is resumed. The block returns
            // without showing if the fragment has no activity by then.
            dialog.lifecycleScope.launchWhenResumed {
                val activity = dialog.activity ?: return@launchWhenResumed
                adFlyweight.show2(activity, dialog.binding.adContainer, object : AdStatusListener {
                    override fun onAdError(adError: AppError) {
                    }

                    override fun onAdShown() {

                    }

                    override fun onAdClicked() {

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
                        ParamValidator.checkParams(
                            "", "", uuid, "",
                            "", adId, "", "", requestId
                        )

                        // Coins are credited only from onAdReported, once per report call. Error,
                        // shown and click callbacks never credit coins.
                        collectCoinsFrom(dialog, taskCompletedMessage.taskReward)
                    }
                })
            }
        }

        override fun onAdFailed() {

        }
    }

    class AdAnimatorListener(private val  dialog: CoinRewardDialog2) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            // This runs in lifecycleScope, so the follow-up is cancelled when the fragment's
            // lifecycle is destroyed.
            dialog.lifecycleScope.launch {
                scaleAnimationCoroutine(dialog)
            }
        }

        override fun onAnimationRepeat(animator: Animator) {}
    }


    /**
     * Loops until its coroutine is cancelled, checking focus every 333 ms after a first 333 ms
     * wait.
     */
    suspend fun windowFocusPoller() {
        delay(333)
        while (true) {
            val hasFocus = binding.adContainer.hasWindowFocus()
            Logger.log(StringDecoder.decode("", "") + hasFocus + StringDecoder.decode("", "") + focused)
            // focused keeps the last value seen, so setFocus runs only on a change. With focused
            // false and polls true, true, false, it calls setFocus(true) once and then
            // setFocus(false) once.
            if (focused != hasFocus) {
                if (hasFocus) {
                    setFocus(true)
                } else {
                    setFocus(false)
                }
                focused = hasFocus
            }
            delay(333)
        }
    }


    suspend fun delayedAdShow() {
        delay(100)
        observeAdStateFrom(this)
    }


    /**
     * Has the same body as delayedAdShow: a 100 ms wait, then observeAdStateFrom on this dialog.
     */
    suspend fun delayedAdLoad() {
        delay(100)
        observeAdStateFrom(this)
    }

}
