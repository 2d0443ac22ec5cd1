package com.b.w.ad.topon.customadapter

import android.content.Context
import app.util3.StringDecoder
import com.anythink.core.api.ATBidRequestInfo
import com.anythink.core.api.ATBidRequestInfoListener
import com.anythink.core.api.ATInitMediation
import com.anythink.core.api.MediationInitCallback
import com.qq.e.comm.constants.LoadAdParams
import com.qq.e.comm.managers.GDTAdSdk
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/** Holder of the GDT start-up and bidding manager the Tencent custom adapter uses. */
object AdManagerProvider {
    @JvmStatic
    val manager: GdtMediationManager by lazy { GdtMediationManager() }
}

/**
 * GDT start-up and bidding for the TopOn custom adapter: starts the GDT SDK once with the app id of
 * the server config, builds C2S bid requests, and keeps the exposed ads by request id.
 */
class GdtMediationManager : ATInitMediation() {
    private val exposedAds = ConcurrentHashMap<String, WeakReference<*>>()

    @Volatile
    private var initialized = false

    /** The init manager itself (what the adapter hands TopOn as its mediation init manager). */
    fun format(): GdtMediationManager = this

    @Synchronized
    override fun initSDK(context: Context?, serverExtra: Map<String, Any>?, callback: MediationInitCallback?) {
        if (!initialized) {
            val appId = getStringFromMap(serverExtra, StringDecoder.decode("", ""))
            if (context == null || appId.isNullOrEmpty()) {
                callback?.onFail(StringDecoder.decode("", ""))
                return
            }
            GDTAdSdk.init(context.applicationContext, appId)
            initialized = true
        }
        callback?.onSuccess()
    }

    override fun getNetworkName(): String = StringDecoder.decode("", "")

    override fun getNetworkVersion(): String = GDTAdSdk.getVersion()

    /** Builds the C2S bid request of a placement from its server config and hands it to the listener. */
    fun requestBidInfo(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: Map<String, Any>?,
        listener: ATBidRequestInfoListener?
    ) {
        initSDK(context, serverExtra, object : MediationInitCallback {
            override fun onSuccess() {
                val request = JSONObject(serverExtra ?: emptyMap<String, Any>())
                listener?.onSuccess(object : ATBidRequestInfo() {
                    override fun toRequestJSONObject(): JSONObject = request
                })
            }

            override fun onFail(errorMsg: String?) {
                listener?.onFailed(errorMsg)
            }
        })
    }

    /** Keeps the exposed ad under the request id of its show. */
    fun bindExposure(requestId: String?, adReference: WeakReference<*>?) {
        if (requestId != null && adReference != null) exposedAds[requestId] = adReference
    }

    /** The ad exposed under a request id, or null. */
    fun exposedAd(requestId: String?): Any? = requestId?.let { exposedAds[it]?.get() }

    /** GDT load parameters carrying the string values of the server config. */
    fun loadAdParams(serverExtra: Map<String, Any>?): LoadAdParams {
        val params = LoadAdParams()
        params.setDevExtra(serverExtra?.mapValues { it.value.toString() })
        return params
    }
}
