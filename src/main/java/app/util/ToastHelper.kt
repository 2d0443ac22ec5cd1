package app.util

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows the app's toasts (android.widget.Toast) with the application context given to [init],
 * at the position set by [setPosition]; the listener set by [setListener] sees each toast before it shows.
 */
object ToastHelper {

    /** Sees each toast before it is shown. */
    interface Listener {
        fun onShow(toast: Toast)
    }

    private var context: Context? = null
    private var listener: Listener? = null
    private var gravity = 0
    private var xOffset = 0
    private var yOffset = 0
    private var horizontalMargin = 0f
    private var verticalMargin = 0f
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        context = application
    }

    @JvmStatic
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    @JvmStatic
    fun setPosition(gravity: Int, xOffset: Int, yOffset: Int, horizontalMargin: Float, verticalMargin: Float) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.horizontalMargin = horizontalMargin
        this.verticalMargin = verticalMargin
    }

    /** Shows [text]; blank text and a missing context show nothing. */
    @JvmStatic
    fun show(text: CharSequence?) {
        val appContext = context ?: return
        if (text.isNullOrBlank()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeAndShow(appContext, text)
        } else {
            mainHandler.post { makeAndShow(appContext, text) }
        }
    }

    @JvmStatic
    fun showRes(textRes: Int) {
        val appContext = context ?: return
        show(appContext.getString(textRes))
    }

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showToast(textRes: Int) = showRes(textRes)

    @JvmStatic
    fun toast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text)

    private fun makeAndShow(appContext: Context, text: CharSequence) {
        val toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT)
        // From Android 11 on, text toasts ignore position and margins.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (gravity != 0) toast.setGravity(gravity, xOffset, yOffset)
            toast.setMargin(horizontalMargin, verticalMargin)
        }
        listener?.onShow(toast)
        toast.show()
    }
}
