/*
 * Wraps a nullable list whose PlaceInfo entries may each be null.
 */
package app.address.list

data class ItemList(
    val items: List<PlaceInfo?>?
)
