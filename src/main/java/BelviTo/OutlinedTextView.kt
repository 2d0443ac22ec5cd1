/*
 * Draws outlined text by rendering it twice per frame: a fill pass in the normal text color, then
 * a stroke pass in strokeColor at strokeWidth. Stroke color, width and fake bold come from XML
 * attributes, defaulting to the current text color, a zero width and false. Without a width
 * attribute the view draws like a plain text view. The setters only store values, which take
 * effect on the next draw.
 */
package BelviTo

import app.dialog.base.AppResources

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.AutoSizeableTextView

@SuppressLint("RestrictedApi")
class OutlinedTextView : AppCompatTextView, AutoSizeableTextView {

    private var drawingOutline = false
    private var fakeBold = false
    private var strokeColor: Int = 0
    private var defaultStrokeWidth = 0f
    private var strokeWidth = 0f

    constructor(context: Context) : super(context) {
        readAttributes(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(
        context, attrs
    ) {
        readAttributes(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(
        context, attrs, defStyle
    ) {
        readAttributes(context, attrs)
    }

    fun readAttributes(context: Context?, attrs: AttributeSet? = null) {
        if (attrs != null) {
            val array =
                context?.obtainStyledAttributes(
                    attrs,
                    AppResources.Styleable.OutlinedTextView
                )
            array!!.apply {
                strokeColor = getColor(
                    AppResources.Styleable.OutlinedTextView_strokeColor,
                    currentTextColor
                )
                strokeWidth = getDimension(
                    AppResources.Styleable.OutlinedTextView_strokeWidth,
                    defaultStrokeWidth
                )
                fakeBold = getBoolean(
                    AppResources.Styleable.OutlinedTextView_fakeBold, false
                )
                recycle()
            }
        } else {
            strokeColor = currentTextColor
            strokeWidth = defaultStrokeWidth
        }

        setStrokeWidth(strokeWidth)
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    /**
     * unit is a TypedValue COMPLEX_UNIT_* constant. For example, COMPLEX_UNIT_DIP with 2f on a
     * density-3 display stores 6px.
     */
    fun setStrokeWidth(unit: Int, width: Float) =
        setStrokeWidth(
            TypedValue.applyDimension(unit, width, context.resources.displayMetrics)
        )

    fun setStrokeWidth(newStrokeWidth: Float) {
        strokeWidth = newStrokeWidth
    }

    // Skip redraw requests caused by the text color changes while the outline is drawn
    override fun invalidate() =
        when (drawingOutline) {
            true -> Unit
            else -> super.invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0) {
            // The flag is set before the two color swaps and cleared only after the original color
            // is restored, so every invalidate issued in between is dropped.
            drawingOutline = true
            val textPaint = paint
            textPaint.apply {
                // Style is reset to FILL because the previous frame's outline pass left the shared
                // paint in STROKE.
                style = Paint.Style.FILL
                isFakeBoldText = fakeBold
            }

            super.onDraw(canvas)

            // The real text color is saved so the stroke pass can swap in strokeColor and then
            // restore it afterwards.
            val textColor = currentTextColor
            textPaint.apply {
                style = Paint.Style.STROKE
                setStrokeWidth(this@OutlinedTextView.strokeWidth)
            }

            setTextColor(strokeColor)

            super.onDraw(canvas)

            setTextColor(textColor)

            drawingOutline = false
        } else
            super.onDraw(canvas)
    }
}
