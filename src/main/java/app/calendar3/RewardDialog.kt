/*
 * Shows one reward round each time the dialog is set up. It reads the stored round counter, looks
 * up that round's amount in RewardStore, advances the counter and adds the amount to the running
 * total. It then shows the amount, the new total and what remains below 10000. The restored flag
 * is set in onCreate before initViews runs, and it stops a recreated dialog from crediting the
 * same round twice. Amounts are whole hundredths, turned into text by RewardStore.formatMoney.
 */
package app.calendar3

import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder
import CyroLix.AnalyticsTracker
import app.databinding.DialogRewardBinding
import kvstore.KeyValueStore as KeyValueStore2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.JvmStatic

class RewardDialog : BaseBindingDialogFragment<DialogRewardBinding>() {
    override fun getScreenName(): String =  StringDecoder.decode("", "")

    // Restored after a configuration change: the round was credited when the dialog first showed
    private var restored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restored = savedInstanceState != null
    }

    override fun initViews() {
        // On a restored dialog the counter was already advanced when it first showed, so
        // subtracting one recovers the round that was credited; e.g. a stored 3 shows round 2
        // again.
        val round = KeyValueStore2.instance().getInt(StringDecoder.decode("", ""), 0) - if (restored) 1 else 0
        val reward = RewardStore.rewardFor(round).toLong()

        // Only the first display advances the counter, so the next new dialog reads the following
        // round.
        if (!restored) KeyValueStore2.instance().putInt(StringDecoder.decode("", ""), round + 1)

        val rewardText = RewardStore.formatMoney(reward)
        val title = String.format(StringDecoder.decode("", ""), rewardText)
        binding.titleText.text = RewardStore.highlightText(
            requireContext(),
            AppResources.Colors.TITLE_HIGHLIGHT,
            title,
            rewardText
        )

        // A restored dialog adds zero, so addTotal returns the stored total unchanged instead of
        // crediting the reward again.
        val total = RewardStore.addTotal(if (restored) 0L else reward)
        binding.moneyText.text = RewardStore.formatMoney(total)

        // Remaining is measured against 10000 hundredths; with a total of 8372 it formats 1628.
        val remainingText = RewardStore.formatMoney(10000L - total)
        binding.remainingText.text = RewardStore.highlightText(
            requireContext(),
            AppResources.Colors.REMAINING_HIGHLIGHT,
            String.format(StringDecoder.decode("", ""), remainingText),
            remainingText
        )

        binding.animationView.setAnimation(StringDecoder.decode("", ""))
        binding.animationView.imageAssetsFolder = StringDecoder.decode("", "")

        binding.cancelButton.setOnClickListener {
            AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
            dismiss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRewardBinding {
        return DialogRewardBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        binding.animationView.cancelAnimation()
    }

    companion object {
        @JvmStatic fun newInstance(): RewardDialog = RewardDialog()
    }
}
