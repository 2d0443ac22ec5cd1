package app.splash2

import ad.flyweight.AdInstance
import ad.flyweight.NoOpAdListener
import android.view.ViewGroup

/**
 * Shows a loaded launch ad in [activity]'s screen, fading the screen in as it appears.
 */
class FadeInJob(activity: LaunchActivity, adFlyweight: AdInstance) {
    init {
        val container = activity.binding.root as ViewGroup
        container.alpha = 0f
        adFlyweight.show(activity, container, NoOpAdListener())
        container.animate().alpha(1f).setDuration(300L).start()
    }
}
