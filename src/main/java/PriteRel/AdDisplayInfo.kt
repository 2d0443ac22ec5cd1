package PriteRel

/**
 * 广告展示信息
 */
data class AdDisplayInfo(
    val netType: Int,                    // 平台类型
    val title: String,                   // 标题
    val description: String,             // 描述
    val coverUrl: String,                // 图片URL
    val iconUrl: String,                 // 图标URL
    val choiceIconUrl: String?,          // Choice图标
    val from: String?,                   // 广告来源
    val call2Action: String?             // 行动按钮文案
)
