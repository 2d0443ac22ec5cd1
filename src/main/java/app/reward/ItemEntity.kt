package app.reward

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A withdraw item kept in table withdraw_item_2 (ItemDaoImpl reads and binds its ten columns in this order).
 * The JSON codec (WalletJson) and the wallet screens read the same columns under other names.
 */
@Entity(tableName = "withdraw_item_2")
data class ItemEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int,
    @JvmField val amount: Int,
    @JvmField val reward: Int,
    @JvmField val flag: String?,
    @JvmField var progress: Int,
    @JvmField val target: Int,
    @JvmField var unlocked: Boolean,
    @JvmField var completed: Boolean,
    @JvmField var claimed: Boolean,
    @JvmField var visible: Boolean,
) {
    // WalletJson's names
    val coin: Int get() = amount
    val remain: Int get() = reward
    val label: String? get() = flag
    val times: Int get() = progress
    val maxTimes: Int get() = target
    val flagA: Boolean get() = unlocked
    val flagB: Boolean get() = completed
    val flagC: Boolean get() = claimed
    val flagD: Boolean get() = visible

    // the wallet screens' names: the cash an item needs, and its reward
    val requiredCash: Int get() = amount
    val requiredAmount: Int get() = amount
    val adSlot: Int get() = reward
}
