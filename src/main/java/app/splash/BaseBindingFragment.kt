package app.splash

import androidx.viewbinding.ViewBinding
import app.dialog.base.BaseBindingDialogFragment

/**
 * Base fragment với ViewBinding
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    fun markInitialized() {
        FirstTaskManager.enabled = true
    }

    abstract fun setupViews()
}
