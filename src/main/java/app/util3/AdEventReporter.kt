/*
 * Receives ad lifecycle callbacks as a TrackListener and fans each one out to the analytics sink,
 * the full-screen state flow, stored counters, first-task bookkeeping and, for some model IDs, a
 * signed server report. Each callback decides its extra work from modelId (100, 200, 300, 400) or
 * slotId (1010, 1012, 1022). launchReport is the shared path to the server: it builds a report
 * message on the process-wide coroutine scope and posts it, discarding both failures and
 * responses. The only state held here is the one-shot pricesReported flag and the key of a
 * persistent counter.
 */
package app.util3

import ad.flyweight.ParamValidator
import app.reward.AdStateSource
import ads.load.AdLoader
import android.app.Activity
import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAdReportDot
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.address.list.NetworkClient
import app.address.list.TypeTokens
import app.adactions.ActionType
import app.ads5.AdHelper
import app.util3.StringDecoder
import app.util3.StringDecoder as DecodedText
import analytics.AnalyticsSink
import app.cluster.TrackListener
import app.dialog.base.RewardDialogs
import app.dialog2.UserRepository
import app.logging.LogManager
import app.protocol.TimeHelper
import app.reward.task.TaskManagerImpl
import app.signing.CommonInfo
import app.signing.CommonParamsProvider
import app.splash.FirstTaskManager
import kvstore.KeyValueStore as KeyValueStore2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Callbacks arrive with their event data as plain parameters; nothing is kept between calls except
 * pricesReported.
 */
class AdEventReporter : TrackListener {

    // 首次出价只上报一次
    @JvmField
    var pricesReported = false

    /** Interstitial, full-screen video and reward video: while one is on screen, [AdStateSource] says so. */
    private val FULL_SCREEN_MODELS = intArrayOf(200, 300, 400)

    /**
     * Key for the count kept in KeyValueStore2; it is read and written only in onAdClosed.
     */
    @JvmField
    val counterKey = StringDecoder.decode("", "")

    /**
     * Marks a full-screen ad as visible and, for model 400, lets AdHelper adjust the orientation
     * of the showing activity.
     */
    override fun onAdShow(
        slotId: Int,
        modelId: Int,
        showActivity: Activity?
    ) {
        // Set to true here and back to false in onAdClosed, so observers see true only between a
        // show and its close for models 200, 300 and 400.
        if (modelId in FULL_SCREEN_MODELS) AdStateSource.stateFlow().value = true
        if (modelId == 400) {
            // A null activity skips the orientation step and nothing else.
            showActivity?.let {
                if (AdHelper.isRewardVideoActivity(it)) {
                    AdHelper.setOrientationForSlot(it, slotId)
                }
            }
        }
    }

    /**
     * Ends a display: clears the full-screen flag, tracks the event, counts closes, may request
     * the next ad and records price.
     */
    override fun onAdClosed(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        result: Int,
        timeLength: Long,
        activityTime: Long,
        showActivity: Activity?,
        requestId: String
    ) {
        if (modelId in FULL_SCREEN_MODELS) AdStateSource.stateFlow().value = false
        // The event sent here is ActionType.SHOW, carrying the closing result and timeLength.
        AnalyticsSink.track(
            ActionType.SHOW,
            uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId,
            waterfallId,
            price,
            result,
            timeLength,
            requestId
        )
        if (modelId == 300 ||
            modelId == 400
        ) {

            // Read-then-write increment starting from 0, so the first close for model 300 or 400
            // stores 1.
            val count =
                KeyValueStore2.instance.getInt(counterKey, 0)
            KeyValueStore2.instance.putInt(counterKey, count + 1)

            launchReport(
                ActionType.SHOW,
                uuid,
                slotId,
                platformId,
                adId,
                waterfallPlatformId,
                waterfallId,
                price.toLong(),
                result,
                timeLength,
            )
            // 任务未就绪时继续请求广告
            if (TaskManagerImpl.isReady().not()) {
                // While TaskManagerImpl reports not ready, another ad is requested right after the
                // close: 2000 after model 400, 1030 after model 300.
                if (modelId == 400) {
                    AdLoader.lazyInstance.showAd(2000)
                } else {
                    AdLoader.lazyInstance.showAd(1030)
                }
            }
        }

        // Model 200 and 300 closes do not pass their price to loadEcpmOnce here; onAdResponse
        // covers all four models.
        if (modelId == 100 ||
            modelId == 400
        ) {
            // 记录在线出价
            UserRepository.loadEcpmOnce(price)
        }
        // Both comparisons use decoded strings; when either matches on slot 1022,
        // AdHelper.showDelayed receives the possibly null activity.
        if (slotId == 1022 && (RewardDialogs.userId == StringDecoder.decode(
                "",
                ""
            ) ||
                    RewardDialogs.userId == StringDecoder.decode("", "")
                    )
        ) {
            AdHelper.showDelayed(showActivity, slotId)
        }
    }

