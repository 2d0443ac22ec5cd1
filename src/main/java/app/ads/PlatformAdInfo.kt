/*
 * Holds two integer and two nullable string fields that parsePlatformAdInfo and toJson convert.
 */
package app.ads

data class PlatformAdInfo(
    val duration: Int,
    val platformId: Int,
    val platformAppId: String?,
    val platformAdId: String?
)
