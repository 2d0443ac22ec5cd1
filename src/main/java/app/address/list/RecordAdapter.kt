/*
 * Shows nullable StationGroup entries as dropdown rows, using the same inflate-then-bind steps as
 * CityAdapter. The row's text is the group name, and a tap sends that group to clickListener.
 */
package app.address.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dropdown.DropDownAdapter
import databinding.ItemBinding

class RecordAdapter(context: Context) : DropDownAdapter<StationGroup?, ItemBinding>(context) {

    override fun bindItem(viewBinding: ItemBinding, data: StationGroup?) =
        viewBinding.run {
            textView.text = data?.name
            root.setOnClickListener {
                // A tap does nothing while clickListener is unset. When it is set, the listener
                // gets the exact item that was bound, even when that item is null.
                clickListener?.accept(data)
            }
        }

    override fun createBinding(parent: ViewGroup, viewType: Int) =
        ItemBinding.inflate(LayoutInflater.from(context), parent, false)
}
