/*
 * Draws a rounded-corner progress bar that fills left to right or bottom to top, either in one
 * colour or with a gradient. The constructor reads the colours, orientation and corner radius from
 * styled attributes. onMeasure stores the size in width and height, onSizeChanged builds the two
 * gradients and the clip path from that size, and onDraw paints the background and then the fill.
 * Progress is set directly or driven by start, whose repeating animator calls setProgress on each
 * frame until stop or reset clears running.
 */
package app.battery;

import ads.view.ResourceIds;

import app.util3.StringDecoder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

public class GradientProgressBar extends View {
    /**
     * Shader for the fill while the bar is animating, or at any time when the idle gradient is
     * off. It is built in onSizeChanged, so it is null before the first size change.
     */
    public LinearGradient forwardGradient;
    /**
     * Shader for the fill, used only when gradients are on, the bar is not running and
     * gradientWhenIdle is set.
     */
    public LinearGradient reverseGradient;
    public Paint paint;

    public int width;
    public int height;
    /**
     * Rounded outline that onDraw clips to on every frame, so the background and the fill share
     * the bar's corners.
     */
    public Path clipPath;
    public RectF rect;

    public boolean useGradient;
    public boolean gradientWhenIdle;

    /**
     * Compared with LinearLayout.HORIZONTAL, which is 0; any other value draws vertically. The
     * attribute defaults to 0, so the bar is horizontal unless told otherwise.
     */
    public int orientation;
    public float cornerRadius;
    public float maxProgress = 100;
    /**
     * Kept between 0 and maxProgress by setProgress.
     */
    public float progress;
    public int progressColor;
    public int backgroundColor;
    /**
     * Set by start and cleared by stop; animator frames check it, so a frame that arrives after
     * stop does not move the bar.
     */
    public boolean running;
    public ValueAnimator animator;

    public GradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to a green fill, a transparent background, horizontal
        // orientation and square corners.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.ProgressStyleable.styleable);
        progressColor = typedArray.getColor(ResourceIds.ProgressStyleable.progressColor, Color.GREEN);
        backgroundColor = typedArray.getColor(ResourceIds.ProgressStyleable.backgroundColor, Color.TRANSPARENT);
        orientation = typedArray.getInt(ResourceIds.ProgressStyleable.orientation, 0);
        cornerRadius = typedArray.getDimension(ResourceIds.ProgressStyleable.cornerRadius, 0);
        typedArray.recycle();
        initPaints();
    }

    public final void initPaints() {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        clipPath = new Path();
    }

    public final void createAnimator() {
        // Runs from 1 to 100 linearly over 3 seconds and repeats forever. Each value is used
        // directly as progress, so with maxProgress below 100 the fill reaches full early and
        // stays clamped there.
        animator = ValueAnimator.ofFloat(1, 100);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this::onAnimationFrame);
    }

    public void start() {
        // The guard stops a second call from creating a second animator; each start that follows a
        // stop builds a fresh one.
        if (running) return;
        createAnimator();
        running = true;
        animator.start();
    }

    public void onAnimationFrame(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (running) {
            setProgress(value);
        }
    }

    public void stop() {
        running = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    public void reset() {
        this.stop();
        // Shows a full bar; setProgress clamps this to maxProgress.
        setProgress(100f);
    }

    public void setUseGradient(boolean useGradient) {
        this.useGradient = useGradient;
    }

    public void setGradientWhenIdle(boolean gradientWhenIdle) {
        this.gradientWhenIdle = gradientWhenIdle;
    }

    public synchronized void setMaxProgress(float max) {
        // The negated comparison rejects NaN as well as negative values; the exception message
        // comes from StringDecoder.
        if (!(max >= 0f)) {
            throw new IllegalArgumentException(StringDecoder.decode("",
                    ""));
        } else {
            maxProgress = max;
        }
    }

    public synchronized void setProgress(float progress) {
        if (!(progress >= 0f)) {
            throw new IllegalArgumentException(StringDecoder.decode("",
                    ""));
        } else {
            // Values above the maximum are clamped, for example 150 with a max of 100 stores 100.
            // postInvalidate schedules onDraw and can be called from any thread.
            this.progress = Math.min(progress, maxProgress);
            postInvalidate();
        }
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clip path is filled in onSizeChanged and is empty before that.
        canvas.clipPath(clipPath);
        try {
            // The shader is cleared so the background is painted in its flat colour rather than
            // with the gradient left over from the previous frame.
            paint.setShader(null);
            rect.set(0, 0, width, height);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // For progress 40 of 100 the ratio is 0.4. A horizontal bar of width 200 fills x from
            // 0 to 80; a vertical bar of height 300 fills y from 180 to 300, growing up from the
            // bottom.
            float progressRatio = progress / maxProgress;

            if (orientation == LinearLayout.HORIZONTAL) {
                rect.set(0, 0, width * progressRatio, height);
            } else {
                rect.set(0, height - height * progressRatio, width, height);
            }
            if (progressRatio != 0f) {
                if (this.useGradient) {
                    // The reverse gradient is used only while no animation is running; otherwise
                    // the forward gradient is used.
                    if (!running && gradientWhenIdle) {
                        paint.setShader(reverseGradient);
                    } else {
                        paint.setColor(progressColor);
                        paint.setShader(forwardGradient);
                    }
                } else {
                    paint.setColor(progressColor);
                }
            } else {
                // A zero ratio clears the shader and draws the fill fully transparent.
                paint.setShader(null);
                paint.setColor(Color.TRANSPARENT);
            }
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // UNSPECIFIED mode gives 0, so the bar needs a bounded size from its parent. These fields,
        // not getWidth(), size the background, the fill and the clip path.
        width = (modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST) ? sizeWidth : 0;
        height = (modeHeight == MeasureSpec.EXACTLY || modeHeight == MeasureSpec.AT_MOST) ? sizeHeight : 0;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each gradient runs from the top to two thirds of the height and mirrors beyond that, so
        // its colour band repeats back and forth across the bar.
        forwardGradient = new LinearGradient(0, 0, 0, getHeight() * 2 / 3,
                Color.parseColor(StringDecoder.decode("",
                "")),
                Color.parseColor(StringDecoder.decode("",
                "")), Shader.TileMode.MIRROR);
        reverseGradient = new LinearGradient(0, 0, 0, getHeight() * 2 / 3,
                Color.parseColor(StringDecoder.decode("",
                "")),
                Color.parseColor(StringDecoder.decode("",
                "")), Shader.TileMode.MIRROR);
        Matrix matrix = new Matrix();
        // A 180-degree turn about the centre keeps the gradient's axis vertical but flips it; a
        // 90-degree turn makes the axis horizontal, across the width of a vertical bar.
        if (orientation == LinearLayout.HORIZONTAL) {
            matrix.setRotate(180, getWidth() / 2, getHeight() / 2);
        } else {
            matrix.setRotate(90, getWidth() / 2, getHeight() / 2);
        }
        forwardGradient.setLocalMatrix(matrix);
        reverseGradient.setLocalMatrix(matrix);

        // Uses the width and height stored by onMeasure to shape the outline that onDraw clips to.
        rect.set(0, 0, width, height);
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
