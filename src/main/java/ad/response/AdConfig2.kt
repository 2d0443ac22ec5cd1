package ad.response

/**
 * 解析得到的广告配置。
 */
data class AdConfig2(
    val platformInfo: Map<Int, String>?,
    val contents: List<Int>?,
    val adList: List<AdSlot2?>?
) {
    /** The platform ids the strategy uses (read by StrategyManager under this name). */
    val slotIds: List<Int>? get() = contents
}
