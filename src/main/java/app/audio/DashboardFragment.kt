/*
 * Shows a grid of audio previews backed by a page view model and passes intents from a status
 * receiver to that model. initViews offsets the header, registers the receiver, starts two
 * collectors on the model's flows, attaches the adapter and only then asks the model to load
 * pages. onDestroy releases the adapter and unregisters the receiver.
 */
package app.audio

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.battery3.BatteryStatusReceiver
import app.battery3.IntentHandler
import app.databinding.DashboardBinding
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingFragment
import app.dialog.base.GridSpacingItemDecoration
import app.helper.ActivityHelper
import app.util3.StringDecoder
import kotlinx.coroutines.launch

class DashboardFragment : BaseBindingFragment<DashboardBinding>(), IntentHandler {
    /**
     * Built lazily with this fragment as its IntentHandler, so intents it delivers reach handle.
     */
    private val receiver: BatteryStatusReceiver by lazy {
        BatteryStatusReceiver(this)
    }
    /**
     * Despite the name, viewModels() scopes this model to the fragment, not the activity.
     */
    private val activityViewModels: PageViewModel by viewModels()
    private val adapter: AudioPreviewAdapter by lazy {
        AudioPreviewAdapter(requireContext())
    }

    /**
     * Gives every delivered intent to the view model without filtering.
     */
    override fun handle(intent: Intent) {
        activityViewModels.handleIntent(intent)
    }

    override fun getScreenName(): String {
        return StringDecoder.decode(
            "",
            ""
        )
    }

    override fun initViews() {
        // Push the header below the status bar
        val lp = binding.headerView.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(0, ActivityHelper.getStatusBarHeight(requireContext()), 0, 0)
        // Registered on the activity, so it must be unregistered there in onDestroy.
        requireActivity().registerReceiver(receiver, receiver.intentFilter())
        binding.headerView.state = ConnectionState.Idle
        binding.headerView.reset()
        binding.headerView.setBackgroundColor(Color.WHITE)
        binding.headerView.setTintColor(
            Color.parseColor(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        )
        // Collection pauses while the fragment is not resumed; a null page list is skipped and the
        // adapter keeps its previous items.
        lifecycleScope.launchWhenResumed {
            activityViewModels
                .pages
                .collect {
                    it ?: return@collect
                    adapter.setItems(it)
                }
        }
        // Runs for the whole lifecycleScope, not only while resumed; only true values start
        // playback, and false values are ignored.
        lifecycleScope.launch {
            activityViewModels
                .loading
                .collect {
                    if (it) {
                        adapter.playSelected()
                    }
                }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = resources.getDimension(AppResources.DimenIds.gridSpacing).toInt()
            )
        )
        // Called last so the collectors and adapter are already in place when pages arrive.
        activityViewModels.loadPages()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DashboardBinding {
        return DashboardBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.release2()
        requireActivity().unregisterReceiver(receiver)
    }
}
