/*
 * Clickable span base drawing its text in textColor at textSize pixels, without underline;
 * subclasses implement onClick.
 */
package BelviTo

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TextStyleSpan(
    val textColor: Int,
    val textSize: Int
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.textSize = textSize.toFloat()
        ds.isUnderlineText = false
    }
}
