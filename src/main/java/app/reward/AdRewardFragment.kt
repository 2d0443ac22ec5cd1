package app.reward

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AdRewardFragment {
    /** Refreshes the reward dialog's progress when a reward broadcast arrives. */
    class Receiver(private val fragment: RewardDialogFragment) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = fragment.updateProgress()
    }
}
