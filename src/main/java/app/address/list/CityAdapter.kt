/*
 * Shows nullable CityArea entries as dropdown rows. createBinding inflates one ItemBinding row per
 * item, and bindItem puts the city name in the row's text and passes taps on to clickListener.
 */
package app.address.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dropdown.DropDownAdapter
import databinding.ItemBinding

class CityAdapter(context: Context) : DropDownAdapter<CityArea?, ItemBinding>(context) {

    override fun bindItem(viewBinding: ItemBinding, data: CityArea?) =
        viewBinding.run {
            // A null entry gives null through the safe call, and that leaves the row's text empty
            // instead of throwing.
            textView.text = data?.cityName
            root.setOnClickListener {
                clickListener?.accept(data)
            }
        }

    override fun createBinding(parent: ViewGroup, viewType: Int) =
        ItemBinding.inflate(LayoutInflater.from(context), parent, false)
}
