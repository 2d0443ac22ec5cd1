/*
 * Shows a list of typed items below a set of header views in a RecyclerView, with one layout per
 * item type. Adapter positions count the headers first, so item index = position - header count.
 * getItemViewType gives header i the type HEADER_BASE + i and each item its own getItemType.
 * Headers get an empty LinearLayout holder that onBindViewHolder fills with the header view. Item
 * holders are inflated from the layout registered by addItemType, which must be called for every
 * item type before its rows are created. Clicks report the item index to mOnItemClickListener, not
 * the adapter position.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import baseadapter.OnItemClickListener
import entity.MultiTypeItem

/**
 * A list adapter over items of several types, each type shown by its own layout (addItemType),
 * with header views above the items; subclasses fill a row in convert.
 */
abstract class BaseItemAdapter<T : MultiTypeItem, VH : ItemViewHolder>(data: MutableList<T>?) :
    RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * A null list gives a new empty one. A given list is used directly, so changes to it appear
     * only after a notify call.
     */
    val items: MutableList<T> = data ?: mutableListOf()
    private val layouts = HashMap<Int, Int>()
    private val headers = mutableListOf<View>()
    /**
     * Set on attach and again on each onCreateViewHolder. Reading it before either throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set
    var mOnItemClickListener: OnItemClickListener? = null

    fun addItemType(type: Int, layoutResId: Int) {
        layouts[type] = layoutResId
    }

    abstract fun convert(helper: VH?, item: T?)

    fun getItem(position: Int): T? = items.getOrNull(position)

    fun headerCount(): Int = headers.size

    fun addHeader(view: View) {
        headers.add(view)
        // Headers come first, so a new header's adapter position is its index: with one header, a
        // second is inserted at position 1.
        notifyItemInserted(headers.size - 1)
    }

    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun insertItem(position: Int, item: T) {
        items.add(position, item)
        // Shifted by the header count: with 2 headers, item index 0 is adapter position 2.
        notifyItemInserted(headers.size + position)
    }

    override fun getItemCount(): Int = headers.size + items.size

    override fun getItemViewType(position: Int): Int =
        if (position < headers.size) HEADER_BASE + position else items[position - headers.size].getItemType()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        // The count check keeps a type at or past HEADER_BASE + header count from being taken as a
        // header, so it falls through to the layout lookup.
        if (viewType >= HEADER_BASE && viewType - HEADER_BASE < headers.size) {
            val wrapper = LinearLayout(parent.context)
            wrapper.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return ItemViewHolder(wrapper)
        }
        // An item type with no addItemType entry fails here, when its first row is created.
        val layout = layouts[viewType] ?: throw IllegalStateException("no layout for item type $viewType")
        val holder = ItemViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition - headers.size
            if (position >= 0) mOnItemClickListener?.onItemClick(this, view, position)
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (position < headers.size) {
            val wrapper = holder.itemView as ViewGroup
            val header = headers[position]
            (header.parent as? ViewGroup)?.removeView(header)
            wrapper.removeAllViews()
            wrapper.addView(header)
            return
        }
        convert(holder as VH, items[position - headers.size])
    }

    private companion object {
        /**
         * Equals -1073741824, so header 0 has that type and header 3 has -1073741821.
         */
        const val HEADER_BASE = Int.MIN_VALUE / 2
    }
}
