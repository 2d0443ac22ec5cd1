/*
 * Gathers the app's context and utility objects behind one object. Each utility property returns
 * the singleton of the same name, and the context properties read AppContextHolder on every
 * access.
 */
package app.util2

import android.app.Application
import android.content.Context

/**
 * 应用环境：全局 Context 与常用工具的入口
 */
object AppEnv {
    val AppContextHolder: app.util2.AppContextHolder get() = app.util2.AppContextHolder
    val AppUtils: app.util2.AppUtils get() = app.util2.AppUtils
    val PrivacyChecker: app.util2.PrivacyChecker get() = app.util2.PrivacyChecker
    val ToastUtil: app.util2.ToastUtil get() = app.util2.ToastUtil
    val CountdownTimer: app.util2.CountdownTimer get() = app.util2.CountdownTimer

    val instance: AppEnv get() = this
    val DEFAULT: AppEnv get() = this

    /**
     * No copy is kept: each read returns whatever AppContextHolder.appContext holds at that
     * moment, null included.
     */
    val context: Context? get() = app.util2.AppContextHolder.appContext
    val appContext: Context? get() = app.util2.AppContextHolder.appContext
    /**
     * The safe cast gives null, not an exception, when the held context is not an Application.
     */
    val application: Application? get() = app.util2.AppContextHolder.appContext as? Application
}
