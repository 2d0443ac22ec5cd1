/*
 * Collects item lists from a flow and sorts them by id with PriorityComparator. It submits the
 * sorted list to the fragment's adapter and passes the lowest-id item to onItemWithdrawn.
 */
package app.reward

import kotlinx.coroutines.flow.FlowCollector

class RewardDialogSortedListCollector(private val fragment: RewardDialogFragment) : FlowCollector<List<ItemEntity>> {
    override suspend fun emit(value: List<ItemEntity>) {
        submitSorted(value)
    }

    suspend fun submitSorted(items: List<ItemEntity>) {
        val sorted = items.sortedWith(PriorityComparator())

        RewardDialogFragment.adapterOf(fragment).submitList(sorted, true)
        // The emptiness check keeps first() from throwing, so an empty emission only updates the
        // adapter.
        if (sorted.isNotEmpty()) fragment.onItemWithdrawn(sorted.first())
    }
}
