/*
 * Clickable text span drawn in textColor with no underline; subclasses must implement onClick.
 */
package BelviTo

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ColorClickableSpan(
    val textColor: Int
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = false
    }
}
