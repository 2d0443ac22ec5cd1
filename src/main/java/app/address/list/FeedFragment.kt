/*
 * Shows a grid of cards from ItemListViewModel: initViews places the toolbar, attaches the adapter
 * with grid spacing, starts collecting the view model's item flow while resumed, then asks the
 * view model to load items.
 */
package app.address.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.address.list.databinding.FeedBinding
import app.dialog.base.BaseBindingFragment
import app.dialog.base.GridSpacingItemDecoration
import app.helper.ActivityHelper
import app.util3.StringDecoder

class FeedFragment : BaseBindingFragment<FeedBinding>() {
    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, ActivityHelper.getStatusBarHeight(requireContext()), 0, 0)
        binding.toolbar.setupBackButton()
        binding.toolbar.setupMenu()
        binding.toolbar.setupSearch()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = resources.getDimension(R.dimen.grid_spacing).toInt()
            )
        )

        // Push every non-null list emitted by the view model into the adapter while resumed
        lifecycleScope.launchWhenResumed {
            // Null emissions are skipped, so the adapter keeps its previous items.
            viewModel.itemsFlow.collect { items ->
                items?.let {
                    adapter.updateItems(items, true)
                }
            }
        }
        viewModel.loadItems()
    }

    private val viewModel: ItemListViewModel by viewModels()
    /**
     * Lazy because requireContext throws before the fragment is attached; first access happens in
     * initViews.
     */
    private val adapter: CardAdapter by lazy {
        CardAdapter(requireContext())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedBinding {
        // The fragment manager adds the returned view to the container itself, so attachToParent
        // stays false.
        return FeedBinding.inflate(inflater, container, false)
    }
}
