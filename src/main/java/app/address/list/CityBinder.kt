/*
 * Binds one city row, showing its name and code and hiding the divider line under the row whose
 * item equals the adapter's last item.
 */
package app.address.list

import app.adapter.ItemBinderBase
import adapter.ItemViewHolder
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent

class CityBinder : ItemBinderBase<CityItem?, ItemViewHolder>(R.layout.list_item_city, null) {
    override fun bind(helper: ItemViewHolder, item: CityItem?) {
        // The check uses equality, not position, so any earlier item equal to the last one also
        // loses its divider.
        if (items.last() == item) {
            helper.getView(R.id.line).setGoneIfPresent()
        } else {
            helper.getView(R.id.line).setVisibleIfPresent()
        }
        helper.setText(R.id.cityName,item?.city)
        helper.setText(R.id.cityCode,item?.code)
    }
}
