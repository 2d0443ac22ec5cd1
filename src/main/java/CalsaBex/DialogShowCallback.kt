/*
 * Checks whether RewardDialogs' channel equals a decoded value and, if so, shows a task dialog
 * when an activity is configured; otherwise it does nothing.
 */
package CalsaBex

import androidx.fragment.app.FragmentActivity
import app.dialog.base.ActivityConfigurer
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.RewardDialogs
import app.util3.StringDecoder

/**
 * Shows the task dialog on top of [dialog]'s activity when the channel matches.
 */
internal class DialogShowCallback(private val dialog: BaseBindingDialogFragment<*>) : ActivityConfigurer {
    override fun configure(activity: FragmentActivity) {
        if (RewardDialogs.channel == StringDecoder.decode("", "")) {
            val taskDialog = RewardDialogs.createTaskDialog(StringDecoder.decode("", ""))
            // The dialog uses the wrapped dialog's activity, not the activity passed in;
            // requireActivity throws if the dialog is not attached.
            taskDialog.show(dialog.requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
