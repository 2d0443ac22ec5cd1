/*
 * Sets the text view's typeface, when the view is built, from a font asset chosen by styled XML
 * attributes. An explicit fontPath attribute wins. Otherwise an integer fontStyle picks one of
 * four asset paths supplied by the decoder, and any value other than 1, 2 or 3 falls to the
 * default branch. The attribute array is recycled once the typeface is set.
 */
package BelviTo

import app.dialog.base.AppResources
import app.util3.StringDecoder as Strings

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomFontTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    /**
     * Both shorter constructors chain into this one, so attribute reading runs on every
     * construction path.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray =
            context.obtainStyledAttributes(attrs, AppResources.Styleable.CustomFontTextView)
        val fontPath =
            typedArray.getString(AppResources.Styleable.CustomFontTextView_fontPath)

        if (fontPath != null) {
            typeface = Typeface.createFromAsset(
                context.assets,
                fontPath
            )
        } else {
            // With neither fontPath nor fontStyle set, the value read is 0, which lands in the
            // else branch.
            val fontStyle =
                typedArray.getInt(AppResources.Styleable.CustomFontTextView_fontStyle, 0)

            typeface = when (fontStyle) {
                1 -> {
                    Typeface.createFromAsset(
                        context.assets,
                        Strings.decodeString("", "")
                    )
                }

                2 -> {
                    Typeface.createFromAsset(
                        context.assets,
                        Strings.decodeString("", "")
                    )
                }

                3 -> {
                    Typeface.createFromAsset(
                        context.assets,
                        Strings.decodeString("", "")
                    )
                }

                else -> Typeface.createFromAsset(
                    context.assets,
                    Strings.decodeString("", "")
                )
            }
        }

        typedArray.recycle()
    }
}
