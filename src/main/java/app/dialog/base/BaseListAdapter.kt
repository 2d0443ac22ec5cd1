/*
 * Abstract RecyclerView adapter that holds a mutable item list and binds each row from the element
 * at its position instead of from an index. Subclasses create bindings in createBinding and fill
 * rows in bindItem, and the views are wrapped in BindingViewHolder. Several entry points all reach
 * updateItems, which clears the list when reset is true, appends the new data and redraws
 * everything. Binds that carry payloads are routed to onBindItem, whose default falls back to a
 * full bind.
 */
package app.dialog.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The context getter is renamed for the JVM so it does not clash with the explicit getContext
 * function.
 */
abstract class BaseListAdapter<E, VB: ViewBinding>(@get:JvmName("contextValue") val context: Context): RecyclerView.Adapter<BindingViewHolder<VB>>() {

  @get:JvmName("clickListenerValue") @set:JvmName("clickListenerValue")
  var clickListener: ResultConsumer<E>? = null
  @get:JvmName("itemList") val items = mutableListOf<E>()

  fun addItem(data: E) {
    items.add(data)
    notifyItemInserted(items.size - 1)
  }

  fun setItems(dataList: List<E>) {
    // Unlike the append-only variant, here setItems replaces the whole list.
    updateItems(dataList, true)
  }

  fun updateItems(dataList: List<E>, reset: Boolean) {
    if (reset) {
      items.clear()
    }
    items.addAll(dataList)
    notifyDataSetChanged()
  }

  /**
   * updateData and setData always replace the list, while submitList and submit let the caller
   * decide whether to reset it.
   */
  fun updateData(dataList: List<E>) = updateItems(dataList, true)
  fun setData(dataList: List<E>) = updateItems(dataList, true)
  fun submitList(dataList: List<E>, reset: Boolean) = updateItems(dataList, reset)
  fun submit(dataList: List<E>, reset: Boolean) = updateItems(dataList, reset)

  abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

  abstract fun bindItem(viewBinding: VB, data: E)

  open fun onBindItem(viewBinding: VB, data: E, payloads: MutableList<Any>) = bindItem(viewBinding, data)

  fun getContext() = context

  /**
   * Returns null for positions at or past the end; a negative position still throws.
   */
  fun getItem(position: Int): E? = if (position < items.size) items[position] else null

  fun getItems() = items

  fun getClickListener() = clickListener

  override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, payloads: MutableList<Any>) {
    when {
      // Reads the element directly, so the items list must match the count last reported to the
      // RecyclerView, or this throws.
      payloads.isEmpty() -> bindItem(holder.getBinding(), items[position])
      else -> onBindItem(holder.getBinding(), items[position], payloads)
    }
  }

  override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
    bindItem(holder.getBinding(), items[position])
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
    return BindingViewHolder(createBinding(parent, viewType))
  }

  fun setClickListener(clickListener: ResultConsumer<E>?) {
    this.clickListener = clickListener
  }

  fun setItemClickListener(clickListener: ResultConsumer<E>?) {
    this.clickListener = clickListener
  }
}
