/*
 * Shows items from AwardViewModel in a two-column grid under a white overlay toolbar pushed below
 * the status bar. initViews styles the toolbar, collects tasksState into LessonAdapter, attaches
 * the adapter and spacing, then calls loadTasks.
 */
package app.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.PageListBinding
import app.dialog.base.BaseBindingFragment
import app.dialog.base.GridSpacingItemDecoration
import app.dialog.base.R
import app.helper.ActivityHelper
import app.util3.StringDecoder as Strings
import app.util.appinfo.AppGlobals
import kotlinx.coroutines.launch

class PageListFragment(

) : BaseBindingFragment<PageListBinding>() {
    private val viewModelLazy = viewModels<AwardViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val adapterLazy = lazy {
        LessonAdapter(requireContext())
    }

    override fun getScreenName(): String =
         Strings.decode("", "")

    /**
     * The cast requires the toolbar's parent to be a ConstraintLayout, and the top margin equals
     * the status bar height.
     */
    override fun initViews() {
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            ActivityHelper.getStatusBarHeight(requireContext()),
            0,
            0
        )
        binding.toolbar.run {
            mode = AppGlobals.Mode.OVERLAY
            refresh()
            setBackgroundColor(Color.WHITE)
            setTitleColor(Color.parseColor(Strings.decode("", "")))
        }
        // Collection runs in the fragment's lifecycleScope, and null emissions are skipped.
        lifecycleScope.launch {
            viewModel.tasksState.collect {
                if (it != null) adapter.updateItems(it, true)
            }
        }

        binding.recyclerView.adapter = adapter
        // getDimension returns pixels as a float, and toInt truncates, so 12.7 becomes 12.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 2,
                spacing = resources.getDimension(R.dimen.gridSpacing).toInt()
            )
        )
        // Called last, so the collector and adapter are already in place when results arrive.
        viewModel.loadTasks()
    }

    private val adapter: LessonAdapter by adapterLazy

    private val viewModel: AwardViewModel by viewModelLazy

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageListBinding {
        return PageListBinding.inflate(inflater, container, false)
    }
}
