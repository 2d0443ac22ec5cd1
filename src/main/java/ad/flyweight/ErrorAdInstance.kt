/*
 * Implements AdInstance around an AppError: show2 only validates the container, destroy and
 * preload do nothing, and the reported type is always TYPE_DRAW.
 */
package ad.flyweight

import ads.baidu.AdContainerUtils
import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import app.error.AppError

/**
 * Error advertisement instance - for error scenarios
 */
class ErrorAdInstance(val adError: AppError) : AdInstance {
    /**
     * The listener is never called.
     */
    override fun show2(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
    }
    override fun getAdType(): Int {
        return AdType.TYPE_DRAW
    }
    /**
     * Set from elapsedRealtime at construction, so it counts milliseconds since boot, not
     * wall-clock time.
     */
    private val createdAt: Long = SystemClock.elapsedRealtime()
    override fun getTimestamp(): Long = createdAt

    fun getCreatedTime(): Long = createdAt

    override fun destroy() {
    }
    override fun preload() {
    }
    /**
     * Joins code and message with no separator.
     */
    override fun toString(): String {
        return "" +
                adError.errorCode + "" +
                adError.errorMessage
    }
}
