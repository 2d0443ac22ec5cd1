/*
 * Sorts each emitted item list by ascending id, submits it to the wallet adapter and passes the
 * lowest-id item to the screen.
 */
package app.reward

import kotlinx.coroutines.flow.FlowCollector

internal class ItemListCollector(
    private val walletActivity: WalletActivity,
): FlowCollector<List<ItemEntity>> {
    override suspend fun emit(value: List<ItemEntity>) {
        collectSortedItems(value)
    }

    private suspend fun collectSortedItems(items: List<ItemEntity>) {
        val sortedItems = items.sortedWith(ItemOrderComparator())
        walletActivity.adapter.submitList(sortedItems, true)
        // An empty list is still submitted, but no item is passed on.
        if(sortedItems.isNotEmpty()) {
            walletActivity.onItemWithdrawn(sortedItems.first())
        }
    }
}
