/*
 * Converts between JSON text and PageList and SongItem objects in both directions. parseList reads
 * one array from a root object and passes each element back through parseItem as text, so a bad
 * element becomes a null entry instead of failing the whole list. itemToJson and listToJson build
 * the reverse shape. Each field name comes from a StringDecoder call made at the point of use.
 */
package app.audio

import app.util3.StringDecoder

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseList(json: String?): PageList? {
    return try {
        // A null input becomes an empty string, which the constructor rejects, so null and
        // malformed text both return null.
        val root = JSONObject(json ?: "")
        val arr = root.optJSONArray(StringDecoder.decode(
            "", "",
        ))
        // A missing array leaves items null rather than empty; a non-object element gives null
        // from optJSONObject, whose text "null" fails in parseItem and yields a null item.
        val items = arr?.let { a ->
            MutableList(a.length()) { i ->
                parseItem(a.optJSONObject(i).toString())
            }
        }
        PageList(items = items)
    } catch (e: JSONException) {
        null
    }
}

fun parseItem(json: String?): SongItem? {
    return try {
        val obj = JSONObject(json ?: "")
        // Missing keys fall back to empty strings, 0 and false instead of throwing.
        SongItem(
            title = obj.optString(StringDecoder.decode(
                "", "",
            )),
            time = obj.optString(StringDecoder.decode(
                "", "",
            )),
            btnText = obj.optString(StringDecoder.decode(
                "", "",
            )),
            bgImg = obj.optString(StringDecoder.decode(
                "", "",
            )),
            mp3Url = obj.optString(StringDecoder.decode(
                "", "",
            )),
            num = obj.optString(StringDecoder.decode(
                "", "",
            )),
            index = obj.optInt(StringDecoder.decode(
                "", "",
            )),
            isPlaying = obj.optBoolean(StringDecoder.decode(
                "", "",
            )),
        )
    } catch (e: JSONException) {
        null
    }
}

@Throws(JSONException::class)
fun SongItem.itemToJson(): JSONObject {
    val obj = JSONObject()
    obj.put(StringDecoder.decode(
        "", "",
    ), title)
    obj.put(StringDecoder.decode(
        "", "",
    ), time)
    obj.put(StringDecoder.decode(
        "", "",
    ), btnText)
    obj.put(StringDecoder.decode(
        "", "",
    ), bgImg)
    obj.put(StringDecoder.decode(
        "", "",
    ), mp3Url)
    obj.put(StringDecoder.decode(
        "", "",
    ), num)
    obj.put(StringDecoder.decode(
        "", "",
    ), index)
    obj.put(StringDecoder.decode(
        "", "",
    ), isPlaying)
    return obj
}

@Throws(JSONException::class)
fun PageList.listToJson(): JSONObject {
    val root = JSONObject()
    val arr = JSONArray()
    // A null items list writes an empty array; null entries are kept as nulls.
    items?.forEach { arr.put(it?.let(SongItem::itemToJson)) }
    root.put(StringDecoder.decode(
        "", "",
    ), arr)
    return root
}
