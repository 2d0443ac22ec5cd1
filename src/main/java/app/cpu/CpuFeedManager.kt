/*
 * Runs Baidu content-feed requests through one lazily built NativeCPUManager that reports back to
 * this object. requestAd starts a load only when idle. It increments requestSeq, passes it as
 * loadAd's first argument, and switches to loading; either onAdLoaded or onAdError returns to
 * idle. Results go to the registered callback. While none is set, loaded items are buffered and
 * handed over once setFeedLoadCallback receives a listener. On error, requestSeq is rolled back so
 * the next request reuses the same number.
 */
package app.cpu

import ads.baidu.BaiduAdProvider
import ads.feed.AdLoadListener
import app.cluster.AppContextHolder
import app.util3.StringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager

class CpuFeedManager : NativeCPUManager.CPUAdListener {

    private val placeId: Int = 1022
    /**
     * Seven seconds, applied to the manager when it is built.
     */
    private val requestTimeoutMillis = 7000
    private val idleState = 0
    private val loadingState = 1
    private var state = idleState
    /**
     * Filled only by loads that arrive while no callback is registered.
     */
    private val loadedItems = mutableListOf<IBasicCPUData>()
    private var feedCallback: AdLoadListener<IBasicCPUData>? = null
    /**
     * Starts at 0, so the first request sends 1.
     */
    var requestSeq = 0
        private set

    /**
     * Built on the first requestAd, which needs a non-null application context.
     */
    private val managerLazy = lazy {
        val c = AppContextHolder.appContext!!
        val mgr = NativeCPUManager(c, BaiduAdProvider.appId, this)
        val request = CPUAdRequest.Builder().apply {
            setDownloadAppConfirmPolicy(2)
            setCustomUserId(AppContextHolder.getConfigOrDefault().device.uid)
        }
        mgr.setRequestParameter(request.build())//设置请求参数
        mgr.setRequestTimeoutMillis(requestTimeoutMillis)//超时时间
        // The same builder is reused, so this second parameter set keeps the download policy and
        // user id and adds the landing-page options.
        mgr.setRequestParameter(request.apply {
            setLpDarkMode(false)  //落地页暗黑模式
            setLpFontSize(CpuLpFontSize.REGULAR) //设置落地页字体大小
        }.build())
        mgr
    }
    val manager by managerLazy

    fun requestAd(isShowAd: Boolean) {
        // While a load is pending, further requests are only logged and are not queued.
        if (state == idleState) {
            requestSeq++
            app.util3.LogManager.Logger.Logger.d(StringDecoder.decode("", "") + requestSeq)
            state = loadingState
            manager.loadAd(requestSeq, placeId, isShowAd)
        } else {
            app.util3.LogManager.Logger.Logger.e(StringDecoder.decode("", "") + requestSeq)
        }
    }

    fun setFeedLoadCallback(feedLoadCallback: AdLoadListener<IBasicCPUData>?) {
        // Buffered items are delivered at once, before the listener is stored; passing null makes
        // later loads buffer again.
        if (feedLoadCallback != null && loadedItems.size > 0) {
            feedLoadCallback.onDataLoaded(loadedItems)
        }
        feedCallback = feedLoadCallback
    }

    override fun onAdError(errMsg: String?, statusCode: Int) {
        app.util3.LogManager.Logger.Logger.e(StringDecoder.decode("", "") + statusCode + StringDecoder.decode("", "") + errMsg)
        // Reverts the increment from requestAd without going below 0; for example, 3 fails and
        // becomes 2, and the next request sends 3 again.
        if (requestSeq > 0) {
            requestSeq--
        }
        state = idleState
        feedCallback?.onError(statusCode, errMsg)
    }

    override fun onAdLoaded(cpuAdData: MutableList<IBasicCPUData>?) {
        app.util3.LogManager.Logger.Logger.e(StringDecoder.decode("", "") + requestSeq)
        state = idleState
        if (cpuAdData != null) {
            // With a callback, the data bypasses the buffer entirely.
            if (feedCallback == null) loadedItems.addAll(cpuAdData) else feedCallback!!.onDataLoaded(cpuAdData)
        } else {
            // A null list is reported as error 10001.
            feedCallback?.onError(10001, StringDecoder.decode("", ""))
        }
    }

    override fun onExitLp() {
        app.util3.LogManager.Logger.Logger.d(StringDecoder.decode("", ""))
    }

    override fun onDisLikeAdClick(i: Int, disLikeReason: String?) {
        app.util3.LogManager.Logger.Logger.d(StringDecoder.decode("", "") + i + StringDecoder.decode("", "") + disLikeReason)
    }

    override fun onLpCustomEventCallBack(customData: HashMap<String?, Any?>?, postBackListener: NativeCPUManager.DataPostBackListener?) {
        app.util3.LogManager.Logger.Logger.d(StringDecoder.decode("", "") + customData)
    }

    override fun onVideoDownloadSuccess() {
        app.util3.LogManager.Logger.Logger.d(StringDecoder.decode("", ""))
    }

    override fun onVideoDownloadFailed() {
        app.util3.LogManager.Logger.Logger.w(StringDecoder.decode("", ""))
    }

    companion object {
        const val ERROR_NO_DATA = 1001
        const val ERROR_CODE_TWO = 1002
        const val ERROR_CODE_THREE = 1003
    }
}
