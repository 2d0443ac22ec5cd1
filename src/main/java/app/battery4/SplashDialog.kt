/*
 * Shows a small, transparent, top-anchored dialog that closes itself after 3.5 seconds. onCreate
 * sets up the window's look and behaviour, inflates the layout and starts the timer. onStart then
 * sets the window's pixel size and vertical offset from dimension resources each time the dialog
 * starts.
 */
package app.battery4

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding2.SplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashDialog(private val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.attributes?.apply {
            windowAnimations = R.style.Prism5DialogAnimation
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        // With no dimming, the activity behind stays fully visible, and without focus, key input
        // and outside touches go to the window behind.
        window?.setDimAmount(0f)
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        // The title feature is requested before setContentView, which must come after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps cannot close it, so within this class only the timed
        // coroutine dismisses it.
        setCancelable(false)

        setContentView(SplashBinding.inflate(LayoutInflater.from(context)).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Dismiss automatically after a short delay while the activity is still alive
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // The scope follows the process lifecycle, not the activity's, so the check below is
            // what stops dismiss from running once the activity is finishing or destroyed.
            delay(3500L)
            if (!activity.isFinishing && !activity.isDestroyed) {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.attributes?.apply {
            // getDimension returns pixels as a float and toInt truncates them, so 120.7 becomes
            // 120.
            width = context.resources.getDimension(R.dimen.bubble_view_width).toInt()
            height = context.resources.getDimension(R.dimen.bubble_view_height).toInt()
            // With TOP gravity, y is an offset down from the top edge.
            y = context.resources.getDimension(R.dimen.bubble_gravity_y).toInt()
        }
    }
}
