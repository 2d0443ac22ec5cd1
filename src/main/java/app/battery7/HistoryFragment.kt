/*
 * Lists diary entries and opens an editor screen when the add button is tapped. On every resume
 * the fragment asks the view model for the entries again and hands them to the adapter, so entries
 * saved in the editor show up on return.
 */
package app.battery7

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding2.FragmentHistoryBinding
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder

class HistoryFragment : BaseBindingFragment<FragmentHistoryBinding>() {
    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Lazy, because requireActivity only works once the fragment is attached.
     */
    private val adapter by lazy { DiaryAdapter(requireActivity()) }
    private val viewModel by viewModels<HistoryViewModel>()

    override fun initViews() {
        binding.addButton.setOnClickListener(::openDetail)
        binding.recyclerView.adapter = adapter
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentHistoryBinding.inflate(inflater, parent, false)

    override fun onResume() {
        super.onResume()
        // A null result leaves the adapter's current items unchanged.
        viewModel.getAllItems()?.let { adapter.updateItems(it, true) }
    }

    private fun openDetail(it: View) {
        startActivity(Intent(requireActivity(), DiaryEditActivity::class.java))
    }
}
