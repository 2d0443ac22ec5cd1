package app.calvator.adapter

import app.dialog.base.RewardDialogs
import app.reward.ItemEntity

/** The dialog WalletRewardDialog shows for a withdrawn wallet item: the cash dialog with the item's cash (kept in hundredths). */
object BatteryBinding {
    fun create(item: ItemEntity) = RewardDialogs.createCashDialog((item.amount / 100f).toString())
}
