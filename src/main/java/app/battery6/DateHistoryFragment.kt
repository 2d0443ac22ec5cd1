/*
 * Shows the upcoming dates from the activity-scoped DateViewModel in a RecyclerView, and its add
 * button opens DateEditActivity. The list is reloaded on every resume, so a date saved on the edit
 * screen shows up once the user comes back to this screen.
 */
package app.battery6

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding2.FragmentHistoryBinding as Order
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder

class DateHistoryFragment : BaseBindingFragment<Order>() {

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }
    /**
     * activityViewModels gives the host activity's instance, so other fragments of that activity
     * share this view model.
     */
    private val viewModel: DateViewModel by activityViewModels()


    /**
     * Lazy creation delays the requireActivity call until first use in initViews, when the
     * fragment is attached.
     */
    private val adapter: EntryAdapter by lazy {
        EntryAdapter(requireActivity())
    }

    override fun initViews() {
        binding.recyclerView.adapter = adapter
        binding.addButton.setOnClickListener {
            startActivity(Intent(requireActivity(), DateEditActivity::class.java))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): Order {
        return Order.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // A null result leaves the adapter's current items unchanged.
        viewModel.getUpcomingDates()?.let {
            adapter.updateItems(it, true)
        }
    }
}