    /**
     * Sends ActionType.CLOSE to the sink with a fixed result of 1, after writing slotId and
     * requestId to the log.
     */
    override fun onAdClick(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        timeLength: Long,
        requestId: String
    ) {
        LogManager.i(StringDecoder.decode("", "") + slotId + StringDecoder.decode(
            "",
            ""
        ) + requestId)
        AnalyticsSink.track(
            ActionType.CLOSE,
            uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId,
            waterfallId,
            price,
            1,
            timeLength,
            requestId
        )
    }

    /**
     * Handles a load response: tracks it, forwards any extra content as JSON, sends a server
     * report for model 400, records price and updates first-task data.
     */
    override fun onAdResponse(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        result: Int,
        timeLength: Long,
        contentMap: Map<*, *>?,
        requestId: String
    ) {
        AnalyticsSink.track(
            ActionType.LOADED, uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId, waterfallId,
            price,
            result,
            timeLength,
            requestId
        )
        // A null or empty map sends no content event.
        if (contentMap != null && !contentMap.isEmpty()) {
            val contentJson = JSONObject().apply {
                // Each key is turned into text with string templates, so a key of 7 becomes "7"
                // and a null key becomes "null"; org.json drops an entry whose value is null.
                for ((key, value) in contentMap.entries) {
                    put(
                        "$key",
                        value
                    )
                }
            }.toString()
            // modelId is passed in two argument positions.
            AnalyticsSink.reportContent(
                uuid,
                slotId,
                modelId,
                platformId,
                adId,
                waterfallPlatformId,
                waterfallId,
                price,
                modelId,
                contentJson
            )
        }

        if (modelId == 400) {
            launchReport(
                ActionType.LOADED, uuid,
                slotId,
                platformId,
                adId,
                waterfallPlatformId,
                waterfallId,
                price.toLong(),
                result,
                timeLength,
            )
        }

        // Covers every model named in this class, so any response with one of these four models
        // sends its price.
        if (modelId == 100 ||
            modelId == 200 ||
            modelId == 300 ||
            modelId == 400
        ) {
            // 记录在线出价
            UserRepository.loadEcpmOnce(price)
            // The flag is set before reporting and nothing here clears it, so only the first such
            // response per instance reaches reportFirst.
            if (!pricesReported) {
                pricesReported = true
                // 上报出价
                AnalyticsSink.reportFirst(
                    slotId,
                    platformId,
                    adId,
                    price,
                )
            }
        }

        // Slots 1010 and 1012 report to FirstTaskManager; only 1010 also logs the price and saves
        // it as a count.
        if (slotId == 1010 || slotId == 1012) {
            FirstTaskManager.reportAdEvent(
                uuid, slotId, platformId, adId, price
            )
        }

        if (slotId == 1010) {
            LogManager.withTag(StringDecoder.decode("", ""))
                .i(
                    DecodedText.concat(
                        "",
                        "",
                        StringBuilder(),
                        price
                    )
                )
            FirstTaskManager.saveCount(price)
        }
    }

