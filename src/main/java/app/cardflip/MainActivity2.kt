/*
 * Lays a label out below the status bar and then hosts CardFlipFragment in its container, handing
 * the base activity the layout and view model through binding and presenter.
 */
package app.cardflip

import android.widget.FrameLayout
import androidx.activity.viewModels
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.ui.binding.ListFrameBinding
import app.helper.ActivityHelper
import app.util3.StringDecoder as Strings

class MainActivity2 : BaseDialogActivity() {
    override val screenName: String
        get() = Strings.Codecs.decode("", "")

    private val viewModel: ResourceViewModel by viewModels()
    /**
     * Inflated once, on first access.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ListFrameBinding.inflate(layoutInflater)
    }

    /**
     * Returns the same activity-scoped instance held in viewModel.
     */
    override val presenter: ResourceViewModel get() = viewModel

    override fun initViews() {
        ActivityHelper.setStatusBarLightMode(this, false)
        // Push the label below the status bar.
        (binding.labelBinding.layoutParams as FrameLayout.LayoutParams).setMargins(0, ActivityHelper.getStatusBarHeight(this), 0, 0)
        binding.labelBinding.initialize()
        // commitAllowingStateLoss lets this commit even after state is saved, though the add may
        // then be lost on restore.
        val fragment = CardFlipFragment()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.containerId, fragment)
            .commitAllowingStateLoss()
    }
}
