/*
 * Supplies empty lifecycle hooks, one per activity event, so a subclass overrides only the ones it
 * needs; ActivityTracker forwards events here.
 */
package ad.flyweight

import android.app.Activity

open class ActivityCallback {

    open fun onActivityCreated(activity: Activity) {

    }

    open fun onActivityStarted(activity: Activity) {

    }

    open fun onActivityStopped(activity: Activity) {

    }


    open fun onActivityResumed(activity: Activity) {

    }


    open fun onActivityPaused(activity: Activity) {

    }


    open fun onActivityDestroyed(activity: Activity) {

    }
}
