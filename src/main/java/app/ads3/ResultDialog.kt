/*
 * A dialog fragment that inflates its own view binding and offers two buttons: close only
 * dismisses, while confirm opens the app settings screen through AppUtils and then dismisses.
 */
package app.ads3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.base.BaseBindingDialogFragment
import app.util2.AppUtils
import app.util3.StringDecoder
import databinding.ResultDialogBinding

class ResultDialog : BaseBindingDialogFragment<ResultDialogBinding>() {

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    override fun initViews() {
        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ResultDialogBinding {
        // Passing false keeps the inflated view out of container, so the view is returned
        // unattached.
        return ResultDialogBinding.inflate(inflater, container, false)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // requireContext is read before dismiss, and it throws if the fragment is no longer
        // attached.
        AppUtils.openAppSettings(requireContext())
        dismiss()
    }

}
