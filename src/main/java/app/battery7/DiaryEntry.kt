/*
 * Holds a diary entry's timestamp and text, both mutable, with a custom string form.
 */
package app.battery7

import app.util3.StringDecoder

data class DiaryEntry(var diaryTime: Long, var diaryContent: String) {
    override fun toString(): String {
        return  "${StringDecoder.decode("", "")}$diaryTime${StringDecoder.decode("", "")}$diaryContent)"
    }
}
