/*
 * Shows a dialog from an inflated binding that outside touches cannot cancel and that dismisses
 * when its cancel button is tapped, by overriding the base class's setup, screen-name and
 * inflation hooks.
 */
package app.dialog3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.binding.DialogBinding
import app.util3.StringDecoder

class DismissDialogFragment : BaseBindingDialogFragment<DialogBinding>() {

    override fun initViews() {
        isOutsideTouchCancelable = false
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Passes false for attaching, so the inflated view is not added to the container here.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBinding = DialogBinding.inflate(inflater, container, false)

}
