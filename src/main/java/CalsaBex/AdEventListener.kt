package CalsaBex

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import CyroLix.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import app.ads4.AdEvent
import ad.flyweight.ActivityTracker
import app.error.AppError
import app.reward.task.TaskManagerImpl as TaskManager
import app.ads4.ServerTaskManager
import task.reward.TaskRewardReporter
import app.splash.FirstTaskManager
import app.util3.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad status listener of [HomeFragment]: logs shows and clicks, offers another ad
 * some time after a click and reports the ad once the fragment is resumed.
 */
internal class AdEventListener(private val fragment: HomeFragment) : AdStatusListener {

    override fun onAdShown() {
        // 广告显示回调
        AnalyticsTracker.logAdShow(StringDecoder.decode("", ""))
    }

    override fun onAdClicked() {
        // 广告点击回调
        AnalyticsTracker.logAdClick(StringDecoder.decode("", ""))
        fragment.hidePopup()
        fragment.lifecycleScope.launch {
            delay(10000)
            if (AdLoader.instance.hasAdWithSize(1020, 0,0)) {
                AdLoader.instance.requestAd(1020,
                    callback = object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdInstance) {
                            AdLoader.instance.showAd(1020)
                            val topActivity = ActivityTracker.instance.currentActivity
                            if (topActivity != null) {
                                adFlyweight.show2(topActivity, fragment.binding.adContainer, null)
                            }
                        }

                        override fun onAdFailed() {
                        }
                    }, scope = fragment.lifecycleScope
                )
            }
        }
    }

    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        TaskManager.incrementTaskCount()
        fragment.lifecycleScope.launchWhenResumed {
            val bd = FirstTaskManager.loadConfig()
            // The report key depends on whether the combined price exceeds the threshold
            val taskKey = if (price + (bd?.price?.toLong() ?: 0L) > 3_000_000) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
            TaskManager.taskReporter().reportTaskOnezServer(taskKey, AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
            TaskManager.rewardClient().run(StringDecoder.decode("", ""))
        }
    }

    override fun onAdError(adError: AppError) {
    }
}

// The task managers' calls as this listener names them: the server one reports the ad's task,
// the local one credits the reward at a position.
private fun TaskManager.taskReporter() = getServerManager()
private fun ServerTaskManager.reportTaskOnezServer(taskPosition: String, event: AdEvent) = runTaskAt(taskPosition, event)
private fun TaskManager.rewardClient() = getLocalManager()
private fun TaskRewardReporter.run(taskPosition: String) = runTaskAt(taskPosition)
