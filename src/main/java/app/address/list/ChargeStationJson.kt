/*
 * Converts charge stations to and from JSON objects, with four fields stored under keys produced
 * by the string decoder. The store calls toJson as an extension inside a run block and decodes
 * saved entries with fromJson.
 */
package app.address.list

import app.util3.StringDecoder as Strings
import org.json.JSONException
import org.json.JSONObject

object ChargeStationJson {
    @JvmStatic
    fun fromJson(json: String?): ChargeStation? = try {
        // A null input becomes an empty string, which JSONObject rejects, so the catch returns
        // null.
        val obj = JSONObject(json.orEmpty())
        // Missing fields fall back to empty text or false rather than failing the parse.
        ChargeStation(
            obj.optString(Strings.decrypt("", "")),
            obj.optString(Strings.decrypt("", "")),
            obj.optString(Strings.decrypt("", "")),
            obj.optBoolean(Strings.decrypt("", ""))
        )
    } catch (_: JSONException) {
        null
    }

    @JvmStatic
    fun ChargeStation.toJson(): JSONObject = JSONObject().apply {
        put(Strings.decrypt("", ""), name)
        put(Strings.decrypt("", ""), address)
        put(Strings.decrypt("", ""), phoneNum)
        put(Strings.decrypt("", ""), collect)
    }
}
