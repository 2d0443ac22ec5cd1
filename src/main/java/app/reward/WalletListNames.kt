package app.reward

// The wallet lists' names for an ItemEntity's state flags (see ItemEntity's columns).
val ItemEntity.isLocked: Boolean get() = !unlocked
val ItemEntity.isDone: Boolean get() = completed
val ItemEntity.isCompleted: Boolean get() = completed
val ItemEntity.isFree: Boolean get() = claimed
val ItemEntity.isReady: Boolean get() = unlocked && !completed && progress >= target
val ItemEntity.isPending: Boolean get() = unlocked && !completed && progress < target
val ItemEntity.isExpired: Boolean get() = !visible
// the item's cash, in hundredths
val ItemEntity.percent: Int get() = amount
// items that also advance the task progress when withdrawn
val ItemEntity.taskEnabled: Boolean get() = visible
val ItemEntity.isRewardTask: Boolean get() = visible
// WalletRewardDialog's names: whether the item was withdrawn, and its cash
val ItemEntity.withdrawn: Boolean get() = claimed
val ItemEntity.value: Int get() = amount

// the withdraw dialog's names for a wallet tier: the cash it needs, its remaining times, its task status
val CoinProgress.minCash: Int get() = coin
val CoinProgress.updateTime: Int get() = remain
val CoinProgress.status: TaskStatus? get() = additional
val TaskStatus.enabled: Boolean get() = canWithdraw
fun CoinProgress.toJson() = entryToJson()
