/*
 * Parses a CustomModel from a JSON string and writes one back as a JSONObject, using one decoded
 * key.
 */
package app.ads

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * 解析 cm
 */
fun fromJson(json: String?): CustomModel? = try {
    // A null input becomes an empty string, which JSONObject rejects, so the catch returns null.
    val jsonObject = JSONObject(json ?: "")
    // optString yields an empty string when the key is absent, so parsing still succeeds.
    CustomModel(jsonObject.optString(StringDecoder.decode("", "")))
} catch (e: JSONException) {
    null
}

/**
 * json 数据
 */
fun CustomModel.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), customModel)
}
