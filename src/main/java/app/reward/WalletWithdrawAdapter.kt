/*
 * Lists WalletItem withdrawal tiers with their coin values and enables the withdraw button only
 * where remain is 1. Clicks are gated so that an item is passed to the listener only when no
 * earlier item is still available. clearAndGetNextItem finds an item by its additional flag,
 * subtracts its needViewCount from AdCountStore's current count, marks it used, and returns the
 * item after it.
 */
package app.reward

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.base.AppResources
import app.dialog.base.BaseListAdapter
import app.util2.ToastUtil
import app.util2.AppEnv
import app.util2.roundFloat
import app.util3.StringDecoder

class WalletWithdrawAdapter(
    context: Context,
    val onWalletWithdrawClickListener: WalletItemCallback?
) : BaseListAdapter<WalletItem?, Layouts.WalletWithdrawItemBinding>(context) {

    companion object {
        // An item can only be withdrawn once no earlier item is still available.
        private fun onWithdrawClick(adapter: WalletWithdrawAdapter, data: WalletItem?, view: View)= adapter.run {
            // Example: with remain values [1, 1], clicking index 1 shows a toast and stops. Index
            // 0, or an item not found (index -1), skips this check.
            if (items.indexOf(data) > 0 && items.subList(0, items.indexOf(data)).count {
                    it?.remain == 1
                } > 0) {
                ToastUtil.show("", "", AppEnv)
                return@run
            }
            onWalletWithdrawClickListener?.onWalletItem(data)
        }

    }


    override fun bindItem(
        viewBinding: Layouts.WalletWithdrawItemBinding,
        data: WalletItem?
    ) {
        // Coins are divided by 10000 and rounded to one decimal, so 15000 coins show 1.5; a null
        // item shows 0.
        viewBinding.valueText.text =
            context.getString(
                AppResources.Texts.WITHDRAW_AMOUNT_FORMAT,
                ((data?.coin ?: 0) / 10000f).roundFloat(1).toString()
            )
        viewBinding.coinText.text =
            context.getString(AppResources.Texts.COIN_COUNT, data?.coin)
        // The listener is attached on every row, but a disabled button does not deliver clicks.
        viewBinding.withdrawButton.setOnClickListener { view -> onWithdrawClick(this, data, view) }

        if (data?.remain == 1) {
            viewBinding.withdrawButton.setImageResource(AppResources.Drawables.WITHDRAW_BUTTON_ENABLED)
            viewBinding.withdrawButton.isEnabled = true
            viewBinding.badgeIcon.setImageResource(AppResources.Drawables.WITHDRAW_ICON)
        } else {
            viewBinding.withdrawButton.setImageResource(AppResources.Drawables.WITHDRAW_BUTTON_DISABLED)
            viewBinding.withdrawButton.isEnabled = false
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): Layouts.WalletWithdrawItemBinding {
        val binding = Layouts.WalletWithdrawItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return binding
    }

    fun clearAndGetNextItem(flag: String?): WalletItem? {
        try {
            val item = items.find {
                it?.additional?.flag == flag
            }
            // Subtracts 0 when no item or no additional data matches; AdCountStore keeps the
            // stored count at or above 0.
            AdCountStore.reduceAdViewCount(item?.additional?.needViewCount ?: 0)
            if (item != null) {
                item.remain = 0
                notifyItemChanged(items.indexOf(item))
            }
            // When nothing matched, indexOf(null) is the first null entry or -1, so -1 + 1 returns
            // items[0] on a non-empty list; past the last item it returns null.
            return if (items.size > items.indexOf(item) + 1) items[items.indexOf(item) + 1] else null
        } catch (_: Exception) {
        }
        // Reached only when an exception inside the try was swallowed.
        return null
    }
}
