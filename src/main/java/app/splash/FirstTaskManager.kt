/*
 * Keeps first-task and ad-bid state in the shared key-value store and refreshes one of those flags
 * from the server. Two persisted booleans both default to true, and isFullyEnabled requires both.
 * Flag A is only ever switched off locally. Flag B is overwritten by the status that requestStatus
 * fetches in the background and StatusCollector stores. A persisted counter is compared against a
 * threshold, while enabled is an in-memory switch that is not persisted.
 */
package app.splash

import app.address.list.ClientFactory
import app.address.list.NetworkClient
import app.signing.CommonParamsProvider
import app.signing.SignedApiClient
import app.util3.StringDecoder
import androidx.core.app.proto.FirstTask
import androidx.core.app.proto.Response
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONException

object FirstTaskManager {
    /**
     * Keys are decoded once, when the object is first initialised.
     */
    private val prefKeyFlagA = StringDecoder.decode("", "")
    private val prefKeyFlagB = StringDecoder.decode("", "")
    private val prefKeyCount = StringDecoder.decode("", "")

    /**
     * Lives only in memory, so it is false again after every process start.
     */
    var enabled = false

    fun getCount(): Int {
        return Prefs2.KeyValueStore2.getInstance().getInt(prefKeyCount, 0)
    }

    /**
     * The stored string falls back to empty when absent and is handed to parse unchanged.
     */
    fun loadConfig(): AdBid? {
        val json = Prefs2.KeyValueStore2.getInstance()
            .getString(StringDecoder.decode("", ""), "")
        return parse(json)
    }

    /**
     * Strict comparison: a count of 2500 gives false and 2501 gives true.
     */
    fun isOverThreshold(): Boolean {
        return getCount() > 2500
    }

    fun isFlagA(): Boolean {
        return Prefs2.KeyValueStore2.getInstance().getBoolean(prefKeyFlagA, true)
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun disable() {
        enabled = false
    }

    fun enable() {
        enabled = true
    }

    /**
     * The result becomes false for good once disableFlagA has run, whatever the server later
     * sends.
     */
    fun isFullyEnabled(): Boolean {
        return isFlagB() && isFlagA()
    }

    fun isFlagB(): Boolean {
        return Prefs2.KeyValueStore2.getInstance().getBoolean(prefKeyFlagB, true)
    }

    fun disableFlagA() {
        Prefs2.KeyValueStore2.getInstance().putBoolean(prefKeyFlagA, false)
    }

    /**
     * Returns at once, since the request is built on the caller's thread and sent from
     * GlobalScope. Upstream errors are swallowed by the empty catch, so the only visible effect is
     * the flag B update inside StatusCollector.
     */
    fun requestStatus() {
        val req = FirstTask.GetFirstTaskStatusReq.newBuilder().setCommon(
            CommonParamsProvider.buildCommon()
        ).build()
        GlobalScope.launch {
            val httpReq = SignedApiClient.postSigned(
                StringDecoder.decode("", ""),
                req
            )
            val responseType = ClientFactory.typeOf(Response.CommonResponse::class.java)
            val subscription = NetworkClient.SubscriptionFactory.createSubscription(
                "",
                "",
                responseType,
                httpReq,
                responseType
            )
            subscription
                .catch { }
                .collect(StatusCollector)
        }
    }

    private fun saveNoviceState(serverNoviceValue: Int) {
        // A status of 1 stores true, and any other value (0, 2, …) stores false.
        val isFirstLogin = serverNoviceValue == 1
        Prefs2.KeyValueStore2.getInstance().putBoolean(prefKeyFlagB, isFirstLogin)
    }

    @Throws(JSONException::class)
    fun reportAdEvent(uuid: String, slotId: Int, platformId: Int, adId: String, price: Int) {
        // If the store already holds this key, the call returns early and nothing is written.
        if (Prefs2.KeyValueStore2.getInstance().contains(StringDecoder.decode("", ""))) {
            return
        }
        // toJson may throw JSONException, which propagates, and nothing is written in that case.
        val payload = AdBid(uuid, slotId, platformId, adId, price).toJson()
        Prefs2.KeyValueStore2.getInstance().putString(StringDecoder.decode("", ""), payload.toString())
    }

    fun buildZeroes(length: Int): String {
        val sb = StringBuilder()
        // For example, a length of 3 gives "000", and a length of 0 or less gives an empty string.
        repeat(length) { sb.append('0') }
        return sb.toString()
    }

    fun saveCount(value: Int) {
        Prefs2.KeyValueStore2.getInstance().putInt(prefKeyCount, value)
    }

    /**
     * Non-200 responses are ignored, leaving flag B at its previous or default value.
     */
    private object StatusCollector : FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            if (value.code == 200) {
                val respMsg = FirstTask.GetFirstTaskStatusResp.parseFrom(value.data.value.toByteArray())
                saveNoviceState(respMsg.status)
            }
        }
    }
}
