package app.util2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.dialog.base.AppResources
import app.style.Default
import app.util.ToastHelper

object ToastUtil {
    val instance: ToastUtil get() = this
    val INSTANCE: ToastUtil get() = this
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
}
