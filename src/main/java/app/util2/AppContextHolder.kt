package app.util2

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    @JvmField
    var appContext: Context? = null

    fun requireContext(): Context {
        return appContext!!
    }

    fun init(context: Context) {
        appContext = context
    }

    fun setAppContext(context: Context) = init(context)
}
