/*
 * Turns ad source callbacks and results into session reports on AbstractAdSession. Loads, bids,
 * attempts and load failures each become a slot, a slot id and a price. The priority field is
 * shared state: reportLoadedWithContent sets it from the content map, and the later slot lookups
 * in the failure listener, bidding report and attempt report read it. A load report must therefore
 * come first for those lookups to see a real value. Reported prices come from ecpmPrice, and the
 * methods at the end only forward to these paths.
 */
package PriteRel

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdRequest
import ads.platform.registry.AdPlatformRegistry
import app.logging.LogManager as Logger
import app.error.AppError
import app.util3.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

/**
 * 广告来源上报基类，含各渠道 [AdPlatformRegistry] 转换 priority
 */
abstract class AdSourceReporter(
    adInfo: AdRequest
) : AbstractAdSession(adInfo) {

    /**
     * Starts at 0 and is assigned only in reportLoadedWithContent. It becomes null when the
     * content map is null or lacks the entry.
     */
    private var priority: Int? = 0

    /**
     * Only onAdSourceLoadFail acts; the other callbacks do nothing.
     */
    var statusListener = object : ATAdSourceStatusListener {
        override fun onAdSourceAttempt(adInfo: ATAdInfo) {
        }

        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
        }

        override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
        }

        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
        }

        override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
            val slot = adInfo.getSlotIndex(priority)

            // Only failures whose slot index is 1 are parsed and reported; all others are dropped.
            if (slot == 1) {
                val slotId = adInfo.networkPlacementId ?: ""
                val ecpm = ecpmPrice(adInfo).toInt()
                
                // 从完整错误信息中解析错误码
                var err_code = 0
                var thirdChannelSlot = 0
                val pattern = Regex(StringDecoder.decode("", ""))
                // Each match gives a key in group 1 and a value in group 2. A later match with the
                // same key overrides an earlier one, while an unparseable value leaves the earlier
                // number, or 0.
                val matchers = pattern.findAll(adError.fullErrorInfo)
                matchers.forEach {
                    val key = it.groupValues[1]
                    val value = it.groupValues[2].trim()
                    if(key == StringDecoder.decode("", "")){
                        try {
                            err_code = value.toInt()
                        }catch (e: Exception){}
                    }
                    if(key == StringDecoder.decode("", "")){
                        try {
                            // This value must fully match a second pattern, and its trimmed first
                            // group becomes the third-party slot.
                            Regex(StringDecoder.decode("", "")).matchEntire(value)?.let { result ->
                                thirdChannelSlot = result.groupValues[1].trim().toInt()
                            }
                        }catch (e: Exception){}
                    }
                }

                // Both stay 0 when nothing parsed, and then nothing is reported or logged.
                if (err_code != 0 || thirdChannelSlot != 0) {
                    reportLoadFail(
                        slot = slot,
                        slotId = slotId,
                        ecpm = ecpm,
                        err_code = err_code,
                        thirdChannelSlot = thirdChannelSlot
                    )
                    Logger.getLogger(StringDecoder.decode("", "")).log(
                        StringDecoder.decode("", "") + getAd().platformAdId +
                            StringDecoder.decode("", "") + slot +
                            StringDecoder.decode("", "") + slotId +
                            StringDecoder.decode("", "") + err_code +
                            StringDecoder.decode("", "") + thirdChannelSlot
                    )
                }
            }
        }

        override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
        }
    }

    /**
     * 计算出价（ecpm <= 1.1 返回 0，否则返回 ecpm * 10000）
     */
    fun ecpmPrice(adInfo: ATAdInfo?): Number {
        // An ecpm of 2.5 gives 25000, while 1.1, 0.5 or a null adInfo give 0. Callers needing an
        // Int truncate, so 2.50007 becomes 25000.
        return if (null != adInfo && adInfo.ecpm > 1.1) adInfo.ecpm * 10000 else 0
    }

    /**
     * 根据渠道名称获取上报 priority
     * @param networkName 渠道名称
     * @return priority 值，未匹配返回 0
     */
    fun priorityForNetwork(networkName: String): Int {
        // Each decoded network name maps to a fixed registry id, and the first matching branch
        // wins. An unknown name, or a registry lookup returning null, yields 0.
        val platformConfig = when (networkName) {
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(1)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(7)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(5)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(2)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(3)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(6)
            else -> null
        }
        return platformConfig?.platformId ?: 0
    }

    /**
     * 从 contentMap 读取 priority 后上报加载结果
     */
    open fun reportLoadedWithContent(aTAdInfo: ATAdInfo?, contentMap: Map<*, *>? = null, requestId: String?) {
        try {
            // A non-Int value makes the cast throw; the exception is ignored and the old priority
            // is kept. This must run before the slot lookup below so that the lookup uses the
            // fresh value.
            priority = (contentMap?.get(StringDecoder.decode("", ""))) as Int?
        } catch (_: Exception) {
        }

        val slot = aTAdInfo.getSlotIndex(priority)
        val slotId = aTAdInfo?.networkPlacementId ?: ""
        super.reportLoaded(
            slot = slot,
            slotId = slotId,
            ecpm = ecpmPrice(aTAdInfo).toString(),
            contentMap = contentMap,
            traceId = requestId
        )
    }

    /**
     * 竞价
     */
    fun reportBiddingResult(adInfo: ATAdInfo, requestId: String?) {
        // For firm id 46 with extra info, the slot comes from a network name stored in the extra
        // map rather than from priority. A missing entry becomes the text "null" through toString.
        val slot = if (adInfo.networkFirmId == 46 && adInfo.extInfoMap != null){
            val cacheNetKey = adInfo.extInfoMap.get(StringDecoder.decode("", "")).toString()
            priorityForNetwork(cacheNetKey)
        }else adInfo.getSlotIndex(priority)

        // The same case takes the slot id from another extra map entry; otherwise the placement id
        // is used.
        val netSlotId = if (adInfo.networkFirmId == 46 && adInfo.extInfoMap != null){
            adInfo.extInfoMap.get(StringDecoder.decode("", "")).toString()
        }else adInfo.networkPlacementId

        reportBidding(
            slot = slot,
            slotId = netSlotId,
            ecpm = ecpmPrice(adInfo).toString(),
            traceId = requestId
        )
    }

    /**
     * 意图
     */
    fun reportAttempt(adInfo: ATAdInfo, requestId: String?) {
        // Chooses slot and slot id as reportBiddingResult does, but sends them as a fill report.
        val slot = if (adInfo.networkFirmId == 46 && adInfo.extInfoMap != null){
            val cacheNetKey = adInfo.extInfoMap.get(StringDecoder.decode("", "")).toString()
            priorityForNetwork(cacheNetKey)
        }else adInfo.getSlotIndex(priority)

        val netSlotId = if (adInfo.networkFirmId == 46 && adInfo.extInfoMap != null){
            adInfo.extInfoMap.get(StringDecoder.decode("", "")).toString()
        }else adInfo.networkPlacementId

        super.reportFill(
            platformId = slot,
            platformAdId = netSlotId,
            price = ecpmPrice(adInfo).toString(),
            requestId = requestId
        )
    }

    // ===== Call forms the TopOn sessions use =====

    /** Loaded: the ad TopOn serves, its gathered detail and request id. */
    fun reportLoaded(aTAdInfo: ATAdInfo?, contentMap: Map<*, *>?, requestId: String?) =
        reportLoadedWithContent(aTAdInfo, contentMap, requestId)

    /**
     * Same forwarding as reportLoaded under another name, as is reportLoadSuccess.
     */
    fun reportLoadedDetail(aTAdInfo: ATAdInfo?, contentMap: Map<*, *>?, requestId: String?) =
        reportLoadedWithContent(aTAdInfo, contentMap, requestId)

    fun reportLoadSuccess(aTAdInfo: ATAdInfo?, contentMap: Map<*, *>?, requestId: String?) =
        reportLoadedWithContent(aTAdInfo, contentMap, requestId)

    /** Load failed with TopOn's code and description. */
    fun reportFailed(code: Int?, desc: String?) = reportLoadError(code, desc)

    /**
     * Both failure forms pass code and description unchanged to reportLoadError.
     */
    fun reportFillFailure(code: Int?, desc: String?) = reportLoadError(code, desc)

    fun reportLoadFailure(adError: AppError) = onLoadFailed(adError)

    /** Price of the ad TopOn holds now (see [ecpmPrice]); the sessions override these with a status check. */
    open fun getEcpm(): Int = price

    /**
     * Without overrides, getAdStatus and getNetworkType return getEcpm, so overriding getEcpm
     * alone changes all three.
     */
    open fun getAdStatus(): Int = getEcpm()

    open fun getNetworkType(): Int = getEcpm()

    /**
     * Truncates the ecpmPrice result toward zero; adStatusOf does the same for its receiver.
     */
    fun ecpmOf(adInfo: ATAdInfo?): Int = ecpmPrice(adInfo).toInt()

    fun ATAdInfo?.adStatusOf(): Int = ecpmOf(this)

    /**
     * Returns the untruncated ecpmPrice value.
     */
    fun toNetworkType(adInfo: ATAdInfo?): Number = ecpmPrice(adInfo)

}
