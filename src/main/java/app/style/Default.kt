package app.style

import android.widget.Toast
import app.util.ToastHelper

/** The default toast style: the toast is shown as made. */
class Default : ToastHelper.Listener {
    override fun onShow(toast: Toast) {
    }
}
