/*
 * Adapts a list of items to a RecyclerView with one row layout. onCreateViewHolder inflates that
 * layout into an ItemViewHolder, and onBindViewHolder passes the holder and the item at its
 * position to the subclass's bind.
 */
package app.adapter

import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter showing every item with one layout; subclasses fill a row in bind. */
abstract class ItemBinderBase<T, VH : ItemViewHolder>(private val layoutResId: Int, data: MutableList<T>?) :
    RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Keeps the caller's list itself when one is given, so outside changes to it show only after a
     * notify call.
     */
    val items: MutableList<T> = data ?: mutableListOf()

    abstract fun bind(helper: VH, item: T?)

    fun addAll(list: Collection<T>) {
        val start = items.size
        items.addAll(list)
        // Notifies from the old size, so only the appended rows are bound.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Unchecked cast: onCreateViewHolder only ever creates ItemViewHolder, so VH has to be
        // ItemViewHolder itself.
        bind(holder as VH, items[position])
    }
}
