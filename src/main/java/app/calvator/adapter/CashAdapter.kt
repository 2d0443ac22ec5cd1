/*
 * Shows a list of cash amounts with a per-row overlay and selection icon, and tracks one selected
 * row. setSelectedIndex stores the new position and asks for the old and new rows to be redrawn;
 * bindItem draws a whole row, while onBindItem redraws only the icon. Both decide selection by
 * comparing selectedIndex with items.indexOf(data), so equal items all resolve to the first
 * matching position.
 */
package app.calvator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.base.AppResources
import app.dialog.base.BaseListAdapter
import app.util3.StringDecoder as Strings
import databinding.CashItemBinding
import app.logging.LogManager
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent

class CashAdapter(context: Context) : BaseListAdapter<CashItem, CashItemBinding>(context) {
    /**
     * Position of the selected row; -1 means none, and negative positions are never redrawn.
     */
    @JvmField
    var selectedIndex = -1

    fun setSelectedIndex(selectIndex: Int) {
        LogManager.log("${Strings.decode("", "")}$selectIndex")
        // Passing the current index does nothing; otherwise both the old row, if any, and the new
        // row are refreshed, e.g. going from 2 to 5 refreshes rows 2 and 5.
        if (selectedIndex != selectIndex) {
            val unselectIndex = selectedIndex
            selectedIndex = selectIndex
            if (unselectIndex >= 0) {
                notifyItemChanged(unselectIndex, 1)
            }
            if (selectedIndex >= 0) {
                notifyItemChanged(selectedIndex, 1)
            }
        }
    }

    override fun bindItem(viewBinding: CashItemBinding, data: CashItem) = viewBinding.run {
        val cash = data.cashNum
        if (cash == 0) {
            cashText.text = Strings.decode("", "")
        } else if (cash % 100 == 0) {
            cashText.text = "${cash / 100}"
        } else {
            cashText.text = "${cash / 100.0f}"
        }
        if (data.enable) {
            overlay.setVisibleIfPresent()
        } else {
            overlay.setGoneIfPresent()
        }

        if (selectedIndex == items.indexOf(data)) {
            icon.setImageResource(AppResources.icons.selectedCash)
        } else {
            icon.setImageResource(AppResources.icons.unselectedCash)
        }
    }

    // Partial rebind: only the selection icon is refreshed
    override fun onBindItem(
        viewBinding: CashItemBinding,
        data: CashItem,
        payloads: MutableList<Any>
    ) = viewBinding.run {
        if (selectedIndex == items.indexOf(data)) {
            icon.setImageResource(AppResources.icons.selectedCash)
        } else {
            icon.setImageResource(AppResources.icons.unselectedCash)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): CashItemBinding {
        return CashItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
