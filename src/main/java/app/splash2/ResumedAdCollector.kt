/*
 * Builds a FadeInJob for the ad each time the activity reaches RESUMED; collect suspends until the
 * lifecycle is destroyed.
 */
package app.splash2

import ad.flyweight.AdInstance
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ResumedAdCollector(private val activity: LaunchActivity, private val adFlyweight: AdInstance) {

    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            FadeInJob(activity, adFlyweight)
        }
    }
}
