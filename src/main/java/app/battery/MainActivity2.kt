package app.battery

import ads.view.ResourceIds
import app.binding.BatteryInfoBinding
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder
import androidx.activity.viewModels

class MainActivity2 : BaseDialogActivity() {

    private val viewModel: ResourceViewModel by viewModels()

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BatteryInfoBinding.inflate(layoutInflater)
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("","")
    }

    override fun getPresenter(): ResourceViewModel {
        return viewModel
    }
    override fun initViews() {
        supportFragmentManager.beginTransaction()
            .add(ResourceIds.ViewIds.fragmentContainer, ProgressFragment(), StringDecoder.decode("","")).commitAllowingStateLoss()
    }

    override fun getBinding(): BatteryInfoBinding {
        return binding
    }
}
