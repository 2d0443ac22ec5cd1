/*
 * Shows the stored charge stations in a list screen. initViews attaches the adapter and a spacing
 * decoration to the RecyclerView. Each onResume then pulls the current list from
 * ChargeStationStore and hands it to the adapter.
 */
package app.address.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.address.list.ChargeStationStore
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingFragment
import app.dialog.base.GridSpacingItemDecoration
import app.databinding.FragmentAddressListBinding
import app.util3.StringDecoder as Strings

class AddressListFragment : BaseBindingFragment<FragmentAddressListBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddressListBinding {
        return FragmentAddressListBinding.inflate(inflater, container, false)
    }

    val viewModel by viewModels<ChargeStationViewModel>()

    /**
     * Creation is deferred until first read, because requireContext() throws before the fragment
     * has a context.
     */
    val adapter by lazy { ClipboardItemAdapter(requireContext()) }

    override fun getScreenName(): String = Strings.decode("", "")

    override fun initViews() {
        // 设置 RecyclerView
        binding.recyclerView.adapter = adapter
        // getDimension returns pixels as a Float, and toInt() truncates, so 12.7 becomes 12.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = resources.getDimension(AppResources.DimenIds.itemSpacing).toInt()
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume means store changes made while this screen was hidden appear
        // when the user returns.
        val list = ChargeStationStore.getStationList()
        adapter.updateItems(list, reset = true)
    }
}
