/*
 * Lets the user drag an image view inside its parent and, on release, animates it to the nearer
 * left or right edge. On ACTION_DOWN, onTouchEvent caches the parent size and the raw touch point.
 * On ACTION_MOVE it shifts the view by each raw delta, clamped to the parent. On ACTION_UP it
 * calls snapToEdge unless isAtEdge reports the view already resting at an edge. The dragging flag
 * and the cached sizes are shared across these steps, so MOVE and UP depend on an earlier DOWN.
 */
package BelviTo

import app.util3.StringDecoder as Strings

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.sqrt

class DraggableImageView : AppCompatImageView {

    private var parentHeight = 0
    private var parentWidth = 0
    private var dragging = false
    private var lastTouchX = 0
    private var lastTouchY = 0

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * True only when no drag is in progress and x is exactly 0 or parentWidth - width. A view
     * mid-animation, or one pixel off the edge, counts as not at the edge.
     */
    fun isAtEdge() = !dragging && (x == 0f || x == (parentWidth - width).toFloat())

    /**
     * rawX is a screen coordinate compared with half the parent width. For example, with
     * parentWidth 1080 and width 200, rawX 600 (at least 540) moves x by 880 - x to the right
     * edge. rawX 300 instead animates from x to 0 with an ObjectAnimator on the property named by
     * the decoded string.
     */
    fun snapToEdge(rawX: Int) {

        if (rawX >= (parentWidth / 2)) {
            this.animate()
                .setInterpolator(DecelerateInterpolator())
                .setDuration(500)
                .xBy(parentWidth - width - x)
                .start()
        } else {
            ObjectAnimator.ofFloat(
                this,
                Strings.decodeString("", ""),
                x,
                0f
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 500
                start()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            val x = rawX.toInt()
            val y = rawY.toInt()

            when (action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true

                    dragging = false
                    parent.requestDisallowInterceptTouchEvent(true)
                    lastTouchX = x
                    lastTouchY = y

                    if(parent!=null){
                        parent?.apply {
                            val view = this as ViewGroup
                            parentHeight = view.height
                            parentWidth = view.width
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // A parent size of zero, whether the parent is not yet measured or was not
                    // captured on DOWN, disables dragging.
                    dragging = !(parentHeight <= 0.2f || parentWidth <= 0.2f)

                    if (dragging) {
                        val dx = x - lastTouchX
                        val dy = y - lastTouchY

                        // A move of dx 3, dy 4 gives distance 5 and is applied. A zero delta
                        // clears dragging, so that event moves nothing.
                        if (sqrt((dx * dx + dy * dy).toDouble()).toInt() == 0)
                            dragging = false

                        if (dragging) {
                            var newX = this@DraggableImageView.x + dx
                            var newY = this@DraggableImageView.y + dy

                            // Keep the view inside the parent's bounds
                            if (newX < 0) {
                                newX = 0f
                            } else if (newX > (parentWidth - width)) {
                                newX = (parentWidth - width).toFloat()
                            }
                            if (newY < 0) {
                                newY = 0f
                            } else if ((newY + height) > parentHeight) {
                                newY = (parentHeight - height).toFloat()
                            }

                            this@DraggableImageView.x = newX
                            this@DraggableImageView.y = newY

                            lastTouchX = x
                            lastTouchY = y
                        }
                    }
                }

                MotionEvent.ACTION_UP -> if (!isAtEdge()) {
                    isPressed = false
                    snapToEdge(x)
                }
            }
        }

        // Consume the event unless the view rests at an edge
        return if (!isAtEdge()) true else super.onTouchEvent(event)

    }
}
