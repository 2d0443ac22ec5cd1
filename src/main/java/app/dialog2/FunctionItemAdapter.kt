/*
 * Binds each FunctionItem to an inflated row, showing its icon and title resources and passing a
 * tap on the row container to the optional listener as the item's function code.
 */
package app.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemFunctionBinding
import app.dialog.base.BaseListAdapter

class FunctionItemAdapter(context: Context, private val listener: FunctionSelectListener? = null) :
    BaseListAdapter<FunctionItem, ItemFunctionBinding>(context) {
    override fun bindItem(viewBinding: ItemFunctionBinding, data: FunctionItem) {
        viewBinding.apply {
            icon.setImageResource(data.functionIconRes)
            title.setText(data.functionNameRes)

            // The lambda captures this item's data, so a reused row gets a new listener on each
            // bind; with a null listener, taps do nothing.
            container.setOnClickListener {
                listener?.onFunctionSelected(data.functionCode)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFunctionBinding {
        return ItemFunctionBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
