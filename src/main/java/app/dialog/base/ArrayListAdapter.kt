/*
 * Abstract RecyclerView adapter that keeps its own list of items and tells the RecyclerView about
 * every change made through its methods. Subclasses supply createBinding to inflate a row and
 * bindItem to fill it by index; onCreateViewHolder wraps each binding in an
 * ArrayBindingViewHolder. Binds that carry payloads go to onBindItem, which does a full bindItem
 * unless a subclass overrides it. The click listener is only stored here, so subclasses read it
 * when wiring up their rows.
 */
package app.dialog.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ArrayListAdapter<E, VB: ViewBinding>(context: Context): RecyclerView.Adapter<ArrayBindingViewHolder<VB>>() {

  /**
   * Renaming the property accessors for the JVM keeps them from clashing with the explicit
   * getClickListener and setClickListener functions declared below.
   */
  @get:JvmName("clickListenerValue") @set:JvmName("clickListenerValue")
  var clickListener: ResultConsumer<E>? = null

  @get:JvmName("contextValue") val context = context
  @get:JvmName("itemList") val items = arrayListOf<E>()

  fun addItem(data: E) {
    items.add(data)
    // After the add, the new item sits at the last index: with three items before, the insert is
    // reported at position 3.
    notifyItemInserted(items.size - 1)
  }

  /**
   * Passes reset as false, so the new items are appended to the current ones rather than replacing
   * them.
   */
  fun setItems(dataList: List<E>) {
    updateItems(dataList, false)
  }

  fun updateItems(dataList: List<E>, reset: Boolean) {
    if (reset) {
      items.clear()
    }
    items.addAll(dataList)
    notifyDataSetChanged()
  }

  fun replaceItems(dataList: List<E>) {
    items.clear()
    items.addAll(dataList)
    notifyDataSetChanged()
  }

  abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

  abstract fun bindItem(viewBinding: VB, index: Int)

  /**
   * By default the payloads are ignored and the whole row is rebound.
   */
  open fun onBindItem(viewBinding: VB, index: Int, payloads: MutableList<Any>) = bindItem(viewBinding, index)

  fun getContext() = context

  /**
   * Positions past the end give null, but a negative position still throws from the list.
   */
  fun getItem(position: Int): E? = if (position < items.size) items[position] else null

  fun getItems() = items

  fun getClickListener() = clickListener

  override fun onBindViewHolder(holder: ArrayBindingViewHolder<VB>, index: Int, payloads: MutableList<Any>) {
    when {
      payloads.isEmpty() -> bindItem(holder.getBinding(), index)
      else -> onBindItem(holder.getBinding(), index, payloads)
    }
  }

  override fun onBindViewHolder(holder: ArrayBindingViewHolder<VB>, index: Int) {
    bindItem(holder.getBinding(), index)
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrayBindingViewHolder<VB> {
    return ArrayBindingViewHolder(createBinding(parent, viewType))
  }

  fun setClickListener(clickListener: ResultConsumer<E>?) {
    this.clickListener = clickListener
  }

  fun setItemClickListener(clickListener: ResultConsumer<E>?) {
    this.clickListener = clickListener
  }
}
