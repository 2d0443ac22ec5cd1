/*
 * Dialog fragment that gives its base class a screen name, a binding inflated without attaching it
 * to the container, and a close button that dismisses the dialog.
 */
package app.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder

/**
 * Dialog that closes itself when its close button is clicked.
 */
internal class DismissDialogFragment : BaseBindingDialogFragment<Layouts.DismissDialogBinding>() {

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Layouts.DismissDialogBinding {
        return Layouts.DismissDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.closeButton.setOnClickListener {
            // Unlike dismiss(), this does not throw if the click arrives after the host's state
            // has been saved.
            dismissAllowingStateLoss()
        }
    }
}
