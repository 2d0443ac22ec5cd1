package app.dialog.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A plain dialog of one layout, bound with [bindingClass]'s static bind(View); made by
 * BaseBindingDialogFragment.create. [onInflated] fills in the views once they are bound.
 */
class LayoutDialogFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {
    var bindingClass: Class<VB>? = null
    var layoutResId: Int = 0
    var dialogScreenName: String = ""
    var dialogGravity: Int = android.view.Gravity.CENTER
    var dialogDimAmount: Float = 0.5f
    var disablePopupOut: Boolean = false
    var disablePopupIn: Boolean = false
    var onInflated: ((VB) -> Unit)? = null

    override fun getScreenName(): String = dialogScreenName
    override fun getGravity(): Int = dialogGravity
    override fun getDimAmount(): Float = dialogDimAmount
    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    @Suppress("UNCHECKED_CAST")
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val root = inflater.inflate(layoutResId, container, false)
        return bindingClass!!.getMethod("bind", View::class.java).invoke(null, root) as VB
    }

    override fun initViews() {
        setOutsideTouchCancelable(isOutsideTouchCancelable)
        // Without the popup animations the window shows and goes at once
        if (disablePopupIn || disablePopupOut) dialog?.window?.setWindowAnimations(0)
        onInflated?.invoke(binding)
    }
}
