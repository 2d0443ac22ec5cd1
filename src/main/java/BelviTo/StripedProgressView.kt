/*
 * Draws a progress bar whose filled part, width times progress over maxProgress, is clipped to a
 * rounded rectangle and filled with slanted stripes alternating between two paints. Values come
 * from styled attributes in init, and setters change them later. A lazily built, endlessly
 * repeating animator sweeps waveAngle from 0 to 360 and redraws each frame, so the stripes slide
 * right. With autoStart the wave starts in init, stops on detach and restarts on attach.
 */
package BelviTo

import app.dialog.base.AppResources
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt

class StripedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    private val primaryPaint = Paint().apply {
        style = Paint.Style.FILL
    }

    private val secondaryPaint = Paint().apply {
        style = Paint.Style.FILL
    }

    /**
     * Created on first access by startWave, stopWave or onAttachedToWindow; that access also
     * switches the view to a hardware layer and fixes the duration, so duration must be set before
     * it.
     */
    private val animator: ValueAnimator by lazy {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = this@StripedProgressView.duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                waveAngle = value
                invalidate()
            }
        }
    }

    /**
     * Pixel shift added to every stripe's x, from 0 to 360; with waveWidth 20 the pattern repeats
     * every 40 px, so the jump from 360 back to 0 shows the same stripes.
     */
    private var waveAngle: Float = 0f

    fun setWaveAngle(angle: Float) {
        waveAngle = angle
        invalidate()
    }

    /**
     * The color setters do not invalidate, so a new color appears on the next redraw.
     */
    fun setPrimaryColor(@ColorInt color: Int) {
        primaryPaint.color = color
    }

    fun setSecondaryColor(@ColorInt color: Int) {
        secondaryPaint.color = color
    }

    // 当前进度
    private var progress: Int = 0
    private var maxProgress: Int = 100
    // 圆角半径
    private var cornerRadius: Float = 20f
    // 斜度
    private var slantOffset = 45f
    // 波纹阔度
    private var waveWidth = 20f
    // 动画时间
    private var duration = 3000L
    // 内边距
    private var padding = 0f
    // 是否自动已波浪进度条
    private var autoStart = false

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    /**
     * Only a ColorDrawable background is replaced, and any other is left as is; the corner radius
     * is copied now, so a later setCornerRadius does not reach this border.
     */
    fun setBackgroundWithStroke(@ColorInt backgroundColor: Int, @ColorInt borderColor: Int) {
        if (background is ColorDrawable) {
            background = GradientDrawable().apply {
                this.shape = GradientDrawable.RECTANGLE
                setColor(backgroundColor)
                setStroke(resources.getDimension(AppResources.DimenIds.strokeWidth).toInt(), borderColor)
                cornerRadius = this@StripedProgressView.cornerRadius
            }
        }
    }
    
    fun startWave() {
        animator?.start()
    }

    fun stopWave() {
        animator?.cancel()
    }

    /**
     * Shared by the clip and every stripe and reset before each use; clipPath applies the clip at
     * once, so later resets do not undo it.
     */
    private val path = Path()

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, AppResources.Styleable.StripedProgressView, 0, 0)
        try {
            progress = typedArray.getInt(AppResources.Styleable.StripedProgressView_progress, 0)
            maxProgress = typedArray.getInt(AppResources.Styleable.StripedProgressView_maxProgress, 100)
            cornerRadius = typedArray.getDimension(AppResources.Styleable.StripedProgressView_cornerRadius, 20f)
            waveWidth = typedArray.getDimension(AppResources.Styleable.StripedProgressView_waveWidth, 20f)
            slantOffset = typedArray.getDimension(AppResources.Styleable.StripedProgressView_slantOffset, 45f)
            padding = typedArray.getDimension(AppResources.Styleable.StripedProgressView_padding, 0f)
            autoStart = typedArray.getBoolean(AppResources.Styleable.StripedProgressView_autoStart, false)
            // The attribute read always overwrites the field, so without the attribute the
            // duration is 2000 ms.
            duration = typedArray.getInteger(AppResources.Styleable.StripedProgressView_duration, 2000).toLong()
            primaryPaint.color = typedArray.getColor(AppResources.Styleable.StripedProgressView_primaryColor, Color.RED)
            secondaryPaint.color = typedArray.getColor(AppResources.Styleable.StripedProgressView_secondaryColor, Color.GREEN)
        } finally {
            typedArray.recycle()
        }
        if (autoStart) {
            startWave()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check keeps a wave already started in init from being started again.
        if (autoStart && !animator.isStarted) startWave()
    }

    override fun onDetachedFromWindow() {
        if (autoStart) stopWave()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Float division: width 300, progress 40 and maxProgress 100 give 120 px.
        val progressWidth = width.times(progress.toFloat().div(maxProgress))
        val rect = RectF(padding, padding, progressWidth - padding, height - padding)

        // 设置圆角剪辑
        canvas.save()
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(path)

        // 绘制动态条纹
        var startX = -waveWidth * 24
        var index = -24
        // Covers the filled width plus two extra stripes: progressWidth 120 and waveWidth 20 give
        // ceil 8, so indexes -24 to 7 draw 32 stripes.
        val ceil = ((progressWidth / waveWidth)).toInt().plus(2)
        while (index < ceil) {
            (startX + waveAngle - 1).also { px1 ->
                (px1 + waveWidth + 1).also { px2 ->
                    val paint = if (index % 2 == 0) primaryPaint else secondaryPaint
                    path.reset()
                    path.moveTo(px1, padding)
                    path.lineTo(px2, padding)
                    path.lineTo(px2 - slantOffset, height - padding)
                    path.lineTo(px1 - slantOffset, height - padding)
                    path.close()
                    canvas.drawPath(path, paint)
                }
            }
            index++
            startX = index * waveWidth
        }
        canvas.restore()
    }
}
