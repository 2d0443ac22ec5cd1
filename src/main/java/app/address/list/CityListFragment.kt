/*
 * Builds a list screen: the header is offset below the status bar and given title, back and search
 * controls, then a recycler view gets spacing and a lazily created row adapter. Once the views are
 * set up, it collects the view model's provinces into the adapter and asks the view model to load
 * them.
 */
package app.address.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.address.databinding.FragmentCityListBinding
import app.dialog.base.BaseBindingFragment
import app.dialog.base.GridSpacingItemDecoration
import app.dialog.base.R
import app.helper.getStatusBarHeight
import app.util3.StringDecoder

class CityListFragment : BaseBindingFragment<FragmentCityListBinding>() {

    private val viewModel by viewModels<ProvinceViewModel>()
    /**
     * Lazy because requireContext throws until the fragment is attached to a context.
     */
    private val adapter by lazy { ItemRowAdapter(requireContext()) }

    override fun getScreenName() = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCityListBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.run {

            header.run {

                // Push the header below the status bar
                layoutParams.run {
                    (this as ConstraintLayout.LayoutParams).setMargins(
                        0, requireContext().getStatusBarHeight(), 0, 0
                    )
                }

                setupTitle()

                setupBackButton()

                setupSearch()
            }

            recyclerView.adapter = adapter
            // The spacing dimension is truncated to whole pixels by toInt.
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spacing = resources.getDimension(R.dimen.item_spacing).toInt()
                )
            )
        }

        // Collection runs only while the fragment is resumed and is suspended otherwise; null
        // emissions are skipped, so the adapter keeps its current rows.
        lifecycleScope.launchWhenResumed {
            viewModel.provinces.collect { provinces ->
                provinces?.let { adapter.updateItems(it, true) }
            }
        }

        viewModel.loadProvinces()
    }

}
