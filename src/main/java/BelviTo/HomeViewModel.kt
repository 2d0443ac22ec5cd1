package BelviTo

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

/**
 * Background of [LoadingButton]: a rounded body coloured by the button state
 * (1 normal, 2 pressed, 3 disabled) and, while running, a turning loading arc.
 */
class HomeViewModel : Drawable(), Animatable {

    private val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 6f
    }
    private var state = 1
    private var running = false
    private var angle = 0f

    private val ticker = object : Runnable {
        override fun run() {
            if (!running) return
            angle = (angle + 12f) % 360f
            invalidateSelf()
            scheduleSelf(this, SystemClock.uptimeMillis() + 16)
        }
    }

    fun applyState(state: Int) {
        this.state = state
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        bodyPaint.color = when (state) {
            2 -> Color.rgb(0xD9, 0x5B, 0x1E)
            3 -> Color.LTGRAY
            else -> Color.rgb(0xFF, 0x7A, 0x2F)
        }
        val corner = rect.height() / 2
        canvas.drawRoundRect(rect, corner, corner, bodyPaint)
        if (running) {
            val size = rect.height() * 0.5f
            val left = rect.left + rect.height() * 0.25f
            val top = rect.centerY() - size / 2
            canvas.drawArc(RectF(left, top, left + size, top + size), angle, 270f, false, arcPaint)
        }
    }

    override fun start() {
        if (running) return
        running = true
        scheduleSelf(ticker, SystemClock.uptimeMillis())
    }

    override fun stop() {
        running = false
        unscheduleSelf(ticker)
        invalidateSelf()
    }

    override fun isRunning(): Boolean = running

    override fun setAlpha(alpha: Int) {
        bodyPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bodyPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
