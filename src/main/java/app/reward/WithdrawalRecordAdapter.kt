/*
 * Adapter that fills one withdrawal row per WithdrawalRecord with a scaled amount, a formatted
 * time and a status label.
 */
package app.reward

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.proto.WithdrawalRecordOuterClass.WithdrawalRecord
import app.dialog.base.AppResources
import app.dialog.base.BaseListAdapter
import app.util3.StringDecoder
import app.util2.formatDate
import app.util2.roundFloat

class WithdrawalRecordAdapter(context: Context) : BaseListAdapter<WithdrawalRecord, Layouts.WithdrawalItemBinding>(context) {

    override fun bindItem(viewBinding: Layouts.WithdrawalItemBinding, data: WithdrawalRecord) {
        // Amount is divided by 10000 and rounded to one decimal, e.g. 125000 shows as 12.5.
        viewBinding.amountText.text = context.getString(AppResources.StringIds.withdrawal_amount, (data.amount / 10000f).roundFloat(1).toString())
        // Time is multiplied by 1000 before formatting, e.g. 1500 becomes 1500000.
        viewBinding.timeText.text = formatDate(data.time * 1000, StringDecoder.decode("", ""))
        // Status -1 and 0 both show pending, 1 shows done, and any other value, such as 2, shows
        // failed.
        when (data.status) {
            -1, 0 -> viewBinding.statusText.text = context.getString(AppResources.StringIds.withdrawal_status_pending)
            1 -> viewBinding.statusText.text = context.getString(AppResources.StringIds.withdrawal_status_done)
            else -> viewBinding.statusText.text = context.getString(AppResources.StringIds.withdrawal_status_failed)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): Layouts.WithdrawalItemBinding {
        // Inflated against the parent for layout params but not attached, so the list can add the
        // row itself.
        return Layouts.WithdrawalItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
