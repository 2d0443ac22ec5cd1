package manager

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.flyweight.ActivityTracker
import java.lang.ref.WeakReference

/**
 * Shows an ad panel (a layout) in a container of the current screen: the view with
 * adContainerId, or the screen's content when that id is 0. One panel at a time.
 */
class AdManager {

    private var panel: WeakReference<View>? = null

    fun show(layoutResId: Int, adContainerId: Int) {
        val activity: Activity = ActivityTracker.get().currentActivity ?: return
        if (activity.isFinishing) return
        release()
        val container: ViewGroup = (if (adContainerId != 0) activity.findViewById<ViewGroup>(adContainerId) else null)
            ?: activity.findViewById(android.R.id.content) ?: return
        val view = LayoutInflater.from(activity).inflate(layoutResId, container, false)
        container.addView(view)
        panel = WeakReference(view)
    }

    fun pause() {
        panel?.get()?.visibility = View.GONE
    }

    fun release() {
        val view = panel?.get()
        (view?.parent as? ViewGroup)?.removeView(view)
        panel = null
    }
}
