/*
 * Tracks one ad request from loading through showing, fill, close and destroy, turning each step
 * into a call on the optional configured reporter and on the registered listeners. Subclasses
 * supply showInternal, and show2 checks the activity, sets the state and then delegates to it. The
 * methods share mutable state: the numeric state, three elapsed-realtime timestamps, price,
 * platformId, platformAdId and requestId. The expected order is therefore preload, a load result,
 * show2, reportFill, then reportClose or destroy. Most report calls branch on isSdkTestPlatform,
 * which decides whether the request's platform ids go into the first or the second id pair of the
 * reporter call.
 */
package ad.flyweight

import ads.feed.Formatting
import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.ad.stub.PlatformCodes
import app.cluster.AppContextHolder as AppContext
import app.error.AppError
import app.error.ErrorCode7006
import app.report.ReportStatus
import app.util3.StringDecoder as Strings
import app.logging.LogManager as Logger
import java.util.UUID
import kotlin.math.absoluteValue

/**
 * 共享广告会话基类（享元模式 Flyweight）
 * 提供第三方 SDK 的公共能力：
 * - 生命周期追踪
 * - 上报逻辑
 * - 错误处理
 *
 * 子类需要实现 showInternal() 方法以委托给具体的第三方 SDK。
 * 此基类管理：
 * - 生命周期回调
 * - 价格和元数据
 * - 加载/显示状态
 * - 错误报告
 * - 统计上报
 *
 * @param adInfo 请求广告数据，包含 slotId 和平台信息
 */
