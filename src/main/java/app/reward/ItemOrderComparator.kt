/*
 * Orders items by ascending id, so ids 3, 1, 2 sort as 1, 2, 3.
 */
package app.reward

internal class ItemOrderComparator: Comparator<ItemEntity> {
    override fun compare(o1: ItemEntity, o2: ItemEntity): Int {
        return compareValues(o1.id, o2.id)
    }
}
