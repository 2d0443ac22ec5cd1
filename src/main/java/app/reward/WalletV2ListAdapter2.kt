/*
 * Renders wallet items as selectable list rows. Each row shows a percent value and an optional
 * status label, both chosen from the item's state flags. bindItem highlights the row whose index
 * in items equals selectedPosition. A click goes through the companion's onItemClick, which stores
 * the clicked index and passes the item to the optional callback.
 */
package app.reward

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemWalletV2Binding
import app.dialog.base.AppResources
import app.dialog.base.BaseListAdapter
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder

class WalletV2ListAdapter2(
    context: Context, private val onWalletV2ListClickListener: WithdrawItemCallback?
) : BaseListAdapter<ItemEntity, ItemWalletV2Binding>(
    context
) {

    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted until a click
     * changes it.
     */
    var selectedPosition = 0

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemWalletV2Binding {
        return ItemWalletV2Binding.inflate(
            LayoutInflater.from(context), parent, false
        )
    }

    override fun bindItem(viewBinding: ItemWalletV2Binding, data: ItemEntity) {
        // indexOf returns the first equal item, so equal duplicates share one index and can both
        // be highlighted. An item that is not found gives -1, which never matches.
        if (selectedPosition == items.indexOf(data)) {
            viewBinding.container.setBackgroundResource(AppResources.drawable.backgroundSelected)
            viewBinding.percentText.setTextColor(context.resources.getColor(AppResources.color.selectedText))
            viewBinding.percentSymbol.setTextColor(context.resources.getColor(AppResources.color.selectedText))
        } else {
            viewBinding.container.setBackgroundResource(AppResources.drawable.backgroundUnselected)
            viewBinding.percentText.setTextColor(context.resources.getColor(AppResources.color.unselectedText))
            viewBinding.percentSymbol.setTextColor(context.resources.getColor(AppResources.color.unselectedText))
        }


        // The first true flag wins in this order: done, pending, locked or expired, then any other
        // state. Only a done item hides the status label.
        val percent = run {
            if (data.isDone) {
                viewBinding.statusText.setGoneIfPresent()
                data.percent
            } else if (data.isPending) {
                viewBinding.statusText.setVisibleIfPresent()
                viewBinding.statusText.text = StringDecoder.decode("", "")
                data.percent
            } else if (data.isLocked || data.isExpired) {
                viewBinding.statusText.setVisibleIfPresent()
                viewBinding.statusText.text = StringDecoder.decode("", "")
                // A fixed 100 takes the whole-value branch below and is shown as "1"; 250 would be
                // shown as "2.5".
                100
            } else {
                viewBinding.statusText.setVisibleIfPresent()
                viewBinding.statusText.text = StringDecoder.decode("", "")
                100
            }
        }
        // Values are kept in hundredths; whole values are shown without a fraction
        if (percent % 100 == 0) viewBinding.percentText.text =
            (percent / 100).toString() else viewBinding.percentText.text =
            (percent / 100f).toString()
        // Each bind replaces the row's listener, so a click always reports the item bound last.
        viewBinding.container.setOnClickListener { view ->
            onItemClick(
                this@WalletV2ListAdapter2,
                data,
                view
            )
        }
    }

    companion object {
        private fun onItemClick(
            adapter: WalletV2ListAdapter2, item: ItemEntity, view: View
        ) {
            adapter.selectedPosition = adapter.items.indexOf(item)
            // With a null callback, the selection still changes.
            adapter.onWalletV2ListClickListener?.onItemWithdrawn(item)
        }
    }
}
