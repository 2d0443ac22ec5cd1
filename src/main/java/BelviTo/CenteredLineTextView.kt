/*
 * Wraps every text set on the view in a line-height span that trims the font's ascent and descent
 * toward the measured glyph bounds, so the glyphs sit centered in the line box. The span reads the
 * view's paint and textSize only when layout calls chooseHeight, so it uses the size in effect at
 * layout time.
 */
package BelviTo

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

open class CenteredLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        // Drops the font's extra top and bottom padding, so line height comes only from the
        // adjusted metrics.
        includeFontPadding = false
    }

    fun createCenteredText(text: CharSequence?): SpannableStringBuilder? {
        if (text == null) {
            return null
        }

        return SpannableStringBuilder(text).also {
            it.setSpan(object : LineHeightSpan {
                override fun chooseHeight(
                    text: CharSequence, start: Int, end: Int,
                    spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt
                ) {
                    val textBounds = Rect()
                    // Bounds cover the whole text passed to the span, not only the current line.
                    paint.getTextBounds(text.toString(), 0, text.length, textBounds)

                    val fontMetricsHeight = fm.descent - fm.ascent
                    val textHeight = Math.max(textSize.toInt(), textBounds.bottom - textBounds.top)
                    val halfLeading = Math.min(
                        Math.abs(fm.ascent - textBounds.top),
                        fm.descent - textBounds.bottom
                    )

                    // Example: ascent -40, descent 10, bounds top -30 and bottom 5, and textSize
                    // 36 give textHeight 36, halfLeading 5 and deltaHeight 7. Since 7 is not below
                    // 5, and the top gap of 10 is not below 5, the else branch sets descent to 5
                    // and ascent to -31.
                    val deltaHeight = (fontMetricsHeight - textHeight) / 2
                    // Trims both ends equally when the trim fits within the smaller gap; otherwise
                    // it anchors a box of textHeight at the glyph edge with the smaller gap.
                    when {
                        deltaHeight < halfLeading -> {
                            fm.ascent += deltaHeight
                            fm.descent -= deltaHeight
                        }
                        Math.abs(fm.ascent - textBounds.top) < fm.descent - textBounds.bottom -> {
                            fm.ascent = textBounds.top
                            fm.descent = fm.ascent + textHeight
                        }
                        else -> {
                            fm.descent = textBounds.bottom
                            fm.ascent = fm.descent - textHeight
                        }
                    }
                }
            }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(createCenteredText(text), type)
    }
}
