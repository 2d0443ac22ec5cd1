package app.banner.ui

/**
 * One prize box of the wheel tab: its status (0 = locked, 1 = exchangeable, 2 = obtained),
 * the times it takes, and the background drawn behind it.
 */
data class PrizeWheelItem(
    val status: Int,
    val needTimes: Int,
    val backgroundResId: Int,
)
