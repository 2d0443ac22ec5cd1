/*
 * A full-screen fragment that shows the battery's charging status. A broadcast receiver built with
 * this fragment as its IntentHandler passes each matching intent to handle, which forwards it to
 * the view model. The view model's charging, level, voltage, temperature and state flows are each
 * collected into a view. initViews registers the receiver and onDestroy unregisters it, so these
 * two calls must stay paired.
 */
package app.battery

import ads.view.ResourceIds
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ProgressBinding
import app.battery3.BatteryStatusReceiver
import app.battery3.IntentHandler
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder as Strings
import app.helper.ActivityHelper

class ProgressFragment : BaseBindingFragment<ProgressBinding>(), IntentHandler {

    override fun getScreenName(): String = Strings.decode("", "")

    private val viewModel by viewModels<BatteryViewModel>()

    /**
     * Lazy, so the same receiver instance is registered in initViews and unregistered in
     * onDestroy.
     */
    private val receiver by lazy { BatteryStatusReceiver(this) }

    override fun handle(intent: Intent) {
        // Called by the receiver for each broadcast it receives; the view model turns the intent
        // into the values collected below.
        viewModel.updateFromIntent(intent)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProgressBinding {
        return ProgressBinding.inflate(inflater)
    }

    override fun initViews() {

        val activity = requireActivity()

        ActivityHelper.setStatusBarVisible(
            activity = activity,
            visible = false
        )

        binding.container.reset()
        binding.container.setTint(Color.WHITE)
        binding.container.applyBackground(AppResources.Drawables.BACKGROUND)

        // The container is assumed to sit inside a ConstraintLayout; if it does not, this cast
        // throws.
        val params = binding.container.layoutParams as ConstraintLayout.LayoutParams

        // The status bar is hidden, so a top margin equal to its height pushes the content below
        // where the bar would be.
        params.setMargins(
            0,
            ActivityHelper.getStatusBarHeight(requireContext()),
            0,
            0
        )

        val filter = receiver.intentFilter()

        requireContext().registerReceiver(receiver, filter)

        binding.apply {

            // Each collector suspends while the fragment is not resumed and picks up again on
            // resume.
            lifecycleScope.launchWhenResumed {
                viewModel.charging.collect { charging ->
                    if (charging) {
                        progressView.show()
                        statusText.setText(Strings.decode("", ""))
                    } else {
                        progressView.hide()
                        // Reads level.value so the progress view holds the current level when
                        // charging stops, without waiting for a new level to be emitted.
                        progressView.setProgress(viewModel.level.value)
                        statusText.setText(Strings.decode("", ""))
                    }
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.level.collect { level ->
                    percentText.text = "$level%"
                    // While charging, the progress view is not updated for each new level; only
                    // the percent text changes.
                    if (!viewModel.charging.value) {
                        progressView.setProgress(level)
                    }
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.voltage.collect { value ->
                    messageText.text =
                        getString(ResourceIds.StringIds.MESSAGE, value)
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.temperature.collect { value ->
                    elapsedText.text =
                        getString(ResourceIds.StringIds.ELAPSED, value.toString())
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.state.collect { state ->
                    statusLabel.text =
                        getString(ResourceIds.StringIds.STATUS, state.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(receiver)
    }
}
