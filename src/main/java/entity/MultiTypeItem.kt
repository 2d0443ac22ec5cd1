package entity

/** A list item that says which of an adapter's item types (layouts) shows it. */
interface MultiTypeItem {
    fun getItemType(): Int
}
