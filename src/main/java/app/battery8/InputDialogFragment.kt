/*
 * Shows an input dialog whose text field is pre-filled from a fragment argument. Confirm passes
 * the non-empty text to the registered listener and closes the dialog, and cancel only closes it.
 * setOnDialogListener must be called before the user confirms, or the entered text is dropped
 * without notice.
 */
package app.battery8

import app.dialog.base.BaseBindingDialogFragment
import app.binding2.DialogInputBinding
import app.util3.StringDecoder
import app.util2.showToast
import app.util2.ToastType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class InputDialogFragment : BaseBindingDialogFragment<DialogInputBinding>() {

	private var listener: OnDialogListener? = null

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogInputBinding {
		return DialogInputBinding.inflate(inflater, container, false)
	}

	override fun initViews() {
		binding.input.text = arguments?.getString(StringDecoder.decode("", ""))
		binding.confirmButton.setOnClickListener { onConfirmClick(it) }
		binding.cancelButton.setOnClickListener { onCancelClick(it) }
	}

	private fun onConfirmClick(v: View) {
		// Empty input shows a failure toast and leaves the dialog open so the user can try again.
		if (binding.input.text.toString().length > 0) {
			listener?.onConfirm(binding.input.text.toString())
			// dismissAllowingStateLoss still closes the dialog if the click arrives after the host
			// has saved its state.
			dismissAllowingStateLoss()
		} else {
			showToast("", "", ToastType.FAIL)
		}
	}

	private fun onCancelClick(v: View) {
		dismissAllowingStateLoss()
	}

	fun setOnDialogListener(listener: OnDialogListener) {
		this.listener = listener
	}

	interface OnDialogListener {
		fun onConfirm(taskName: String)
	}

	override fun getScreenName(): String {
		return StringDecoder.decode("", "")
	}

}
