/*
 * Orders ItemEntity values by ascending id, so ids 3 and 1 sort as 1, 3.
 */
package app.reward

class PriorityComparator : Comparator<ItemEntity> {
    override fun compare(a: ItemEntity, b: ItemEntity): Int {
        return compareValues(a.id, b.id)
    }
}
