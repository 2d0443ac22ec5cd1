/*
 * Draws a rectangle covering the bounds minus arcHeight, then a quadratic curve bulging down below
 * it, both filled with one Paint. That Paint uses a solid color when only one color is given;
 * otherwise it uses a top-to-bottom linear gradient with evenly spaced stops from
 * gradientPositions. A new Paint is built on every draw.
 */
package BelviTo

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

class ArcGradientDrawable(
    private val arcHeight: Int,
    private vararg val colors: Int
) : Drawable() {

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        val paint = Paint().apply {
            isAntiAlias = true
        }

        if (colors.size == 1) {
            paint.color = colors[0]
        } else {
            // ---- 1) 梯度 ----
            paint.shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                colors,
                gradientPositions(),
                Shader.TileMode.CLAMP
            )
        }

        // 上半部分矩形
        paint.style = Paint.Style.FILL
        // The rectangle stops arcHeight above the bottom; the arc drawn next fills the strip below
        // it.
        canvas.drawRect(
            Rect(0, 0, width, height - arcHeight),
            paint
        )

        // ---- 3) 绘制弧形 ----
        // 底部弧形路径
        val path = Path().apply {
            moveTo(0f, (height - arcHeight).toFloat())
            // Filling closes the open curve along its chord, and the curve's middle reaches only
            // height minus arcHeight/2: height 100 and arcHeight 40 give y 80.
            quadTo(
                (width / 2).toFloat(),
                height.toFloat(),
                width.toFloat(),
                (height - arcHeight).toFloat()
            )
        }
        canvas.drawPath(path, paint)
    }

    private fun gradientPositions(): FloatArray =
        if (colors.size < 2) floatArrayOf(1f)
        else {
            // Three colors give step 0.5 and stops 0, 0.5, 1; the last stop is appended as exactly
            // 1f rather than computed.
            val step = 1f / (colors.size - 1)
            val list = mutableListOf<Float>()
            for (i in 0 until colors.size - 1) list.add(i * step)
            list.add(1f)
            list.toFloatArray()
        }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

}