    /**
     * Validates the request fields, then tracks a LOAD with result 1, zero time and an empty
     * requestId because the callback gives none.
     */
    override fun onAdRequest(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int
    ) {
        ParamValidator.checkParams(
            "",
            "",
            uuid,
            "",
            "",
            adId,
            "",
            "",
            waterfallId
        )
        AnalyticsSink.track(
            ActionType.LOAD, uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId,
            waterfallId,
            price,
            1,
            0L,
            ""
        )
        // Models 300 and 400 also send LOAD to the server with the same fixed result 1 and time 0.
        if (modelId == 300 || modelId == 400) {
            launchReport(
                ActionType.LOAD, uuid,
                slotId,
                platformId,
                adId,
                waterfallPlatformId,
                waterfallId,
                price.toLong(),
                1,
                0L,
            )
        }
    }

    /**
     * Handles an exposure: blocks icon changes on the shared lifecycle observer, then tracks it as
     * ActionType.CLICK.
     */
    override fun onAdExpose(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        timeLength: Long,
        requestId: String
    ) {
        ApplicationLifecycleObserver.SINGLETON.canChangeIcon = false
        AnalyticsSink.track(
            ActionType.CLICK,
            uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId,
            waterfallId,
            price,
            1,
            timeLength,
            requestId
        )

        // Only models 300 and 400 send this event to the server, matching the LOAD report above.
        if (modelId == 300 || modelId == 400) {
            launchReport(
                ActionType.CLICK, uuid,
                slotId,
                platformId,
                adId,
                waterfallPlatformId,
                waterfallId,
                price.toLong(),
                1,
                timeLength,
            )
        }
    }

    /**
     * Only runs parameter validation; the result, timing and price arguments are not used here.
     */
    override fun onAdComplete(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        result: Int,
        timeLength: Long
    ) {
        ParamValidator.checkParams(
            "",
            "",
            uuid,
            "",
            "",
            adId,
            "",
            "",
            waterfallId
        )
    }

    /**
     * Forwards per-platform price detail with both codes unchanged to reportPlatformError.
     */
    override fun onAdPriceDetail(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        platformAdId: String,
        price: Int,
        code0: Int,
        code1: Int
    ) {
        AnalyticsSink.reportPlatformError(
            uuid,
            slotId,
            modelId,
            platformId,
            platformAdId, price, code0, code1
        )
    }

    /**
     * waterfallId here is the numeric waterfall platform ID and wfId the waterfall string ID;
     * callers pass them in that order.
     */
    fun launchReport(
        actionType: ActionType,
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        waterfallId: Int,
        wfId: String,
        price: Long,
        result: Int,
        timeLength: Long
    ) {
        // Runs on the ProcessLifecycleOwner scope, so the report is not tied to any activity and
        // returns to the caller at once.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // 埋点
            val dot = RewardAdReportDot.TaskReportDotRequest.newBuilder()
                .setCommon(CommonParamsProvider.getCommon())
                .setTs(TimeHelper.currentTimeMillis() / 1000).setUuid(uuid)
                .setActtype(actionType.typeCode).setSlotid(slotId).setPfid(platformId).setPfadid(adId)
                .setWfid(waterfallId)
                .setWfadid(wfId).setPr(price).setResult(result)
                .setTl(timeLength).build()
            // setTs receives whole seconds: a clock value of 12345 ms becomes 12 after integer
            // division; price has been widened from Int to Long by the callers.
            val call = CommonInfo.postSigned(
                StringDecoder.decode("", ""),
                dot
            )
            // The same CommonResponse token fills both type arguments; the empty catch and collect
            // blocks keep network errors from reaching the scope and ignore each response.
            val responseType = TypeTokens.of(Response.CommonResponse::class.java)
            // 上报失败时忽略异常，响应内容不做处理
            NetworkClient.responseFlow("", "", responseType, call, responseType)
                .catch {
                }
                .collect {
                }
        }
    }
}
