package app.util2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.dialog.base.AppResources
import app.style.Default
import app.util.ToastHelper
import app.util3.StringDecoder

object ToastUtil {
    init {
        ToastHelper.setListener(Default())
        ToastHelper.setPosition(
            Gravity.TOP,
            0,
            AppContextHolder.appContext!!.resources.getDimension(AppResources.DimenIds.toast_y_offset).toInt(),
            0.0f,
            0.0f
        )
    }

    fun showText(text: String?) {
        ToastHelper.show(text)
    }

    fun showResText(textRes: Int) {
        ToastHelper.showRes(textRes)
    }

    fun showView(context: Context, resId: Int) {
        val toast = Toast(context).apply {
            setView(LayoutInflater.from(context).inflate(resId, null))
            setGravity(Gravity.CENTER, 0, 0)  // 设置位置（居中）
        }
        toast.show()
    }

    fun showToast(text: String?) {
        ToastHelper.show(text)
    }

    fun show(textRes: Int) {
        ToastHelper.showRes(textRes)
    }

    // The hidden-text forms: the text is the one the hidden call gives back.
    fun showToast(text: String, key: String, env: Any?) {
        ToastHelper.show(StringDecoder.decode(text, key))
    }

    fun show(text: String, key: String, style: Any?) {
        ToastHelper.show(StringDecoder.decode(text, key))
    }

    fun showError(text: String, key: String, type: ToastType) {
        ToastHelper.show(StringDecoder.decode(text, key))
    }
}

fun showToast(text: String, key: String, type: ToastType) {
    ToastHelper.show(StringDecoder.decode(text, key))
}
