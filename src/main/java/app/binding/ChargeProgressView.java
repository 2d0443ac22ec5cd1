/*
 * Draws a round meter: a faint full ring, then a green arc on top of it. The arc either sweeps
 * from the top in proportion to progress / max or, while indeterminate, is a quarter arc that
 * moves forward each frame. Setters clamp their values and call invalidate, and onDraw reads the
 * fields directly.
 */
package app.binding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The round charge meter of the battery page: an arc filled to progress / max, or a turning arc while indeterminate. */
public class ChargeProgressView extends View {
  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private float max = 100f;
  private int progress = 0;
  private boolean indeterminate = false;
  private float spinAngle = 0f;

  public ChargeProgressView(Context context) {
    this(context, null);
  }

  public ChargeProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The stroke is 8 dp in pixels; at density 2.0 it is 16 px, and both paints use it.
    float stroke = 8 * getResources().getDisplayMetrics().density;
    trackPaint.setStyle(Paint.Style.STROKE);
    trackPaint.setStrokeWidth(stroke);
    trackPaint.setColor(0x33FFFFFF);
    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setStrokeWidth(stroke);
    arcPaint.setStrokeCap(Paint.Cap.ROUND);
    arcPaint.setColor(0xFF4CAF50);
  }

  public float getMax() {
    return max;
  }

  public void setMax(float max) {
    // A max of zero or below becomes 1, so the division in onDraw never divides by zero.
    this.max = max > 0f ? max : 1f;
    invalidate();
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int progress) {
    // Clamped to 0..max using the current max, so set max first. With max 100, 150 becomes 100 and
    // -5 becomes 0.
    this.progress = (int) Math.max(0f, Math.min(progress, max));
    invalidate();
  }

  public boolean isIndeterminate() {
    return indeterminate;
  }

  public void setIndeterminate(boolean indeterminate) {
    this.indeterminate = indeterminate;
    invalidate();
  }

  /** Shows the meter (turning while indeterminate). */
  public void show() {
    setVisibility(VISIBLE);
    invalidate();
  }

  /** Hides the meter. */
  public void hide() {
    setVisibility(GONE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The rect is inset by half the stroke so the ring's outer edge stays inside the padding.
    float inset = trackPaint.getStrokeWidth() / 2;
    rect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
        getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
    canvas.drawArc(rect, 0f, 360f, false, trackPaint);
    if (indeterminate) {
      canvas.drawArc(rect, spinAngle - 90f, 90f, false, arcPaint);
      // The arc moves 6° per frame, one full turn per 60 frames. A new frame is requested only
      // while the view is visible, so hide() ends the loop and show() starts it again.
      spinAngle = (spinAngle + 6f) % 360f;
      if (getVisibility() == VISIBLE) {
        postInvalidateOnAnimation();
      }
    } else {
      // The arc starts at 12 o'clock; progress 45 with max 100 sweeps 162°.
      canvas.drawArc(rect, -90f, 360f * progress / max, false, arcPaint);
    }
  }
}
