/*
 * Puts a timeout around ad callbacks. A coroutine on the main dispatcher starts when the object is
 * built, waits timeMills, then sends a 408 error to notifyFailed unless finish has already run.
 * onAdShown and onAdError call finish, which cancels that coroutine, and then pass the result to
 * subclasses only while notified is false.
 */
package ad.flyweight

import app.logging.LogManager as Logger
import app.error.AppError
import app.util3.StringDecoder as Strings
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 广告超时任务
 * @param timeMills 超时时间，单位毫秒
 */
abstract class TimeoutAdLoader @JvmOverloads constructor(timeMills: Long = 5000L) :
    AdStatusListener {
    private val tag = Strings.decode("", "")
    private var notified = false //是否已通知了成功或者失败
    private var loaded = false //标记是否被处理
    /**
     * With the default 5000 ms, a show at 4000 ms cancels this job and notifySuccess runs. A show
     * at 6000 ms comes after notified was set, so it is dropped.
     */
    private val timeoutJob: Job = GlobalScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
        delay(timeMills)
        if (!loaded) {
            Logger.tag(tag).e(Strings.decode("", ""))
            notifyFailed(AppError(408, Strings.decode("", "")))
        }
        notified = true
    }.apply { start() }
    /**
     * 成功通知，拦截相关事件，如果当前任务已经超时后，不再通知或者响应
     */
    abstract fun notifySuccess()

    /**
     * 失败通知，拦截相关事件，如果当前任务已经超时后，不再通知或者响应
     */
    abstract fun notifyFailed(adError: AppError)

    override fun onAdShown() {
        Logger.tag(tag).e(Strings.decode("", ""))
        finish()
        if (!notified) {
            notifySuccess()
        }
    }

    override fun onAdClicked() {
    }

    override fun onAdError(adError: AppError) {
        Logger.tag(tag).e(Strings.decode("", "") + adError)
        finish()
        if (!notified) {
            notifyFailed(adError)
        }
    }

    fun finish() {
        loaded = true
        if (timeoutJob.isActive) timeoutJob.cancel()
    }

}
