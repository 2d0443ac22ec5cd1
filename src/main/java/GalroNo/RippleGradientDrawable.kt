/*
 * Draws a rounded rectangle filled with a solid color or a vertical gradient and, while started, a
 * centered circle that grows each frame. draw advances the circle's radius and posts a message 16
 * ms later to redrawHandler, which calls invalidateSelf so that draw runs again. This keeps a
 * frame loop going until stop clears isRunning. Changing the gradient colors drops the cached
 * shader, and the next draw builds a new one.
 */
package GalroNo

import app.R

import app.util3.StringDecoder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message

class RippleGradientDrawable(context: Context) : Drawable(), Animatable {

    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
    }

    private var isRunning = false

    fun setRippleColor(color: Int){
        ripplePaint.color = color
    }

    fun setRippleSpeed(speed: Int){
        rippleSpeed = speed.toFloat()
    }

    /**
     * Clearing fillPaint.shader as well means that null colors make the fill fall back to
     * fillPaint.color.
     */
    fun setGradientColorsRaw(colors: IntArray?){
        gradientColors = colors
        gradientShader = null
        fillPaint.shader = null
    }

    /**
     * The old shader stays on fillPaint until the next draw replaces it.
     */
    fun setGradientColors(colors: IntArray) {
        gradientColors = colors
        gradientShader = null
    }

    fun setFillColor(color: Int) {
        fillPaint.color = color
    }
    private var cornerRadius: Float = 54f
    private var rippleRadius: Float = 15f
    private var rippleSpeed: Float = 15f


    private var fillPaint: Paint = Paint()
    private val ripplePaint: Paint = Paint()
    private var gradientShader: Shader? = null

    private var gradientColors: IntArray? = null

    fun getGradientColors(): IntArray? {
        return gradientColors
    }

    init {
        // The speed is read as a pixel dimension, so it scales with screen density unless
        // setRippleSpeed replaces it.
        rippleSpeed = context.resources.getDimension(R.dimen.ripple_speed)

        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.parseColor(
            StringDecoder.decode("",
                "")
        )

        ripplePaint.isAntiAlias = true
        ripplePaint.style = Paint.Style.FILL
        ripplePaint.color = Color.parseColor(
            StringDecoder.decode("",
                "")
        )
    }

    override fun draw(canvas: Canvas) {
        // Create the gradient shader once colors are set (again after they change)
        if (gradientColors != null && gradientShader == null) {
            // The gradient runs from the top to the canvas height and is clamped, so the colors
            // are spaced evenly with no explicit positions.
            gradientShader = LinearGradient(
                0f, 0f, 0f, canvas.height.toFloat(),
                gradientColors!!, null, Shader.TileMode.CLAMP
            )
            fillPaint.shader = gradientShader
        }

        // Draw background
        val bounds = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)

        // Draw ripple if running
        if (isRunning) {
            canvas.drawCircle(
                canvas.width / 2f,
                canvas.height / 2f,
                rippleRadius,
                ripplePaint
            )

            // Grow the ripple, restarting once it passes half the width
            rippleRadius = if (rippleRadius > canvas.width / 2) rippleSpeed else rippleRadius + rippleSpeed
            // No message is posted once isRunning is false, so the loop ends after the next draw.
            // rippleRadius keeps its value for the next start.
            redrawHandler.sendEmptyMessageDelayed(0, 16L)
        }
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        isRunning = true
        invalidateSelf()
    }

    override fun stop() {
        isRunning = false
        invalidateSelf()
    }

    override fun isRunning(): Boolean = isRunning

    private val redrawHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            invalidateSelf()
        }
    }
}
