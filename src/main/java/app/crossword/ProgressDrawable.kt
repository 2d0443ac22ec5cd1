/*
 * Draws an animated progress indicator: each frame paints a background bitmap across the canvas, a
 * filled rounded rectangle inset by the padding, then each segment. Animation loops through the
 * handler: while running, draw posts a delayed message, and handling that message invalidates the
 * drawable, which triggers the next draw. start sets the flag and invalidates to begin the loop;
 * stop only clears the flag.
 */
package app.crossword

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import app.common.R as CommonR
import app.util3.StringDecoder

class ProgressDrawable(val context: Context) : Drawable(), Animatable {

    private val paint = Paint()
    private var running = false
    private val frameDelay = 16
    private var cornerRadius = context.resources.getDimension(CommonR.dimen.progress_corner_radius).toFloat()
    private var padding = context.resources.getDimension(CommonR.dimen.progress_padding).toFloat()

    /**
     * Built once, on the first draw, and never cleared, so the canvas width at that draw fixes the
     * second segment's position.
     */
    private val segments = mutableListOf<AdInfo2>()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor(StringDecoder.decode("", ""))
    }


    /**
     * Adds two segments with the resource padding and radius; the second is offset to the right
     * edge, e.g. a 300 px canvas with gap 10 and radius 8 gives offsetX 282.
     */
    private fun buildSegments(canvas: Canvas) {
        val gap = (context.resources.getDimension(CommonR.dimen.progress_padding)).toFloat()
        padding = gap
        cornerRadius = context.resources.getDimension(CommonR.dimen.progress_corner_radius)
        segments.add(
            AdInfo2().apply {
                padding = gap
                radius = cornerRadius
            }
        )
        segments.add(
            AdInfo2().apply {
                offsetX = canvas.width - gap - cornerRadius
                type = 1003
                padding = gap
                radius = cornerRadius
            }
        )
    }

    override fun draw(canvas: Canvas) {
        val left = padding
        val top = padding
        val right = canvas.width - padding
        val bottom = canvas.height - padding
        val rect = RectF(left, top, right, bottom)
        val dest = Rect(0,0,canvas.width,canvas.height)
        val bitmap =
            context.resources.getDrawable(R.drawable.progress_background, null) as BitmapDrawable
        canvas.drawBitmap(bitmap.bitmap, dest, dest, Paint())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        if (segments.isEmpty()) {
            buildSegments(canvas)
        }
        for (seg in segments) {
            seg.draw(canvas)
        }
        // A message already queued when stop runs still triggers one more draw, which then posts
        // nothing.
        if (running) {
            handler.sendEmptyMessageDelayed(0, frameDelay.toLong())
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isRunning(): Boolean = running

    override fun start() {
        running = true
        invalidateSelf()
    }

    override fun stop() {
        running = false
    }

    // Redraws the drawable on each posted frame tick.
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            invalidateSelf()
        }
    }
}
