/*
 * Binds each ChargeRecord to one inflated ItemRecordBinding row, showing its description, date and
 * time. The base list adapter calls createBinding to make a row and bindItem to fill it.
 */
package app.battery5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ItemRecordBinding
import app.dialog.base.BaseListAdapter

class RecordAdapter(context: Context) :
    BaseListAdapter<ChargeRecord, ItemRecordBinding>(context) {
    override fun bindItem(viewBinding: ItemRecordBinding, data: ChargeRecord) {
        viewBinding.descriptionText.text = data.desc
        viewBinding.dateText.text = data.chargeYmd
        viewBinding.timeText.text = data.chargeHms
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemRecordBinding {
        // Passing false leaves attaching the row to the list, while the parent still supplies the
        // layout params.
        return ItemRecordBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
