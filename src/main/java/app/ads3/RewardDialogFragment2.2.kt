/*
 * Drives a reward task dialog built on BaseRewardFragment, showing progress toward a goal of five
 * units of cached cash from WalletManager. The progress text colors parts of the remaining-count
 * message with spans whose click handlers do nothing. A countdown's tick and finish callbacks
 * update the same binding. When the countdown finishes, the confirm button is disabled, the host
 * is notified and an ad is requested with this fragment as the callback. Showing a result hands
 * off to a coin task dialog.
 */
package app.ads3

import ads.load.AdLoader
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.timer.Interval
import androidx.lifecycle.lifecycleScope
import app.dialog.base.R
import app.dialog.base.RewardDialogs
import app.reward.WalletManager
import app.util2.setInvisibleIfPresent
import app.util3.StringDecoder
import kotlinx.coroutines.delay
import BelviTo.ColorClickableSpan

class RewardDialogFragment2 : BaseRewardFragment() {

    // Refreshes the task progress (out of 5) after a short delay
    private suspend fun progressUpdate() {
        // Waits 100 ms before reading the cached cash, so this must run inside a coroutine.
        delay(100)
        val earnedCash = WalletManager.getCachedCash()
        // Maps the count onto a 0-100 bar with integer division: 3 earned gives 3 * 100 / 5 = 60.
        binding.progressBar.progress = earnedCash * 100 / 5
        binding.progressText.text = getString(R.string.taskProgressFormat, earnedCash, 5)
        // Once five or more is reached, plain result text replaces the highlighted remaining-count
        // message.
        if (earnedCash >= 5) {
            binding.resultText.text = StringDecoder.decode("", "")
        } else {
            val remainingText = getString(R.string.remainingFormat, (5 - earnedCash).coerceAtLeast(0))
            val spannable = SpannableString(remainingText)
            val remainingColor = Color.parseColor(StringDecoder.decode("", ""))
            // The first highlight starts at a fixed offset of 2 and ends where the looked-up
            // substring begins, searched case-sensitively from index 0.
            val remainingStart = 2
            val remainingEnd = remainingText.indexOf(StringDecoder.decode("", ""), 0, false)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the colored
            // range.
            spannable.setSpan(HighlightColorSpan(remainingColor), remainingStart, remainingEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val termsColor = Color.parseColor(StringDecoder.decode("", ""))
            // The second highlight starts 3 characters past that substring's start and runs to the
            // end of the text.
            val termsStart = remainingText.indexOf(StringDecoder.decode("", ""), 0, false) + 3
            val termsEnd = remainingText.length
            spannable.setSpan(SecondHighlightSpan(termsColor), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.resultText.text = spannable
        }
    }

    /**
     * Passes coinNum to a coin task dialog, along with this fragment's reward listener and the ad
     * slot info as that dialog's dismiss listener.
     */
    private fun showResult(coinNum: Int) {
        val rewardDialog = RewardDialogs.createCoinTask(coinNum)
        rewardDialog.setRewardListenerValue(rewardListener)
        rewardDialog.setOnDismissListener(getAdSlotInfo())
        // Clears this fragment's own dismissListener before the possible dismiss below.
        this@RewardDialogFragment2.dismissListener = null
        // The coin dialog is shown only while an activity is attached; the host requests and the
        // dismiss check still run either way.
        activity?.let { rewardDialog.show(it.supportFragmentManager, StringDecoder.decode("", "")) }
        requestHostSheetOne()
        requestHostSheetTwo()
        // A novice keeps this fragment open beneath the coin dialog. Other users have it dismissed
        // with state loss allowed, which also works after state is saved.
        if (!isNovice) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Gives the range color only: the empty onClick makes taps on it do nothing.
     */
    private class NoOpClickSpanA(colorCode: Int) : ColorClickableSpan(colorCode) {
        override fun onClick(widget: View) { }
    }

    private class NoOpClickSpanB(colorCode: Int) : ColorClickableSpan(colorCode) {
        override fun onClick(widget: View) { }
    }

    private class HighlightColorSpan(colorCode: Int) : ColorClickableSpan(colorCode) {
        override fun onClick(widget: View) { }
    }

    private class SecondHighlightSpan(colorCode: Int) : ColorClickableSpan(colorCode) {
        override fun onClick(widget: View) { }
    }

    private inner class CountdownTickLambda : (Interval, Long) -> Unit {

        /**
         * Shows end minus count as the remaining value, so end 5 with count 2 shows 3. As an inner
         * class, it reaches the fragment's binding.
         */
        override fun invoke(interval: Interval, millisUntilFinished: Long) {
            binding.countdownText.text = getString(
                R.string.countdownFormat,
                interval.end - interval.count
            )
        }

    }

    private inner class CountdownFinishLambda : (Interval, Long) -> Unit {

        override fun invoke(interval: Interval, millisUntilFinished: Long) {
            // The countdown text is hidden and the confirm button stops taking clicks before the
            // host is notified.
            binding.countdownText.setInvisibleIfPresent()
            binding.confirmButton.isClickable = false
            notifyHostDismissOne()
            // Passes 2000 as the first argument, this fragment as the callback and the fragment's
            // lifecycleScope as the scope.
            AdLoader.getLazyInstance().requestAd(2000, callback = this@RewardDialogFragment2, scope = lifecycleScope)
        }

    }

}
