/*
 * Keeps one process-wide copy of the app settings in memory. getSettings fills that copy from the
 * key-value store on first use. fetchSettings sends a signed request in the background and hands
 * each response to ResponseCollector, which decrypts the payload, stores it and replaces the
 * cached copy. getRewardSystem reads the cached copy and falls back to built-in defaults when
 * there is none.
 */
package app.dialog.base

import androidx.core.app.proto.GetAppCfg
import androidx.core.app.proto.Response
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.address.list.SubscriptionFactory
import app.network.TypeRefs
import kvstore.KeyValueStore as KeyValueStore2
import app.signing.CommonParamsProvider
import app.signing.SignedApiClient
import app.util3.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object AppSettingsRepository {
    private val configKey = StringDecoder.decode("", "")

    /**
     * The lazy delegate builds the default configuration once, on its first use.
     */
    private val defaultRewardSystem by lazy {
        NoviceRewardConfig(
            666, 666, 1332, 1332, 5000, mutableListOf(5000, 10000), 100
        )
    }

    /**
     * Both getSettings and ResponseCollector write this field, and it stays null until one of them
     * succeeds.
     */
    private var cachedSettings: AppSettings? = null

    // Falls back to the built-in defaults when no settings are cached.
    fun getRewardSystem(): NoviceRewardConfig {
        return cachedSettings?.appRewardSystem ?: defaultRewardSystem
    }

    fun getSettings(): AppSettings? {
        // The store is read only while nothing is cached, so a null result here is looked up again
        // on the next call.
        if (cachedSettings == null && KeyValueStore2.instance().contains(configKey)) {
            val cachedValue = KeyValueStore2.instance().getString(configKey, null)
            cachedSettings = cachedValue?.let { parseEnvelope(it) }
        }
        return cachedSettings
    }

    fun fetchSettings() {
        val requestBody = GetAppCfg.GetAppCfgRequest.newBuilder()
            .setCommon(CommonParamsProvider.commonParams())
            .build()
        // Launching in the process lifecycle scope lets fetchSettings return at once, so callers
        // see new settings only on a later call.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val signedRequest = SignedApiClient.postSigned(StringDecoder.decode("", ""), requestBody)
            val responseType = TypeRefs.typeRef(Response.CommonResponse::class.java)
            // The empty catch drops any error in the flow, so a failed fetch leaves the cached
            // settings as they were.
            SubscriptionFactory.createSubscription(
                "",
                "", responseType,
                signedRequest,
                responseType
            ).catch { }.collect(ResponseCollector)
        }
    }

    private object ResponseCollector : FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            if (value.code != 200) return
            val settingsResponse = GetAppCfg.GetAppCfgResponse.parseFrom(value.data.value)
            val decryptedData = SignedApiClient.decrypt(settingsResponse.content)
            // Empty decrypted content is neither stored nor parsed, so earlier settings are kept.
            if (decryptedData.length > 0) {
                KeyValueStore2.instance().putString(StringDecoder.decode("", ""), decryptedData)
                cachedSettings = parseEnvelope(decryptedData)
            }
        }
    }
}
