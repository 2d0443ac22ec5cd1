/*
 * Gives AdStatusListener empty show, click and error callbacks, so subclasses override only the
 * events they need.
 */
package ad.flyweight

import app.error.AppError

/**
 * 不关注广告回调无操作适配器
 */
open class NoOpAdListener : AdStatusListener {
    override fun onAdShown() {
    }

    override fun onAdClicked() {
    }

    override fun onAdError(adError: AppError) {

    }

    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        // Only uuid, adId and requestId are validated; the other positions get empty strings, and
        // slotId, platformId, price and adActivityTime go unchecked.
        ParamValidator.checkParams(
            "",
            "",
            uuid,
            "",
            "",
            adId,
            "",
            "",
            requestId
        )
    }
}
