package app.signing

import app.api.ApiRequests
import app.meta.FieldLink
import app.protocol.ConfigRepository
import app.util2.AppEnv
import app.util3.StringDecoder as Strings
import env.probe.AdConfig
import env.probe.AnalyticsSink
import okio.ByteString.Companion.encodeUtf8

object ApiSigner {

    @JvmField
    @FieldLink(name = "TestPureUrl")
    val testPureUrl = Strings.decode("", "")

    @JvmField
    @FieldLink(name = "PureUrl")
    val pureUrl = Strings.decode("", "")

    @JvmField
    val sharedSecretA: String = Strings.decode("", "")

    @JvmField
    val sharedSecretB: String = Strings.decode("", "")

    @JvmField
    val sharedSecretC: String = Strings.decode("", "")


    @JvmField
    val signSuffix = Strings.decode("", "")

    @JvmField
    val signPrefix = Strings.decode("", "")


    // MD5 hex of prefix + sorted "key=value" pairs (two keys skipped) + one body value + suffix.
    fun sign(pureRequestBody: LinkedHashMap<String, Any>): String {

        val sortedBody = pureRequestBody.toSortedMap()
        var payload = ""
        for ((key, value) in sortedBody) {
            if (key != Strings.decode("", "") && key != Strings.decode("", "")) {
                payload = buildString {
                    append(payload)
                    append(key)
                    append('=')
                    append(value)
                    append('&')
                }
            }
        }
        return (
            signPrefix + payload.substring(0, payload.length - 1) +
                    sortedBody[Strings.decode("", "")] + signSuffix
        ).encodeUtf8().md5().hex()

    }

    fun buildParams(params: Map<String, Any>): LinkedHashMap<String, Any> {
        val baseParams = linkedMapOf<String, Any>(
            Strings.decode("", "") to signPrefix,
            Strings.decode("", "") to (ConfigRepository.TimeHelper.currentServerTime() / 1000),
            Strings.decode("", "") to run {
                AnalyticsSink.getInstance().flush()
                val channel = AdConfig.getChannel()
                val packageName = AppEnv.AppContextHolder.appContext!!.packageName
                channel ?: packageName
            },
            Strings.decode("", "") to AppEnv.AppContextHolder.appContext!!.packageName,
            Strings.decode("", "") to
                    AppEnv.AppContextHolder.appContext!!.packageManager
                        .getPackageInfo(AppEnv.AppContextHolder.appContext!!.packageName, 0).versionCode
        )

        baseParams.putAll(params)

        return baseParams
    }

    fun request(api: String, params: Map<String, Any>): ApiRequests.ApiCall =
        ApiRequests.ApiRequest.factory.create(api).newRequest().send(params)
}
