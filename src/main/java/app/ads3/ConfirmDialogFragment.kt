/*
 * Shows a confirm dialog whose optional hint text travels through the fragment arguments under a
 * key from Strings.decode. newInstance writes the hint and initViews reads it back with the same
 * key. The caller sets onConfirm after creating the fragment.
 */
package app.ads3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder as Strings
import databinding.DialogConfirmBinding

class ConfirmDialogFragment : BaseBindingDialogFragment<DialogConfirmBinding>() {

    /**
     * Defaults to a no-op. The confirm button does not dismiss the dialog, so this callback must
     * dismiss it if that is needed.
     */
    var onConfirm: () -> Unit = {}

    override fun getScreenName(): String =
         Strings.decode("",
            "")

    override fun initViews() {
        arguments?.getString(Strings.decode("",
            ""))?.let {
            binding.tvHint.text = it
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener { onConfirm() }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogConfirmBinding {
        return DialogConfirmBinding.inflate(inflater, container, false)
    }

    companion object FACTORY {
        fun newInstance(hint: String? = null): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(Strings.decode("",
                    ""), hint)
            }
            return fragment
        }
    }
}
