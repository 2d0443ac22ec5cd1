/*
 * Whenever the flow emits a non-null list, sorts it with SuffixNumberComparator and submits it to
 * the activity's adapter.
 */
package app.reward

import kotlinx.coroutines.flow.FlowCollector

class SortedListCollector(
    private val activity: WithdrawActivity,
) : FlowCollector<List<WalletItem>?> {
    override suspend fun emit(value: List<WalletItem>?) {
        // A null emission is ignored, so the adapter keeps its last list.
        if (value != null) {
            activity.getAdapterOf().submit(value.sortedWith(SuffixNumberComparator()), true)
        }
    }
}
