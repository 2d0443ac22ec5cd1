/*
 * Binds prize items to row views, picking icon, button frame, status text and text colour from
 * each item's status. A click on the button passes the item's needTimes to an optional listener.
 * Statuses 0, 1 and 2 each have their own look, and any other value is shown like status 0.
 * createBinding inflates a row and bindItem, an override of the base adapter, applies the status
 * lookups to it.
 */
package app.banner.ui

import app.banner.databinding.ItemPrizeWheelBinding
import app.dialog.base.BaseListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

class PrizeWheelAdapter(
    context: Context,
    val onPrizeWheelTreasureBoxClickListener: TimesSpender?
) :
    BaseListAdapter<PrizeWheelItem, ItemPrizeWheelBinding>(context) {
    // Prize status: 0 = locked, 1 = exchangeable, 2 = obtained
    fun getBoxIconResId(status: Int): Int {
        // Unknown statuses fall back to the locked icon, as they do in the other lookups.
        return when (status) {
            0 -> R.drawable.reward_icon_prijz_gift_default
            1 -> R.drawable.reward_icon_prijz_gift_pres_exchane
            2 -> R.drawable.reward_icon_prijz_gift_already_exchane
            else -> R.drawable.reward_icon_prijz_gift_default
        }
    }

    fun getButtonIconResId(status: Int): Int {
        return when (status) {
            0 -> R.drawable.reward_kuang_gift_default
            1 -> R.drawable.reward_kuang_gift_pres_exchane
            2 -> R.drawable.reward_kuang_gift_already_exchane
            else -> R.drawable.reward_kuang_gift_default
        }
    }

    fun getTextColorResId(status: Int): Int {
        return when (status) {
            0 -> R.color.reward_account_wefr_wart_pink_color
            1 -> R.color.reward_prize_exchangeable_text_color
            2 -> R.color.reward_prize_obtained_text_color
            else -> R.color.reward_account_wefr_wart_pink_color
        }
    }

    /**
     * Statuses 1 and 2 share one background, so only locked items look different here.
     */
    fun getBackgroundResId(status: Int): Int {
        return when (status) {
            0 -> R.drawable.reward_prize3_background
            1 -> R.drawable.reward_prize1_background
            2 -> R.drawable.reward_prize1_background
            else -> R.drawable.reward_prize3_background
        }
    }

    fun getStatusText(status: Int, needTimes: Int): String {
        return when (status) {
            // The locked text is formatted with needTimes, while the fallback branch passes no
            // format argument.
            0 -> context.resources.getString(
                R.string.reward_app_host_dependent_damage,
                needTimes
            )

            1 -> context.resources.getString(R.string.reward_application_presstate)
            2 -> context.resources.getString(R.string.reward_app_preexist)
            else -> context.resources.getString(R.string.reward_app_host_dependent_damage)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemPrizeWheelBinding {
        return ItemPrizeWheelBinding.inflate(LayoutInflater.from(context), parent, false)
    }


    override fun bindItem(viewBinding: ItemPrizeWheelBinding, data: PrizeWheelItem) {
        viewBinding.boxIcon.setImageResource(getBoxIconResId(data.status))
        viewBinding.button.setImageResource(getButtonIconResId(data.status))
        // The status text carries the count from needTimes only for locked items.
        viewBinding.statusText.setText(getStatusText(data.status, data.needTimes))
        viewBinding.statusText.setTextColor(
            context.resources.getColor(
                getTextColorResId(
                    data.status
                )
            )
        )
        // Each bind replaces the previous listener, so a recycled row always spends the needTimes
        // of the item it currently shows, and nothing is sent when no listener was given.
        viewBinding.button.setOnClickListener {
            onPrizeWheelTreasureBoxClickListener?.spend(data.needTimes)
        }
        // Only exchangeable items (status 1) get a clickable button; locked and obtained ones stay
        // disabled.
        viewBinding.button.isEnabled = data.status == 1
    }
}
