/*
 * Holds parsed app settings: all three fields are nullable, and only the reward configuration can
 * be reassigned after construction.
 */
package app.dialog.base

data class AppSettings(
    val wechatAppId: String?,
    val stdEcpm: Int?,
    var appRewardSystem: NoviceRewardConfig?
)
