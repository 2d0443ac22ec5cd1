/*
 * Holds one view binding per RecyclerView row, whose root is the row view.
 */
package app.dialog.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<T: ViewBinding>(private val binding: T): RecyclerView.ViewHolder(binding.root) {

  fun getBinding() = binding
}
