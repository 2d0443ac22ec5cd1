/*
 * List adapter that shows one place per row, with its city, address and phone, and copies that
 * row's address to the clipboard when the row's copy button is tapped.
 */
package app.address.list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemAddressBinding
import app.dialog.base.BaseListAdapter
import app.util3.StringDecoder as StringTable
import app.util.ToastHelper

class CopyAdapter(context: Context) : BaseListAdapter<PlaceInfo?, ItemAddressBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemAddressBinding {
        return ItemAddressBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemAddressBinding, data: PlaceInfo?) {
        viewBinding.city.setText(data?.city)
        viewBinding.address.setText(data?.address)
        viewBinding.tel.setText(data?.tel)
        // The listener captures this row's data, so a recycled row that is bound again gets a new
        // listener for its new item. The address serves as both the clip's label and its text.
        viewBinding.copy.setOnClickListener { v: View? ->
            val clipboardManager: ClipboardManager =
                context.getSystemService(StringTable.decode("", "")) as ClipboardManager
            val clipData: ClipData =
                ClipData.newPlainText(data?.address, data?.address)
            clipboardManager.setPrimaryClip(clipData)
            ToastHelper.show(StringTable.decode("", ""))
        }
    }

    override fun onBindItem(
        viewBinding: ItemAddressBinding,
        data: PlaceInfo?,
        payloads: MutableList<Any>
    ) {
        if (payloads[0] == 1) {
        }
    }
}
