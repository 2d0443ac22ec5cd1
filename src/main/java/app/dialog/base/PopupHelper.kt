/*
 * Wraps a PopupWindow inflated from a layout id and shows it centered, at the top or as a
 * drop-down under an anchor. Every show method does nothing while the popup is already visible.
 * The Context is held only through a WeakReference. dimWindow lowers the activity window alpha to
 * 0.4, and onDismiss, registered as the dismiss listener, sets it back to 1. Before showing, the
 * drop-down methods call fitHeightToScreen, which turns a MATCH_PARENT height into the pixels left
 * below the anchor.
 */
package app.dialog.base

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import java.lang.ref.WeakReference

class PopupHelper(context: Context, width: Int, heigth: Int, layoutId: Int) :
    ValueAnimator.AnimatorUpdateListener, PopupWindow.OnDismissListener {
    private val contextRef: WeakReference<Context?>
    val contentView: View
    val popupWindow: PopupWindow

    init {
        contextRef = WeakReference(context)
        val inflator = LayoutInflater.from(context)
        // Inflated with a null parent, so the layout's root params are ignored and the size comes
        // only from width and heigth.
        contentView = inflator.inflate(layoutId, null)
        popupWindow = PopupWindow(contentView, width, heigth)
        popupWindow.setFocusable(true)

        // Together with focusable, a touch outside the popup dismisses it, which in turn calls
        // onDismiss.
        popupWindow.setOutsideTouchable(true)
        popupWindow.setOnDismissListener(this)
    }

    fun dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss()
        }
    }

    // A full-height popup is shrunk so it only fills the space below the anchor
    fun fitHeightToScreen(anchorView: View) {
        // Only on API 24 and up, and only when the height is MATCH_PARENT, so an explicit height
        // is left unchanged. For example, with a 2000 px screen and an anchor whose bottom is at
        // 600, the height becomes 1400.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && (popupWindow.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT)) {
            val anchorRect = Rect()
            anchorView.getGlobalVisibleRect(anchorRect)
            popupWindow.setHeight(
                anchorView.resources.displayMetrics.heightPixels - anchorRect.bottom
            )
        }
    }

    fun getContext(): Context? {
        return contextRef.get()
    }

    /**
     * Does nothing if the context was collected or is not an Activity, and any exception from the
     * window calls is swallowed.
     */
    fun dimWindow() {
        try {
            val activity = getContext() as? Activity
            if (activity != null) {
                val lp = activity.getWindow().getAttributes()
                lp.alpha = 0.4f
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                activity.getWindow().setAttributes(lp)
            }
        } catch (e: Exception) {
        }
    }

    fun showAtCenter(parent: View, x: Int, y: Int) {
        if (!popupWindow.isShowing()) {
            popupWindow.setBackgroundDrawable(null)
            popupWindow.showAtLocation(parent, Gravity.CENTER, x, y)
        }
    }

    fun showAtTop(parent: View, x: Int, y: Int) {
        if (!popupWindow.isShowing()) {
            popupWindow.setBackgroundDrawable(null)
            popupWindow.showAtLocation(parent, Gravity.TOP or Gravity.CENTER_HORIZONTAL, x, y)
        }
    }

    fun showDropDown(anchor: View) {
        if (!popupWindow.isShowing()) {
            fitHeightToScreen(anchor)
            popupWindow.showAsDropDown(anchor)
        }
    }

    fun showDropDownWithOffset(anchor: View, x: Int, y: Int) {
        if (!popupWindow.isShowing()) {
            fitHeightToScreen(anchor)
            popupWindow.showAsDropDown(anchor, x, y)
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
    }

    /**
     * Restores full alpha after any dismissal, whether from an outside touch or from dismiss(),
     * undoing dimWindow. Failures are swallowed as in dimWindow.
     */
    override fun onDismiss() {
        try {
            val activity = getContext() as? Activity
            if (activity != null) {
                val lp = activity.getWindow().getAttributes()
                lp.alpha = 1f
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                activity.getWindow().setAttributes(lp)
            }
        } catch (e: Exception) {
        }
    }
}
