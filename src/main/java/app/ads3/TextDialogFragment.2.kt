/*
 * Shows a full-screen confirmation dialog whose text and callbacks the caller sets, through create
 * or directly, before showDialog. initViews reads those fields once into the inflated binding and
 * wires three buttons. Confirm and cancel each run their callback and then dismiss, while the
 * dismiss button closes without a callback. Back presses and outside touches cannot close it.
 */
package app.ads3

import app.databinding.DialogConfirmBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dialog.base.BaseBindingDialogFragment
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder as Strings
import kotlin.jvm.JvmStatic

/**确认弹窗：标题、消息，以及确认、取消和关闭按钮*/
class TextDialogFragment : BaseBindingDialogFragment<DialogConfirmBinding>() {
    var title = ""
    var message = ""
    var confirmText = Strings.StringDecoder.decode("", "")
    var cancelText = Strings.StringDecoder.decode("", "")
    /**
     * Runs before dismiss, so the callback executes while the dialog is still attached.
     */
    var confirmAction: (() -> Unit) = {}
    var cancelAction: (() -> Unit) = {}

    companion object {
        @JvmStatic
        fun create(title: String = "", msg: String = "", confirm: () -> Unit = {}): TextDialogFragment {
            val dialog = TextDialogFragment()
            dialog.title = title
            dialog.message = msg
            dialog.confirmAction = confirm
            return dialog
        }

        /**
         * Serves as both the fragment-manager tag in showDialog and the screen name.
         */
        private val TAG = Strings.StringDecoder.decode("", "")
    }

    override fun initViews() {
        setOutsideTouchCancelable(false)
        setCancelable(false)
        binding.messageView.text = message
        binding.titleView.text = title
        // A blank title hides the title view, so a message-only dialog shows no empty header.
        if (title.isBlank()) {
            binding.titleView.setGoneIfPresent()
        } else {
            binding.titleView.setVisibleIfPresent()
        }
        binding.confirmButton.text = confirmText
        binding.cancelButton.text = cancelText

        // Dismiss skips both callbacks.
        binding.dismissButton.setOnClickListener { onDismissClick() }
        binding.cancelButton.setOnClickListener { onCancelClick() }
        binding.confirmButton.setOnClickListener { onConfirmClick() }
    }

    private fun onDismissClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        confirmAction()
        dismiss()
    }

    private fun onCancelClick() {
        cancelAction()
        dismiss()
    }

    fun showDialog(fm: FragmentManager) {
        this.show(fm, TAG)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogConfirmBinding {
        return DialogConfirmBinding.inflate(inflater, container, false)
    }

    override fun getScreenName(): String =
         TAG

    /**
     * Both dimensions match the parent, so the dialog window fills the screen.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

}
