/*
 * Binds each FunctionItem into an inflated row. Tapping the row's container posts a NamedFunction
 * carrying the item's function name to the EventBus taken from ServiceLocator, keyed by the
 * NamedFunction class name.
 */
package app.battery2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFunctionBinding
import app.dialog.base.BaseListAdapter
import app.dialog.base.NamedFunction
import eventbus.EventBus
import eventbus.ServiceLocator

class FunctionAdapter(context: Context) :
    BaseListAdapter<FunctionItem, ItemFunctionBinding>(context) {

    override fun bindItem(binding: ItemFunctionBinding, item: FunctionItem) {
        binding.apply {
            icon.setImageResource(item.imgRes)
            title.setText(item.titleRes)
            desc.setText(item.descRes)
            // A new listener is set on every bind, so a recycled row posts the name of the item
            // bound most recently.
            container.setOnClickListener {
                val event = NamedFunction(item.functionName)
                // The bus is looked up again on each click rather than held by the adapter.
                ServiceLocator.instance.get(EventBus::class.java)
                    .post(NamedFunction::class.java.name, event, 0L)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFunctionBinding {
        // Passing false leaves attaching the row to the list, with parent used only for layout
        // parameters.
        return ItemFunctionBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
