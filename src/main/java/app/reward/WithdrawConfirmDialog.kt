/*
 * Bottom-anchored withdrawal confirmation dialog: cancel logs an analytics event and dismisses,
 * while confirm logs an event and calls the listener the host registers through
 * setEmpowerListener.
 */
package app.reward

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import CyroLix.AnalyticsTracker
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.ResourceViewModel
import app.layouts.WithdrawConfirmBinding
import app.util3.StringDecoder

class WithdrawConfirmDialog : BaseBindingDialogFragment<WithdrawConfirmBinding>() {

    fun interface OnEmpowerClickListener{
        fun onEmpowerClick()
    }

    private var empowerListener : OnEmpowerClickListener ? = null

    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit
     * getViewModel() below.
     */
    @get:JvmName("viewModelValue")
    private val viewModel by viewModels<ResourceViewModel>()

    private fun onCancelClick(it : View){
        AnalyticsTracker.logEvent("${getScreenName()}${StringDecoder.decode("", "")}")
        // Allowing state loss lets dismissal go ahead even after the host's state was saved,
        // instead of throwing.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(it : View){
        AnalyticsTracker.logEvent("${getScreenName()}${StringDecoder.decode("", "")}")
        // Confirm leaves the dialog open; with no listener set, the tap is only logged.
        empowerListener?.onEmpowerClick()
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun getViewModel() : ResourceViewModel{
        return viewModel
    }

    fun setEmpowerListener(onclickEmpowerListener : OnEmpowerClickListener){
        this.empowerListener = onclickEmpowerListener
    }

    override fun initViews() {
        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawConfirmBinding {
        // attachToRoot is false because the view is returned to the base class, not added to
        // container here.
        return WithdrawConfirmBinding.inflate(inflater, container, false)
    }

}
