/*
 * Callback contract for the lifecycle of a displayed ad: it is shown, clicked, reported with its
 * slot, platform, price and request details, or fails with an error.
 */
package ad.flyweight

import app.error.AppError

interface AdStatusListener {
    /** 广告展现给用户*/
    fun onAdShown()

    /** 广告被点击 */
    fun onAdClicked()

    /** 广告上报 */
    fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    )

    /** 广告展示失败*/
    fun onAdError(adError: AppError)

}
