/*
 * Shows a message with confirm and cancel buttons that run callbacks the caller supplies. The
 * caller must set message and both actions before the views are initialized, because initViews
 * reads them only once.
 */
package app.ads3

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.TextDialogBinding
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder

class TextDialogFragment : BaseBindingDialogFragment<TextDialogBinding>() {

    var message: String = ""
    var confirmAction: () -> Unit = {}
    var cancelAction: () -> Unit = {}

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }
    override fun initViews() {

        binding.messageView.text = message

        // Cancel closes the dialog first and then runs cancelAction, while confirm runs
        // confirmAction before closing.
        binding.cancelButton.setOnClickListener {
            dismiss()
            cancelAction.invoke()
        }

        binding.confirmButton.setOnClickListener {
            confirmAction()
            dismiss()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TextDialogBinding {
        return TextDialogBinding.inflate(inflater, container, false)
    }
}
