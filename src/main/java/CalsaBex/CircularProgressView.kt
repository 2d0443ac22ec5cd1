/*
 * A circular progress indicator that draws a track arc and a progress arc over it, with an
 * optional sweep gradient and rotation. Styled attributes are read once at construction into the
 * public fields. updatePaint then sets up the one shared stroke paint, and animateToProgress turns
 * progress into a target sweep angle. onDraw fits the radius to the padded area, draws the track
 * and then the progress, and reports the drawn progress to the listener on every draw. When
 * animation is on, an ObjectAnimator on this view runs toward sweep_angle while drawProgress draws
 * current_sweep_angle.
 */
package CalsaBex

import ads.view.ResourceIds
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import app.util3.StringDecoder
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

class CircularProgressView
    : View {

    @JvmField var stroke_width = 0f
    // Mapped by updatePaint: 1 gives a round cap, 2 a square cap, and any other value a butt cap.
    @JvmField var cap_style = 0
    @JvmField var radius = 0f
    @JvmField var start_angle = 0f
    @JvmField var rotation_angle = 0f
    @JvmField var track_color = 0
    @JvmField var use_gradient = false
    @JvmField var progress_color = 0
    @JvmField var gradient_start_color = 0
    @JvmField var gradient_end_color = 0
    @JvmField var animated = false
    @JvmField var animation_duration = 500L

    // Upper bound for progress and the divisor when progress is turned into degrees.
    @JvmField var max_progress = 1f
    @JvmField var progress = 0f

    // Target arc in degrees, recomputed only by animateToProgress.
    @JvmField var sweep_angle = 0f
    @JvmField var current_sweep_angle = 0f

    @JvmField var listener: OnProgressChangeListener? = null
    @JvmField var animator: ObjectAnimator? = null

    @JvmField var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Degrees that max_progress spans; it is also how far the track arc extends.
    @JvmField var sweep_range = 360f

    constructor(context: Context)
            : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attributeSet: AttributeSet)
            : super(context, attributeSet) {
        readAttributes(attributeSet)
    }

    // The shader is cleared first because the paint is shared, and a gradient set by an earlier
    // progress draw would otherwise tint the track.
    fun drawTrack(canvas: Canvas, rect: RectF) {
        paint.shader = null
        paint.color = track_color
        canvas.drawArc(rect, start_angle, sweep_range, false, paint)
    }

    // The colour is always set, but when use_gradient is true the sweep gradient centred on the
    // view takes over the fill.
    fun drawProgress(canvas: Canvas, dx: Int, dy: Int, rect: RectF) {
        paint.color = progress_color

        if (use_gradient) {
            paint.shader = SweepGradient(dx.toFloat(), dy.toFloat(), gradient_start_color, gradient_end_color)
        }

        if (animated) {
            canvas.drawArc(rect, start_angle, current_sweep_angle, false, paint)
            // While animating, the reported value is scaled back from degrees. With
            // current_sweep_angle 90, max_progress 1 and sweep_range 360 it reports 0.25. Once the
            // arc equals sweep_angle exactly, progress itself is reported.
            listener?.onProgressChange(
                    if (current_sweep_angle == sweep_angle) progress
                    else (current_sweep_angle * max_progress) / sweep_range)
        } else {
            canvas.drawArc(rect, start_angle, sweep_angle, false, paint)
            listener?.onProgressChange(progress)
        }
    }

    // For AT_MOST the wanted size is the stroked diameter plus horizontal padding, capped at the
    // offered size. With radius 40, stroke 4 and padding 5+5 it is ceil(88)+10 = 98. Other modes
    // return the offered size.
    fun measureDimension(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        if (mode == MeasureSpec.AT_MOST) {
            return min(
                    (ceil((radius.toDouble() + stroke_width) * 2) + paddingLeft + paddingRight).toInt(),
                    size)
        }
        return size
    }

    // Fields missing from the attributes keep the defaults given here. The last two calls make
    // sure the paint and the initial progress arc are ready before the first draw.
    fun readAttributes(attrSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
                attrSet,
                ResourceIds.ProgressStyleable.CircularProgressView)

        stroke_width = typedArray.getDimension(
                ResourceIds.ProgressStyleable.strokeWidth,
                0f)
        cap_style = typedArray.getInt(
                ResourceIds.ProgressStyleable.capStyle,
                0)
        radius = typedArray.getDimension(
                ResourceIds.ProgressStyleable.radius,
                0f)
        start_angle = typedArray.getFloat(
                ResourceIds.ProgressStyleable.startAngle,
                0f)
        rotation_angle = typedArray.getFloat(
                ResourceIds.ProgressStyleable.rotationAngle,
                0f)
        sweep_range = typedArray.getFloat(
                ResourceIds.ProgressStyleable.sweepRange,
                360f)
        track_color = typedArray.getColor(
                ResourceIds.ProgressStyleable.trackColor,
                Color.parseColor(StringDecoder.decode("","")))
        use_gradient = typedArray.getBoolean(
                ResourceIds.ProgressStyleable.useGradient,
                false)
        progress_color = typedArray.getColor(
                ResourceIds.ProgressStyleable.progressColor,
                Color.parseColor(StringDecoder.decode("","")))
        gradient_start_color = typedArray.getColor(
                ResourceIds.ProgressStyleable.gradientStartColor,
                Color.parseColor(StringDecoder.decode("","")))
        gradient_end_color = typedArray.getColor(
                ResourceIds.ProgressStyleable.gradientEndColor,
                Color.parseColor(StringDecoder.decode("","")))
        animated = typedArray.getBoolean(
                ResourceIds.ProgressStyleable.animated,
                false)
        animation_duration = typedArray.getInt(
                ResourceIds.ProgressStyleable.animationDuration,
                500).toLong()
        max_progress = typedArray.getFloat(
                ResourceIds.ProgressStyleable.maxProgress,
                1f)
        progress = typedArray.getFloat(
                ResourceIds.ProgressStyleable.progress,
                0f)

        updatePaint()
        animateToProgress()
    }

    // These plain setters neither redraw nor recompute sweep_angle, so a change shows on the next
    // draw. For max or range, it shows only after the next setProgress.
    fun setAnimated(flag: Boolean) {
        animated = flag
    }

    fun setTrackColor(color: Int) {
        track_color = color
    }

    fun setCurrentSweepAngle(degree: Float) {
        // Each new angle is followed by invalidate so it gets redrawn.
        current_sweep_angle = degree
        invalidate()
    }

    fun setAnimationDuration(duration: Long) {
        animation_duration = duration
    }

    fun setGradientEndColor(color: Int) {
        gradient_end_color = color
    }

    fun setMaxProgress(max: Float) {
        max_progress = max
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
        this.listener = listener
    }

    fun updatePaint() {
        paint.strokeWidth = stroke_width

        when (cap_style) {
            1 -> paint.strokeCap = Paint.Cap.ROUND
            2 -> paint.strokeCap = Paint.Cap.SQUARE
            else -> paint.strokeCap = Paint.Cap.BUTT
        }

        paint.style = Paint.Style.STROKE
    }

    // Progress is routed through animateToProgress so the clamp and the sweep angle stay in step
    // with it.
    fun setProgress(progress: Float) {
        this.progress = progress
        animateToProgress()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun setRotationAngle(degree: Float) {
        rotation_angle = degree
    }

    fun setGradientStartColor(color: Int) {
        gradient_start_color = color
    }

    fun setStartAngle(degree: Float) {
        start_angle = degree
    }

    // Unlike the other setters this one refreshes the paint, because the paint holds the stroke
    // width.
    fun setStrokeWidth(width: Float) {
        stroke_width = width
        updatePaint()
    }

    fun setSweepRange(degree: Float) {
        sweep_range = degree
    }

    fun setUseGradient(flag: Boolean) {
        use_gradient = flag
    }

    fun animateToProgress() {
        // Only the upper bound is clamped. With progress 0.5, max_progress 1 and sweep_range 270,
        // the target is 135 degrees.
        progress = min(progress, max_progress)

        sweep_angle = (progress / max_progress) * sweep_range
        // Every call restarts the animated arc from zero instead of from the angle currently
        // shown.
        current_sweep_angle = 0f

        if (animated) {
            // The previous animator is cancelled so that two animations never write the angle at
            // once.
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(
                    this,
                    StringDecoder.decode("",""),
                    sweep_angle)
                    .apply {
                        duration = animation_duration
                        start()
                    }
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) return

        // Example: width 100, no padding and stroke 4 give floor((100-8)/2) = 46, so a radius of
        // 50 becomes 46. The field keeps the smaller value for later draws.
        val dx = width / 2
        val dy = height / 2
        // Shrink the radius so the stroked arc fits inside the padded area
        radius = (min(
                floor(min(
                        (width - paddingLeft - paddingRight).toFloat() - stroke_width * 2,
                        (height - paddingTop - paddingBottom).toFloat() - stroke_width * 2) / 2),
                radius)
                       .toFloat())

        // save and restore keep the rotation from affecting whatever else is drawn on this canvas.
        canvas.save()

        if (rotation_angle != 0f) canvas.rotate(rotation_angle, dx.toFloat(), dy.toFloat())

        val rect = RectF(
                dx.toFloat() - radius,
                dy.toFloat() - radius,
                dx.toFloat() + radius,
                dy.toFloat() + radius)

        drawTrack(canvas, rect)
        // Order matters: the progress arc must be drawn after the track so that it paints over it.
        drawProgress(canvas, dx, dy, rect)

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width and height are measured the same way, so under AT_MOST both use horizontal
        // padding.
        val width = measureDimension(widthMeasureSpec)
        val height = measureDimension(heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    // Called from drawProgress on every draw, not only when progress changes.
    interface OnProgressChangeListener {
        fun onProgressChange(progress: Float)
    }
}
