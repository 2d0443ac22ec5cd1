/*
 * Returns the activity ActivityTracker currently holds, which may be null; AppInitializer.start
 * registers that tracker.
 */
package app.util3

import android.app.Activity
import app.cluster.ActivityProvider
import ad.flyweight.ActivityTracker

/**
 * 当前 Activity 提供者
 */
class CurrentActivityProvider : ActivityProvider {
    override fun getCurrentActivity(): Activity? {
        return ActivityTracker.getInstance().currentActivity
    }
}
