package flipper

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * A ViewFlipper whose children come from a [TextFlipperAdapter]: one text per child,
 * flipped through by ViewFlipper's own startFlipping().
 */
class TextFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs) {

    fun setAdapter(adapter: TextFlipperAdapter) {
        stopFlipping()
        removeAllViews()
        for (position in 0 until adapter.count) {
            addView(adapter.createView(position))
        }
    }
}
