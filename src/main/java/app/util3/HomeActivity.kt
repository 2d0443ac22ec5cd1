/*
 * Hosts a page that places BatteryFragment in its container and closes on a button tap. The base
 * activity reads the screen name, presenter and binding through these overrides, and initViews
 * colors the status bar, moves the close button below it and adds the fragment.
 */
package app.util3

import android.app.databinding.HomeBinding
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.battery4.BatteryFragment
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.helper.ActivityHelper

class HomeActivity : BaseDialogActivity() {

    private val viewModel by viewModels<ResourceViewModel>()
    /**
     * Lazy inflation makes the binding override and initViews work on the same HomeBinding
     * instance.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeBinding.inflate(layoutInflater)
    }

    override val screenName: String get() {
        return StringDecoder.decode("", "")
    }

    override val presenter: ResourceViewModel get() = viewModel

    override val binding: HomeBinding get() = viewBinding

    override fun initViews() {
        ActivityHelper.setStatusBarColor(this, -1, true)
        // The close button sits below the status bar.
        (viewBinding.btnClose.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            resources.getDimension(R.dimen.adjust_16dp).toInt(),
            ActivityHelper.getStatusBarHeight(this) + resources.getDimension(R.dimen.adjust_16dp).toInt(),
            0,
            0
        )
        viewBinding.btnClose.setOnClickListener { onCloseClicked() }
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // add may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, BatteryFragment(), StringDecoder.decode("", ""))
            .commitAllowingStateLoss()
    }

    private fun onCloseClicked() {
        finish()
    }
}
