package app.reward

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.base.BaseBindingDialogFragment

/**
 * A dialog filling the screen without dim: it builds its view in [init] and [initView],
 * then registers its monitors ([registerMonitor]; [touchMonitor] is the form its subclasses call themselves).
 */
abstract class BaseFullScreenDialog<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    val viewBinding: VB get() = binding

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0f

    open fun init() {}

    open fun initView() {}

    open fun registerMonitor() {}

    open fun touchMonitor() {}

    override fun initViews() {
        init()
        initView()
        registerMonitor()
    }
}
