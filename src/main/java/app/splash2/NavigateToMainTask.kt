package app.splash2

import android.content.Intent
import env.probe.AppPreferences
import app.session.SessionManager
import app.dialog.base.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import neo.android.ctscroge.tjb.main.MainActivity
import app.util3.StringDecoder as Strings

class NavigateToMainTask(private val activity: LaunchActivity) {
    suspend fun run(lifecycleScope: CoroutineScope) {
        // Give initialization a short moment before leaving the splash screen.
        if (!AppPreferences.getInstance().accountState.isInitialized()) {
            delay(300L)
        }

        if (ActivityTracker.getInstance().activityCount <= 1 || SessionManager.getInstance().shouldOpenMain()) {
            activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                putExtra(Strings.decode("", ""), activity.sourceExtra)
            })
        }
        activity.finish()
    }
}
