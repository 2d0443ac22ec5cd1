/*
 * Shows ChargeItem entries as list rows by overriding the base adapter's two hooks: createBinding
 * inflates an ItemChargeHistoryBinding row, and bindItem copies an item's title and content into
 * its two text views.
 */
package app.battery4

import app.binding2.ItemChargeHistoryBinding
import app.dialog.base.BaseListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

class ChargeHistoryAdapter(context: Context) : BaseListAdapter<ChargeItem, ItemChargeHistoryBinding>(context) {

    override fun bindItem(viewBinding: ItemChargeHistoryBinding, data: ChargeItem) {
        viewBinding.title.text = data.title
        viewBinding.content.text = data.content
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemChargeHistoryBinding {
        return ItemChargeHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
