/*
 * Listens to Android activity lifecycle events and keeps three things: the last started activity,
 * a count of live activities, and the summed time activities spent started. It forwards every
 * event except save-state to an optional ActivityCallback. Started and stopped events pair up
 * through startedAt. A start stamps the current time, and a stop removes that stamp and adds the
 * elapsed milliseconds to totalTime.
 */
package ad.flyweight

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * @describe: 跟踪所有Activity的状态
 */
class ActivityTracker(private val callback: ActivityCallback? = null) :
    Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set
    /**
     * Holds start timestamps keyed by activity. An entry exists only between started and stopped,
     * so a stop with no stamp adds nothing.
     */
    private val startedAt = HashMap<Activity, Long>()
    var totalTime: Long = 0
        private set
    /** Activities created and not yet destroyed. */
    var activityCount: Int = 0
        private set

    override fun onActivityStarted(activity: Activity) {
        startedAt[activity] = System.currentTimeMillis()
        currentActivity = activity
        this.callback?.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // For example, an activity started at 1000 and stopped at 4500 adds 3500 ms to totalTime.
        startedAt.remove(activity)?.let { totalTime += System.currentTimeMillis() - it }
        this.callback?.onActivityStopped(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCount++
        this.callback?.onActivityCreated(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        this.callback?.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        this.callback?.onActivityResumed(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This guard keeps the count from going below zero if destroys outnumber creates.
        if (activityCount > 0) activityCount--
        if (currentActivity === activity) this.currentActivity = null
        this.callback?.onActivityDestroyed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Every accessor here returns the same lazily built tracker, and that tracker has no callback,
     * so it forwards nothing.
     */
    companion object {
        /** The app-wide tracker (registered once for the Application); callers name it in several forms. */
        @JvmStatic
        val instance: ActivityTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityTracker() }
        val lazyInstance: ActivityTracker get() = instance
        @JvmName("instanceOf") fun getInstance(): ActivityTracker = instance
        @JvmName("lazyInstanceOf") fun getLazyInstance(): ActivityTracker = instance
        @JvmStatic fun get(): ActivityTracker = instance
    }
}
