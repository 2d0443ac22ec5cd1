/*
 * Each constant carries its integer result code in status.
 */
package app.report

/**
 * 广告上报结果码（成功为 1）；失败码作请求失败码的前缀
 */
enum class ReportStatus(val status: Int) {
    AD_REQUEST_FAILURE(2),
    AD_RENDER_FAILURE(3)
}
