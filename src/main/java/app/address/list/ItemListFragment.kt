/*
 * Shows the card items held by ItemListViewModel in a RecyclerView with grid spacing. initViews
 * attaches the adapter and spacing, starts collecting the view model's itemsFlow into the adapter,
 * then asks the view model to load. The adapter and view model are created on first access, and
 * the status bar colour is set on each resume.
 */
package app.address.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentCarpoolHomeBinding
import app.dialog.base.BaseBindingFragment
import app.helper.ActivityHelper
import app.dialog.base.GridSpacingItemDecoration
import kotlinx.coroutines.flow.FlowCollector
import app.util3.StringDecoder as Strings

class ItemListFragment : BaseBindingFragment<FragmentCarpoolHomeBinding>() {
    /**
     * Lazy, so requireContext is first called from initViews, once the fragment has a context.
     */
    private val adapterLazy = lazy {
        CardAdapter(requireContext())
    }

    private val adapter
        get() = adapterLazy.value

    private val viewModelLazy = viewModels<ItemListViewModel>()
    private val viewModel
        get() = viewModelLazy.value

    override fun getScreenName(): String =
         Strings.StringTable.decode("", "")

    override fun initViews() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = resources.getDimension(R.dimen.grid_spacing).toInt()
            )
        )

        // Collection runs only while resumed; itemsFlow is a StateFlow, so the collector gets its
        // latest list when it starts or resumes.
        lifecycleScope.launchWhenResumed {
            viewModel.itemsFlow.collect(ItemsCollector())
        }

        viewModel.loadItems()
    }

    private inner class ItemsCollector : FlowCollector<List<CardItem?>?> {
        override suspend fun emit(items: List<CardItem?>?) {
            // Null is the flow's value before loadItems runs, and it leaves the adapter's current
            // items as they are.
            if (items != null) {
                adapter.updateItems(items, true)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCarpoolHomeBinding {
        return FragmentCarpoolHomeBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.setStatusBarColor(requireActivity(), Color.parseColor(Strings.StringTable.decode("", "")))
    }
}
