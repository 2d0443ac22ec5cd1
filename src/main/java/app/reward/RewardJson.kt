/*
 * Converts TaskStatus, CoinInfo and CoinEntry to and from org.json objects, with every key
 * produced by StringDecoder.decode. The writers nest: chapterToJson serializes each entry through
 * entryToJson, which embeds its additional status through pageToJson. The readers follow the same
 * nesting, passing each nested object back as a string into entryFromJson or pageFromJson. The
 * readers use opt accessors, so a missing field becomes 0, false or an empty string instead of
 * failing.
 */
package app.reward

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal fun TaskStatus.pageToJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), this@pageToJson.flag)
    put(StringDecoder.decode("", ""), this@pageToJson.viewCount)
    put(StringDecoder.decode("", ""), this@pageToJson.needViewCount)
    put(StringDecoder.decode("", ""), this@pageToJson.loginDay)
    put(StringDecoder.decode("", ""), this@pageToJson.needLoginDays)
    put(StringDecoder.decode("", ""), this@pageToJson.canWithdraw)
}

internal fun CoinInfo.chapterToJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), this@chapterToJson.coin)
    // A null coinEntries list still writes an empty array, so chapterFromJson later returns an
    // empty list rather than null.
    put(StringDecoder.decode("", ""), JSONArray().apply {
        this@chapterToJson.coinEntries?.forEach { put(it?.entryToJson()) }
    })
    put(StringDecoder.decode("", ""), this@chapterToJson.updateTime)
}

internal fun CoinEntry.entryToJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), this@entryToJson.coin)
    put(StringDecoder.decode("", ""), this@entryToJson.remain)
    // When additional is null, JSONObject.put removes the key, so entryFromJson later passes null
    // to pageFromJson.
    put(StringDecoder.decode("", ""), this@entryToJson.additional?.pageToJson())
}

internal fun pageFromJson(value: String?): TaskStatus? = try {
    // A null value becomes an empty string, which JSONObject rejects with a JSONException, so the
    // catch returns null.
    val item = JSONObject(value.orEmpty())
    TaskStatus(
        flag = item.optString(StringDecoder.decode("", "")),
        viewCount = item.optInt(StringDecoder.decode("", "")),
        needViewCount = item.optInt(StringDecoder.decode("", "")),
        loginDay = item.optInt(StringDecoder.decode("", "")),
        needLoginDays = item.optInt(StringDecoder.decode("", "")),
        canWithdraw = item.optBoolean(StringDecoder.decode("", "")),
    )
} catch (e: JSONException) {
    null
}

/**
 * A malformed or null entry inside the array becomes a null element rather than failing the whole
 * CoinInfo.
 */
internal fun chapterFromJson(value: String?): CoinInfo? = try {
    val detail = JSONObject(value.orEmpty())
    CoinInfo(
        coin = detail.optInt(StringDecoder.decode("", "")),
        coinEntries = detail.optJSONArray(StringDecoder.decode("", ""))?.let { array ->
            (0 until array.length()).map { position ->
                // Null entries are written as JSON null; they parse back to null entries.
                entryFromJson(array.optJSONObject(position)?.toString())
            }
        },
        updateTime = detail.optString(StringDecoder.decode("", "")),
    )
} catch (e: JSONException) {
    null
}

internal fun entryFromJson(value: String?): CoinEntry? = try {
    val item = JSONObject(value.orEmpty())
    CoinEntry(
        coin = item.optInt(StringDecoder.decode("", "")),
        remain = item.optInt(StringDecoder.decode("", "")),
        additional = pageFromJson(item.optJSONObject(StringDecoder.decode("", ""))?.toString()),
    )
} catch (e: JSONException) {
    null
}
