/*
 * Dialog-style activity that hosts ProgressFragment and gives the base class its binding, view
 * model and screen name.
 */
package app.battery

import ads.view.ResourceIds
import app.binding.BatteryInfoBinding
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder
import androidx.activity.viewModels

class MainActivity2 : BaseDialogActivity() {

    private val viewModel: ResourceViewModel by viewModels()

    /**
     * The binding is inflated on first access, and SYNCHRONIZED makes concurrent first reads share
     * one instance.
     */
    private val bindingValue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BatteryInfoBinding.inflate(layoutInflater)
    }

    override val screenName: String get() {
        return StringDecoder.decode("","")
    }

    override val presenter: ResourceViewModel get() {
        return viewModel
    }
    override fun initViews() {
        // commitAllowingStateLoss lets the add go ahead even after state is saved.
        supportFragmentManager.beginTransaction()
            .add(ResourceIds.ViewIds.fragmentContainer, ProgressFragment(), StringDecoder.decode("","")).commitAllowingStateLoss()
    }

    override val binding: BatteryInfoBinding get() {
        return bindingValue
    }
}
