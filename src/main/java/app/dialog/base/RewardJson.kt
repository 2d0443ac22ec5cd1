/*
 * Converts reward settings between JSON and AppSettings or NoviceRewardConfig values.
 * parseEnvelope reads an app id, an int and an optional nested object, which it passes to
 * parseConfig as text. Both parsers swallow every exception and return null. The two toJson
 * extensions write the fields back separately: envelopeToJson writes only the id and the int.
 */
package app.dialog.base

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 配置读写工具：处理 JSON 解析/序列化。
 */

internal fun parseEnvelope(json: String): AppSettings? = try {
    // Malformed text makes the constructor throw JSONException, which the catch below turns into
    // null.
    val o = JSONObject(json)
    val wechatAppId = o.optString(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
    val stdEcpm = o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
    // Stays null when the nested object is missing or when parseConfig rejects it.
    val config = o.optJSONObject(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))?.let {
        parseConfig(it.toString())
    }
    AppSettings(wechatAppId, stdEcpm, config)
} catch (e: Exception) { null }

internal fun parseConfig(json: String): NoviceRewardConfig? = try {
    val o = JSONObject(json)

    // Five keys are checked, and optInt yields 0 for a missing or non-numeric key, so a config
    // with these all zero or all absent counts as no config at all.
    if (
        o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")) == 0 &&
        o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")) == 0 &&
        o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")) == 0 &&
        o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")) == 0 &&
        o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")) == 0
    ) {
        null
    } else {
        val noviceRewardShow = o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
        val noviceRewardGet = o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
        val noviceDoubleRewardShow = o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
        val noviceDoubleRewardGet = o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
        val rewardCeilingValue = o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
        // Stays null when the array is missing, and optInt turns each non-numeric element into 0.
        val hugeCashItems = o.optJSONArray(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))?.let { arr ->
            mutableListOf<Int>().apply {
                repeat(arr.length()) { i -> add(arr.optInt(i)) }
            }
        }

        NoviceRewardConfig(
            noviceRewardShow,
            noviceRewardGet,
            noviceDoubleRewardShow,
            noviceDoubleRewardGet,
            rewardCeilingValue,
            hugeCashItems,
            tokenRate = o.optInt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
        )
    }
} catch (e: Exception) { null }

/**
 * putOpt skips null values, but both fields here are always written, because stdEcpm is an Int and
 * the string is read back with optString.
 */
@Throws(JSONException::class)
internal fun AppSettings.envelopeToJson(): JSONObject = JSONObject().also { o ->
    o.putOpt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), wechatAppId)
    o.putOpt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), stdEcpm)
}

@Throws(JSONException::class)
internal fun NoviceRewardConfig.configToJson(): JSONObject = JSONObject().also { o ->
    o.putOpt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), noviceRewardShow)
    o.putOpt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), noviceRewardGet)
    o.putOpt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), noviceDoubleRewardShow)
    o.putOpt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), noviceDoubleRewardGet)
    o.putOpt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), rewardCeilingValue)
    // Uses put with an array that is always built, so a null list is written as [] and comes back
    // from parseConfig as an empty list rather than null.
    o.put(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), JSONArray().also { arr ->
        hugeCashItems?.forEach { arr.put(it) }
    })
    o.putOpt(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""), tokenRate)
}
