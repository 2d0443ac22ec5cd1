/*
 * Single-method contract for objects that report an integer item type.
 */
package app.feed

interface ItemTypeProvider {
    fun getItemType(): Int
}
