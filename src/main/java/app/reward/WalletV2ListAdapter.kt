/*
 * Binds ItemEntity rows into a single-selection list whose selection is held as an index in
 * selectedPosition. A click stores the row's index and reports the item to the optional listener.
 * bindItem highlights the row at that index, picks status and title texts from the item's flags,
 * and shows an amount counted in hundredths as a whole or decimal number.
 */
package app.reward

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.base.AppResources
import app.dialog.base.BaseListAdapter
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder

class WalletV2ListAdapter(
    context: Context,
    val onWalletV2ListClickListener: WithdrawItemCallback?
) : BaseListAdapter<ItemEntity, Layouts.WalletV2ItemBinding>(context) {
    /**
     * Index into items of the highlighted row; starting at 0 means the first row shows as selected
     * before any click.
     */
    var selectedPosition = 0

    companion object {
        /**
         * indexOf returns the first equal element, so with duplicate items the selection always
         * lands on the first copy.
         */
        private fun onItemClick(adapter: WalletV2ListAdapter, data: ItemEntity, view: View)=adapter.run {
            selectedPosition = items.indexOf(data)
            onWalletV2ListClickListener?.onItemWithdrawn(data)
       }
    }

    override fun bindItem(
        viewBinding: Layouts.WalletV2ItemBinding,
        data: ItemEntity
    ) {
        // Matches by position via indexOf, so among equal items only the first can show as
        // selected.
        if (selectedPosition == items.indexOf(data)) {
            viewBinding.root.setBackgroundResource(AppResources.Drawables.ITEM_SELECTED_BG)
            viewBinding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            viewBinding.checkIcon.setVisibleIfPresent()
        } else {
            viewBinding.root.setBackgroundResource(AppResources.Drawables.ITEM_NORMAL_BG)
            viewBinding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            viewBinding.checkIcon.setGoneIfPresent()
        }
        val amount: Int
        // Branch order decides the case: isLocked wins over isReady, which wins over isDone or
        // isFree. Only locked and ready rows show the item's own amount, and every other row shows
        // 100.
        if (data.isLocked) {
            viewBinding.statusText.setGoneIfPresent()
            viewBinding.titleText.text = StringDecoder.decode("")
            amount = data.amount
        } else if (data.isReady) {
            viewBinding.statusText.setVisibleIfPresent()
            viewBinding.statusText.text = StringDecoder.decode("")
            viewBinding.titleText.text = StringDecoder.decode("")
            amount = data.amount
        } else if (data.isDone || data.isFree) {
            viewBinding.statusText.setVisibleIfPresent()
            viewBinding.statusText.text = StringDecoder.decode("")
            viewBinding.titleText.text = StringDecoder.decode("")
            amount = 100
        } else {
            viewBinding.statusText.setVisibleIfPresent()
            viewBinding.statusText.text = StringDecoder.decode("")
            viewBinding.titleText.text = StringDecoder.decode("")
            amount = 100
        }
        // amount is in hundredths: 300 shows 3, while 250 fails this check and shows 2.5.
        if (amount % 100 == 0) {
            viewBinding.valueText.text = (amount / 100).toString()
        } else {
            viewBinding.valueText.text = (amount / 100f).toString()
        }
        // Passes this adapter so the companion function can set selectedPosition and reach the
        // listener.
        viewBinding.root.setOnClickListener { view -> onItemClick(this, data, view) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): Layouts.WalletV2ItemBinding {
        val binding = Layouts.WalletV2ItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return binding
    }
}
