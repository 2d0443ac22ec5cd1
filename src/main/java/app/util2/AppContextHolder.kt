package app.util2

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    @JvmField
    var appContext: Context? = null

    val context: Context get() = requireContext()

    fun getInstance(): AppContextHolder = this

    fun requireContext(): Context {
        return appContext!!
    }

    fun init(context: Context) {
        appContext = context
    }
}
