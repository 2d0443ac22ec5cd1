/*
 * Converts between JSON and LessonItem or TaskList. Parsing reads six string fields per item plus
 * an array of items, and the toJson extensions write six fields per item and the array back under
 * a key.
 */
package app.home

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * optString turns missing keys into empty strings; a null input or malformed JSON yields null
 * instead of throwing.
 */
fun parseTask(json: String?): LessonItem? {
    return try {
        val obj = JSONObject(json ?: "")
        LessonItem(
            title = obj.optString(StringDecoder.decode("", "")),
            time = obj.optString(StringDecoder.decode("", "")),
            imageUrl = obj.optString(StringDecoder.decode("", "")),
            thumbUrl = obj.optString(StringDecoder.decode("", "")),
            audioUrl = obj.optString(StringDecoder.decode("", "")),
            level = obj.optString(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

/**
 * A missing or non-array field gives a TaskList with null tasks; each element is re-serialized to
 * text and parsed by parseTask.
 */
fun parseTaskList(json: String?): TaskList? {
    return try {
        val obj = JSONObject(json ?: "")
        val arr = obj.optJSONArray(StringDecoder.decode("", ""))
        val items = arr?.let {
            ArrayList<LessonItem?>().apply {
                for (i in 0 until it.length()) {
                    add(parseTask(it.optJSONObject(i).toString()))
                }
            }
        }
        TaskList(items)
    } catch (e: JSONException) {
        null
    }
}

fun LessonItem.taskToJson(): JSONObject {
    val obj = JSONObject()
    obj.put(StringDecoder.decode("", ""), title)
    obj.put(StringDecoder.decode("", ""), time)
    obj.put(StringDecoder.decode("", ""), imageUrl)
    obj.put(StringDecoder.decode("", ""), thumbUrl)
    obj.put(StringDecoder.decode("", ""), audioUrl)
    obj.put(StringDecoder.decode("", ""), level)
    return obj
}

/**
 * A null tasks list still writes an empty array under the key.
 */
fun TaskList.taskListToJson(): JSONObject {
    val obj = JSONObject()
    val arr = JSONArray()
    if (tasks != null) {
        for (task in tasks) {
            arr.put(task?.taskToJson())
        }
    }
    obj.put(StringDecoder.decode("", ""), arr)
    return obj
}
