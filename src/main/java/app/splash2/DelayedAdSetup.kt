/*
 * Runs the launch screen's delayed ad step: it asks the user repository for an eCPM level, handing
 * over the task count and a PageSelectAction callback, then waits three seconds before queueing
 * two ad placements.
 */
package app.splash2

import app.dialog2.UserRepository
import env.probe.AppPreferences
import app.splash.FirstTaskManager
import ads.load.AdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAdSetup(private val activity: LaunchActivity) {
    suspend fun run(lifecycleScope: CoroutineScope) {
        UserRepository.fetchEcpmLevel(FirstTaskManager.getCount(), PageSelectAction(activity))
        // The three-second wait starts once the fetch call returns, and premium or ad-free
        // accounts then skip both placements.
        delay(3000L)
        // Only queue the follow-up ads when neither account flag rules them out.
        if (!AppPreferences.getInstance().accountState.isPremium()) {
            if (!AppPreferences.getInstance().accountState.isAdFree()) {
                AdLoader.getInstance().showAdWithDefaults(1021)
                AdLoader.getInstance().showAdWithDefaults(2001)
            }
        }
    }
}
