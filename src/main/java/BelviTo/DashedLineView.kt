/*
 * Draws a single dashed line through the middle of the view, horizontally or vertically, using
 * dash length, gap, stroke width, color and orientation read from XML attributes. Every
 * constructor reads the attributes before any drawing happens. The Paint is then built lazily on
 * the first draw from those fields, so it captures their values at that moment.
 */
package BelviTo

import app.dialog.base.AppResources

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DashedLineView : View {
    var horizontalOrientation = 0

    /**
     * The Paint is created once, so changing dashLength, gapLength, strokeWidth or color after the
     * first onDraw does not change the drawn line.
     */
    private val paintLazy = lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@DashedLineView.color
            style = Paint.Style.STROKE
            strokeWidth = this@DashedLineView.strokeWidth.toFloat()
            pathEffect = DashPathEffect(
                floatArrayOf(dashLength.toFloat(), gapLength.toFloat()),
                0f
            )
        }
    }
    val paint by paintLazy

    var dashLength = 0
    var gapLength = 0
    var strokeWidth = 0
    var color = 0
    var orientation = 0
    var scale = 1

    constructor(context: Context) : super(context) {

        readAttributes(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        readAttributes(context, attributeSet)
    }

    constructor(
        context: Context, attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        readAttributes(context, attributeSet)
    }

    /**
     * Without an AttributeSet every field keeps its initial value, so orientation stays 0
     * (horizontal) and the sizes stay 0. With attributes, the defaults are a 5px dash, a 5px gap,
     * a 3px stroke and black.
     */
    fun readAttributes(context: Context?, attributeSet: AttributeSet? = null) {
        if (attributeSet != null) {
            val typedArray = context?.obtainStyledAttributes(
                attributeSet,
                AppResources.Styleable.DashedLineView
            )
            typedArray?.apply {
                dashLength =
                    getDimensionPixelSize(AppResources.Styleable.DashedLineView_dashLength, 5)
                gapLength = getDimensionPixelSize(AppResources.Styleable.DashedLineView_gapLength, 5)
                strokeWidth =
                    getDimensionPixelSize(AppResources.Styleable.DashedLineView_strokeWidth, 3)
                color =
                    getColor(AppResources.Styleable.DashedLineView_color, Color.BLACK)
                orientation = getInt(AppResources.Styleable.DashedLineView_orientation, horizontalOrientation)

                recycle()
            }
        }
    }


    override fun onDraw(canvas: Canvas) {

        // Any orientation other than horizontalOrientation draws vertically. For example, a 100x20
        // view drawn horizontally gets a line from (0,10) to (100,10).
        if (orientation == horizontalOrientation) {
            val y = height * .5f
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        } else {
            val x = width * .5f
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        }
    }
}
