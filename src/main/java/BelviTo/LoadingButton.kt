/*
 * Button whose background is a HomeViewModel instance driven through numbered states: 1 while
 * enabled and idle, 2 while a touch is in progress, and 3 when disabled. startLoading and
 * stopLoading forward to its start and stop. Disabling the button stops it, and hiding the button
 * stops it if it is running.
 */
package BelviTo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatButton

class LoadingButton : AppCompatButton {

    /**
     * Reassigning this field does not change the background until initAppearance runs again.
     */
    @JvmField
    var drawable: HomeViewModel = HomeViewModel()

    constructor(context: Context) : super(context) {
        initAppearance()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAppearance()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initAppearance()
    }

    fun initAppearance() {
        background = drawable
        drawable.applyState(if (isEnabled) 1 else 3)
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    fun startLoading() {
        drawable.start()
    }

    fun stopLoading() {
        drawable.stop()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(!isEnabled){
            // Disabled buttons skip the state changes and get only the default handling.
            return super.onTouchEvent(event)
        }

        // ACTION_UP restores state 1, and every other action, down and move included, applies
        // state 2.
        if(event?.action == MotionEvent.ACTION_UP){
            drawable.applyState(1)
        }else{
            drawable.applyState(2)
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // May be called from the super constructor, before the drawable field is assigned
        if (drawable == null) {
            return
        }

        if (enabled) {
            drawable.applyState(1)
        } else {
            drawable.applyState(3)
            drawable.stop()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        // May be called from the super constructor, before the drawable field is assigned
        if (drawable == null) {
            return
        }

        // Only a running background is stopped, and only for INVISIBLE or GONE.
        if (drawable.isRunning && (visibility == View.INVISIBLE || visibility == View.GONE)) {
            drawable.stop()
        }
    }
}
