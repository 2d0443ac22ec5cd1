package app.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import neo.android.ctscroge.tjb.main.MainActivity

/**
 * Whether leaving the launcher should open the main screen: it counts the live main screens
 * once [attach]ed to the Application, and asks for one while none is alive.
 */
object SessionManager : Application.ActivityLifecycleCallbacks {
    private var attached = false
    private var mainCount = 0

    @JvmStatic
    fun getInstance(): SessionManager = this

    fun attach(application: Application) {
        if (attached) return
        attached = true
        application.registerActivityLifecycleCallbacks(this)
    }

    fun shouldOpenMain(): Boolean = mainCount == 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) mainCount++
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity && mainCount > 0) mainCount--
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