abstract class AbstractAdSession(
    val adInfo: AdRequest
) : AdInstance {

    /** 获取广告请求详情 */
    fun getAd(): AdRequest = adInfo

    /** 获取广告实例创建时间戳 */
    override fun getTimestamp(): Long = createdTime

    /** 获取当前广告状态 */
    override fun getAdType(): Int = state

    // ========== SDK extension platform ==========
    /** 判断当前平台是否为扩展平台 */
    val isSdkTestPlatform: Boolean
        get() = PlatformCodes.isExtendedCode(adInfo.platformInfo!!.platformId)

    // ========== 生命周期管理 ==========
    /** 生命周期回调对象 */
    val lifecycleCallback: ActivityTracker by lazy {
        // Both properties are lazy, so declaring activityCallback below this one is fine: the
        // tracker is built on first use, and activityCallback is built at that moment.
        ActivityTracker(activityCallback)
    }

    /** 生命周期追踪回调 */
    private val activityCallback: ActivityCallback by lazy {
        object : ActivityCallback() {
            override fun onActivityCreated(activity: Activity) {
                // Reports the slot and model id together with the activity being created; with no
                // reporter configured, the safe call does nothing.
                AppContext.instance.configOrDefault.reporter?.onAdShow(
                    adInfo.slotId,
                    adInfo.modelId ?: 0,
                    activity
                )
            }
        }
    }

    /** 创建时间戳毫秒 */
    val createdTime: Long = SystemClock.elapsedRealtime()

    /** 第三方平台广告ID */
    var platformAdId: String = adInfo.platformAdId ?: ""
        /**
         * Starts from the request's platformAdId or empty; only reportFill changes it, and only
         * with a non-empty value.
         */
        private set

    /** 记录广告开始加载、加载完成和展示时的时间戳 */
    var timestampStarted: Long = 0L
        /**
         * All three come from SystemClock.elapsedRealtime, so their differences are durations in
         * milliseconds that wall-clock changes do not affect; each stays 0 until its step runs.
         */
        private set
    var timestampLoaded: Long = 0L
        private set
    var timestampShown: Long = 0L
        private set

    /** 广告状态 */
    var state: Int = 0
        /**
         * Set to 1 by preload, 2 on load, 3 when show2 passes the activity check, 4 by reportFill,
         * 5 on load or render failure and 6 by destroy; setState can write any value.
         */
        private set

    /** 回调列表 */
    val adReportCallbacks: MutableSet<AdErrorListener> =
        mutableSetOf()
    /**
     * Both collections are sets, so adding the same listener twice keeps one entry and it is
     * notified once per event.
     */
    val showListeners: MutableSet<AdStatusListener> =
        mutableSetOf()

    /** 添加加载回调 */
    fun addLoadCallback(flyweightLoadCallback: AdErrorListener) {
        adReportCallbacks.add(flyweightLoadCallback)
    }

    /** 添加展示回调 */
    fun addShowCallback(flyweightShowCallback: AdStatusListener) {
        showListeners.add(flyweightShowCallback)
    }

    /** 广告价格 */
    open var price: Int = 0
        /**
         * Holds the truncated integer of the last parsed price; onAdLoaded and reportFill
         * overwrite it, and reportExposure and reportClick fall back to it when given no price.
         */
        protected set

    /** 广告请求ID */
    private var requestId: String? = null

    /** 唯一会话ID */
    val sessionId: String = UUID.randomUUID().toString()

    /** 第三方平台ID */
    var platformId: Int = adInfo.platformInfo!!.platformId
        /**
         * Copied from the request at construction; reportFill replaces it when given a non-null
         * id, and reportClose reports this value to listeners.
         */
        private set

    // ========== 核心广告操作 ==========
    /**
     * 开始加载广告
     * 记录状态和开始时间并上报请求
     */
    @CallSuper
    override fun preload() {
        state = 1
        Logger.getLogger(Strings.decode("", "")).info(
            Strings.decode("", "") + this + Strings.decode("", "") + sessionId)
        timestampStarted = SystemClock.elapsedRealtime()
        // For an extended platform, the request's platform id and ad id go in the second id pair
        // and the first pair is 0 and empty; otherwise the pairs swap. The same layout recurs in
        // the later report calls.
        if (isSdkTestPlatform) {
            AppContext.instance.configOrDefault.reporter?.onAdRequest(sessionId, adInfo.slotId, adInfo.modelId ?: 0, 0, "", adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0)
        } else {
            AppContext.instance.configOrDefault.reporter?.onAdRequest(sessionId, adInfo.slotId, adInfo.modelId ?: 0, adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0, "", 0)
        }
    }

    /**
     * 广告销毁处理
     * 更新状态并取消注册生命周期回调
     */
    @CallSuper
    override fun destroy() {
        state = 6

        Logger.getLogger(Strings.decode("", "")).info(
            Strings.decode("", "") + this + Strings.decode("", "") + sessionId)

        // 取消注册生命周期回调
        val context = AppContext.getAppContext()!!
        // getAppContext must not return null here, or the !! throws. Only an Application holds
        // activity lifecycle callbacks, so any other context skips the unregister.
        if (context is Application) {
            context.unregisterActivityLifecycleCallbacks(lifecycleCallback)
        }
    }

    // ========== 错误处理 ==========
    /** 加载失败：通知加载回调并上报 */
    fun onLoadFailed(adError: AppError) {
        Logger.getLogger(Strings.decode("", "")).error(
            Strings.decode("", "") + this + "" + adError + Strings.decode("", "") + sessionId)

        // Set before notifying, so callbacks that read state already see 5.
        state = 5

        // 失败回调
        adReportCallbacks.forEach { it.onAdFailed(adError) }
        // Clearing after notifying means each load callback hears one outcome; a later success or
        // failure on this session reaches none of the callbacks added before it.
        adReportCallbacks.clear()

        // Joins the status code and the absolute error code as digits. For example, status 2 with
        // errorCode -40 gives "240", which parses to 240; toInt throws NumberFormatException if
        // the digits exceed Int range.
        val requestData = "${ReportStatus.AD_REQUEST_FAILURE.status}${adError.errorCode.absoluteValue}"

        if (isSdkTestPlatform) {
            // The duration runs from timestampStarted, so it is meaningful only after preload;
            // without preload it equals the whole elapsed realtime.
            AppContext.instance.configOrDefault.reporter?.onAdResponse(sessionId, adInfo.slotId, adInfo.modelId ?: 0, 0, "", adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0, requestData.toInt(), SystemClock.elapsedRealtime() - timestampStarted, null, "")
        } else {
            AppContext.instance.configOrDefault.reporter?.onAdResponse(sessionId, adInfo.slotId, adInfo.modelId ?: 0, adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0, "", 0, requestData.toInt(), SystemClock.elapsedRealtime() - timestampStarted, null, "")
        }
    }

    /** 加载失败（错误码和错误信息） */
    fun reportLoadError(errorCode: Int?, errorMessage: String?) {
        // A null code becomes 0.
        onLoadFailed(AppError(errorCode ?: 0, errorMessage))
    }

    /** 加载成功：记录价格、通知加载回调并上报 */
    open fun onAdLoaded(platformId: Int, adId: String, price: String, contentMap: Map<*, *>? = null, requestId: String? = null) {
        // Parses through Double and truncates toward zero, so "12.9" becomes 12; a non-numeric
        // string throws before state, timestamp or callbacks change.
        this.price = price.toDouble().toInt()

        // State and timestamp are set before logging and reporting, so the logged load delay uses
        // the fresh value.
        state = 2
        timestampLoaded = SystemClock.elapsedRealtime()

        val logger = Logger.getLogger(Strings.decode("", ""))
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        Formatting.appendValue(builder, adInfo.slotId, "", "")
        logger.info(
            builder.append(this.price).append(',').append(this)
                .append(Strings.decode("", "")).append(timestampLoaded - timestampStarted)
                .append(Strings.decode("", "")).append(sessionId).toString())

        // This report has no branch. The passed platform and ad id fill the first pair and the
        // request's ids fill the second; reportPrice passes 0 and empty for extended platforms.
        // The 1 sits where onLoadFailed passes its failure code.
        AppContext.instance.configOrDefault.reporter?.onAdResponse(
            sessionId,
            adInfo.slotId,
            adInfo.modelId ?: 0,
            platformId,
            adId,
            adInfo.platformInfo!!.platformId,
            adInfo.platformAdId ?: "",
            price.toDouble().toInt(),
            1,
            timestampLoaded - timestampStarted,
            contentMap,
            requestId ?: ""
        )

        // Load callbacks are told through onAdDismissed and then cleared, matching the one-outcome
        // rule of the failure path.
        adReportCallbacks.forEach { it.onAdDismissed() }
        adReportCallbacks.clear()
    }

    /** 加载成功，平台信息取自广告请求 */
    open fun reportPrice(price: String, contentMap: Map<*, *>? = null, requestId: String? = null) {
        if (isSdkTestPlatform) {
            onAdLoaded(0, "", price, contentMap, requestId)
        } else {
            onAdLoaded(adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", price, contentMap, requestId)
        }
    }

    /** 上报价格明细 */
    fun reportPriceDetail(platformId: Int, platformAdId: String, price: Int, code0: Int, code1: Int) {
        // Passes its arguments through with the session id and slot, leaving state, price and
        // callbacks untouched.
        AppContext.instance.configOrDefault.reporter?.onAdPriceDetail(sessionId, adInfo.slotId, adInfo.modelId ?: 0, platformId, platformAdId, price, code0, code1)
    }

    /** 展示回调：通知展示监听器并上报 */
    open fun reportExpose(platformId: Int?, platformAdId: String?, price: String?, requestId: String? = null) {
        val logger = Logger.getLogger(Strings.decode("", ""))
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        builder.append(this)
        builder.append(Strings.decode("", ""))
        Formatting.appendValue(builder, state, "", "")
        logger.info(builder.append(sessionId).toString())

        // 通知监听器广告已展示
        showListeners.forEach {
            // Each show listener is told through onAdClicked; unlike load callbacks, these
            // listeners are kept for later events.
            it.onAdClicked()
        }

        if (isSdkTestPlatform) {
            // On this path the platformId parameter must be non-null or the !! throws. A null
            // price reports 0, and a non-numeric one throws NumberFormatException.
            AppContext.instance.configOrDefault.reporter?.onAdExpose(
                sessionId,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                platformId!!,
                platformAdId ?: "",
                adInfo.platformInfo!!.platformId,
                adInfo.platformAdId ?: "",
                price?.toDouble()?.toInt() ?: 0,
                0L,
                requestId ?: ""
            )
        } else {
            AppContext.instance.configOrDefault.reporter?.onAdExpose(
                sessionId,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId,
                adInfo.platformAdId ?: "",
                0,
                "",
                price?.toDouble()?.toInt() ?: 0,
                0L,
                requestId ?: ""
            )
        }
    }

    /** 展示回调，平台信息取自广告请求 */
    fun reportExposeCurrent(requestId: String? = null) {
        reportExpose(adInfo.platformInfo?.platformId, adInfo.platformAdId, Strings.decode("", ""), requestId)
    }

    /** 展示回调（带价格），平台信息取自广告请求 */
    fun reportExposeWithPrice(price: String, requestId: String? = null) {
        reportExpose(adInfo.platformInfo?.platformId, adInfo.platformAdId, price, requestId)
    }

    /** 结束展示：注销生命周期回调、通知展示监听器并上报 */
    fun reportClose() {
        val durationCurrent = SystemClock.elapsedRealtime()
        // Accessing lifecycleCallback creates the tracker even if show2 never registered it;
        // removing it here stops it from seeing activities after the ad closes.
        lifecycleCallback.let {
            val context = AppContext.getAppContext()!!
            if (context is Application) {
                context.unregisterActivityLifecycleCallbacks(it)
            }
        }

        val logger = Logger.getLogger(Strings.decode("", ""))
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        builder.append(this)
        builder.append(Strings.decode("", ""))
        // Uses timestampShown from reportFill; if reportFill never ran, this is time since boot.
        builder.append(durationCurrent - timestampShown)
        builder.append(Strings.decode("", ""))
        Formatting.appendValue(builder, state, "", "")
        logger.info(builder.append(sessionId).toString())

        // Listeners get the stored price widened to Long, the tracker's totalTime, and the
        // requestId kept by reportFill, or empty if none was kept.
        showListeners.forEach { listener ->
            listener.onAdReported(sessionId, adInfo.slotId, platformId, platformAdId, price.toLong(), lifecycleCallback.totalTime, requestId ?: "")
        }

        if (isSdkTestPlatform) {
            // Price and duration are reported as 0 here whatever price is stored.
            AppContext.instance.configOrDefault.reporter?.onAdClick(sessionId, adInfo.slotId, adInfo.modelId ?: 0, 0, "", adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0, 0L, requestId ?: "")
        } else {
            AppContext.instance.configOrDefault.reporter?.onAdClick(sessionId, adInfo.slotId, adInfo.modelId ?: 0, adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0, "", 0, 0L, requestId ?: "")
        }
    }

    /** 展示完成：更新平台信息、价格和请求ID，通知展示监听器并上报 */
    fun reportFill(platformId: Int?, platformAdId: String?, price: String?, requestId: String? = null) {

        // A null platformId, or a null or empty platformAdId, leaves the stored values unchanged.
        platformId?.let { this.platformId = it }
        platformAdId?.takeIf { it.isNotEmpty() }?.let { this.platformAdId = it }

        state = 4
        // Fill time minus load time is the delay logged and reported below.
        timestampShown = SystemClock.elapsedRealtime()

        val logger = Logger.getLogger(Strings.decode("", ""))
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        builder.append(this)
        builder.append(Strings.decode("", ""))
        Formatting.appendValue(builder, adInfo.slotId, "", "")
        logger.info(
            builder.append(timestampShown - timestampLoaded)
                .append(Strings.decode("", "")).append(platformId)
                .append(Strings.decode("", "")).append(platformAdId)
                .append(Strings.decode("", "")).append(price)
                .append(Strings.decode("", "")).append(sessionId).toString())

        showListeners.forEach { it.onAdShown() }

        // 特定广告类型附带生命周期统计时长
        val rewardTime = when (adInfo.modelId) {
            // Only the model ids for which show2 registers the tracker carry its totalTime; every
            // other id reports 0.
            200, 300, 400 -> lifecycleCallback.totalTime
            else -> 0L
        }

        // A null price resets the stored price to 0 rather than keeping the loaded one: loaded at
        // 150, then filled with null, gives 0. reportExposure passes the stored price as text to
        // keep it.
        this.price = price?.toDouble()?.toInt() ?: 0
        // Kept for reportClose, which reads it back for listeners and the reporter.
        this.requestId = requestId

        if (isSdkTestPlatform) {
            // The platformId parameter, not the stored field, goes into the first pair and must be
            // non-null here.
            AppContext.instance.configOrDefault.reporter?.onAdClosed(
                sessionId,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                platformId!!,
                platformAdId ?: "",
                adInfo.platformInfo!!.platformId,
                adInfo.platformAdId ?: "",
                this.price,
                1,
                timestampShown - timestampLoaded,
                rewardTime,
                lifecycleCallback.currentActivity,
                requestId ?: ""
            )
        } else {
            // This branch reports 0 when platformInfo is missing instead of using !!.
            AppContext.instance.configOrDefault.reporter?.onAdClosed(
                sessionId,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                adInfo.platformInfo?.platformId ?: 0,
                adInfo.platformAdId ?: "",
                0,
                "",
                this.price,
                1,
                timestampShown - timestampLoaded,
                rewardTime,
                lifecycleCallback.currentActivity,
                requestId ?: ""
            )
        }
    }

    /** 展示完成，平台信息取自广告请求 */
    fun fillWithRequestId(requestId: String? = null) {
        reportFill(adInfo.platformInfo?.platformId, adInfo.platformAdId, Strings.decode("", ""), requestId)
    }

    /** 展示完成（带价格），平台信息取自广告请求 */
    fun fillWithPrice(price: String, requestId: String? = null) {
        reportFill(adInfo.platformInfo?.platformId, adInfo.platformAdId, price, requestId)
    }

    /** 渲染失败：通知展示监听器并上报 */
    fun onRenderFailed(adError: AppError) {
        state = 5

        Logger.getLogger(Strings.decode("", "")).info(
            Strings.decode("", "") + hashCode() +
                Strings.decode("", "") + (SystemClock.elapsedRealtime() - timestampLoaded) +
                Strings.decode("", "") + adError +
                Strings.decode("", "") + sessionId)

        // Show listeners hear onAdError but are not cleared.
        showListeners.forEach { it.onAdError(adError) }

        if (isSdkTestPlatform) {
            // If rendering fails before any fill, timestampShown is still 0, so this duration is
            // minus the load timestamp.
            AppContext.instance.configOrDefault.reporter?.onAdClosed(sessionId, adInfo.slotId, adInfo.modelId ?: 0, 0, "", adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0, ReportStatus.AD_RENDER_FAILURE.status, timestampShown - timestampLoaded, 0L, null, "")
        } else {
            AppContext.instance.configOrDefault.reporter?.onAdClosed(sessionId, adInfo.slotId, adInfo.modelId ?: 0, adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0, "", 0, ReportStatus.AD_RENDER_FAILURE.status, timestampShown - timestampLoaded, 0L, null, "")
        }
    }

    /** 渲染失败（错误码和错误信息） */
    fun onRenderError(errorCode: Int?, errorMessage: String?) {
        onRenderFailed(AppError(errorCode ?: 0, errorMessage))
    }

    // ========== 状态管理 ==========

    /** 设置当前状态 */
    fun setState(state: Int) {
        // There is no range check: any Int is stored, and onActivityDestroy treats only 3
        // specially.
        this.state = state
    }

    // ===== AdInstance 接口实现 =====

    /** 展示广告 */
    @CallSuper
    override fun show2(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        // 注册回调监听器
        flyweightShowCallback?.let {
            // The listener is added before the activity check, so it also receives onAdError when
            // rendering fails below.
            showListeners.add(it)
        }

        // 校验 Activity 是否可用
        if (activity.isFinishing || activity.isDestroyed) {
            Logger.getLogger(Strings.decode("", "")).info(
                Strings.decode("", "") + hashCode())
            // A finishing or destroyed activity fails rendering without calling showInternal, and
            // the state becomes 5.
            onRenderFailed(ErrorCode7006())
        } else {
            // State 3 is set before delegating, so onActivityDestroy can recognise a showing ad
            // while the SDK works.
            setState(3)
            Logger.getLogger(Strings.decode("", "")).info(
                Strings.decode("", "") + this + Strings.decode("", "") + sessionId)
            showInternal(activity, parentView, flyweightShowCallback)
        }

        // 注册生命周期回调
        if (adInfo.modelId == 200 || adInfo.modelId == 300 || adInfo.modelId == 400) {
            // Runs after either branch, so these model ids register the tracker even when
            // rendering failed; reportClose and destroy unregister it.
            val context = AppContext.getAppContext()!!
            if (context is Application) {
                context.registerActivityLifecycleCallbacks(lifecycleCallback)
            }
        }
    }

    /** 执行 SDK 广告显示核心逻辑，由子类实现 */
    abstract fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?)

    // ===== Call forms the platform sessions use =====

    /** Starts loading; same as [preload]. */
    fun start() = preload()

    /** Loaded at [price] (with the gathered creative detail). */
    fun sessionId(price: String, contentMap: Map<*, *>? = null) = reportPrice(price, contentMap)

    /** Load failed with the platform's code and message. */
    fun fillTimestamp(errorCode: Int?, errorMessage: String?) = reportLoadError(errorCode, errorMessage)

    /** Load failed. */
    fun loadTimestamp(adError: AppError) = onLoadFailed(adError)

    /** Loaded at the price the platform gave. */
    fun reportLoaded(remark: String) = reportPrice(remark)

    /** Shown, at [price] when the platform gives one, else at the loaded price. */
    fun reportExposure(price: String? = null) = fillWithPrice(price ?: this.price.toString())

    /** Shown. */
    fun reportShow(remark: String? = null) = reportExposure(remark)

    /** Shown. */
    fun reportShown(price: String) = reportExposure(price)

    /** Clicked, at [remark] when the platform gives a price, else at the loaded price. */
    fun reportClick(remark: String? = null) = reportExposeWithPrice(remark ?: price.toString())

    /** Clicked. */
    fun requestId() = reportClick()

    /** Loaded: [slot] the serving platform, [slotId] its ad id, [ecpm] the price. */
    fun reportLoaded(slot: Int, slotId: String, ecpm: String, contentMap: Map<*, *>? = null, traceId: String? = null) =
        onAdLoaded(slot, slotId, ecpm, contentMap, traceId)

    /** Clicked: [slot] the serving platform, [slotId] its ad id, [ecpm] the price. */
    fun reportBidding(slot: Int?, slotId: String?, ecpm: String?, traceId: String? = null) =
        reportExpose(slot, slotId, ecpm, traceId)

    /** One source of a mediated waterfall failed to load. */
    fun reportLoadFail(slot: Int, slotId: String, ecpm: Int, err_code: Int, thirdChannelSlot: Int) =
        reportPriceDetail(slot, slotId, ecpm, err_code, thirdChannelSlot)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onActivityStart() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onActivityResume() {}

    /**
     * Runs on ON_DESTROY of any Lifecycle this object is observing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {
        // 展示中的广告只回退状态，其余情况销毁
        if (state == 3 && this !is AdCloseMarker) {
            // An ad in state 3 whose class is not an AdCloseMarker falls back to state 2 and stays
            // usable; every other case, including AdCloseMarker sessions, is destroyed.
            setState(2)
        } else {
            destroy()
        }
    }
}
