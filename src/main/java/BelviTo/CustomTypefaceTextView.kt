/*
 * Picks the typeface from XML attributes. An explicit typefaceAsset path wins; otherwise
 * typefaceStyle 1, 2 or 3 selects a bundled asset, and any other value, including the default 0,
 * falls to the last branch.
 */
package BelviTo

import app.R

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

class CustomTypefaceTextView : CenteredLineTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomTypefaceTextView)

        val typefaceAssetPath = styledAttrs.getString(R.styleable.CustomTypefaceTextView_typefaceAsset)
        if (typefaceAssetPath != null) {
            // createFromAsset throws if no font asset exists at the given path.
            typeface = Typeface.createFromAsset(context.assets, typefaceAssetPath)
        } else {
            val typefaceIndex = styledAttrs.getInt(R.styleable.CustomTypefaceTextView_typefaceStyle, 0)
            typeface = when (typefaceIndex) {
                1 -> Typeface.createFromAsset(context.assets, Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
                2 -> Typeface.createFromAsset(context.assets, Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
                3 -> Typeface.createFromAsset(context.assets, Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
                else -> Typeface.createFromAsset(context.assets, Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
            }
        }

        // Recycle only after both attribute reads, because the typed array must not be used
        // afterwards.
        styledAttrs.recycle()
    }
}
