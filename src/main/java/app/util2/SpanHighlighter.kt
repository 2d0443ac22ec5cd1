/*
 * Builds SpannableString copies of text with foreground color spans over keyword matches, for one
 * keyword or for a list. Matches are found with indexOf. Only the first occurrence of each keyword
 * is colored, and matching is case sensitive.
 */
package app.util2

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

object SpanHighlighter {

    /**
     * Colors the first occurrence of a keyword in a string with the specified color.
     */
    fun highlight(desc: String, key: String, textColor: Int): SpannableString {
        // An empty or otherwise non-matching key returns the text without spans.
        if (!TextUtils.isEmpty(key)) {
            val bold = ForegroundColorSpan(textColor)
            val spannableString = SpannableString(desc)
            if (desc.indexOf(key) >= 0) {
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. For example, key "ab" in "xaby" colors
                // indexes 1 to 3.
                spannableString.setSpan(
                    bold, desc.indexOf(key), (desc.indexOf(key) + key.length), 33
                )
            }
            return spannableString
        }
        return SpannableString(desc)
    }

    /**
     * Colors the first occurrence of each keyword in a string with the specified color.
     */
    fun highlightAll(
        desc: String,
        keys: List<String>?,
        textColor: Int,
    ): SpannableString {
        // A null list returns plain text. Overlapping keywords get overlapping spans of the same
        // color.
        if (keys != null) {
            var settingString = desc
            val spannableString = SpannableString(settingString)
            for (key in keys) {
                // Each key needs its own span object, since setting the same span again would move
                // it instead of adding one.
                val bold = ForegroundColorSpan(textColor)
                if (settingString.indexOf(key) >= 0) {
                    spannableString.setSpan(
                        bold,
                        settingString.indexOf(key),
                        (settingString.indexOf(key) + key.length),
                        33
                    )
                }
            }
            return spannableString
        }
        return SpannableString(desc)
    }

}
