/*
 * Reacts to ad status events for the reward dialog. Shown and clicked events do nothing, and an
 * error is only logged. A report marks the reward as claimed: it asks the fragment for its host
 * sheet, stores a next check time in the task manager and posts a Placeholder event. It then
 * disables the claim button, stops the bounce animation and opens an AnimatedDialog whose
 * configurer requests a further ad.
 */
package app.reward

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import app.dialog.base.AppResources
import app.error.AppError
import CalsaBex.AdErrorLogger
import app.protocol.TimeHelper
import app.reward.task.TaskManagerImpl
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import app.util2.ToastUtil
import app.util2.startOfDay
import app.util3.StringDecoder
import app.marker2.Placeholder

class RewardDialogAdEventListener(private val fragment: RewardDialogFragment) : AdStatusListener
{
    override fun onAdShown() {

    }

    override fun onAdClicked() {

    }

    override fun onAdError(adError: AppError) {
        AdErrorLogger.log("", "", ToastUtil.instance)
    }

    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        fragment.requestHostSheetOne()
        // one day (in milliseconds) after the current period start
        val nextCheckTime = (startOfDay(TimeHelper.currentServerTime())).plus(86_400_000L)
        // The stored value is derived from the server time that TimeHelper returns, not from the
        // device clock.
        TaskManagerImpl.instance.saveZeroTime(nextCheckTime)
        val event = Placeholder()
        // The EventBus is looked up from the service registry on each report instead of being held
        // by the listener.
        val eventBus = ServiceRegistry.instance.get(EventBus::class.java)
        eventBus.post(Placeholder::class.java.name, event, 0L)

        // The button gets the claimed image and is also disabled, so it cannot be pressed again
        // from this view.
        RewardDialogFragment.bindingOf(fragment).claimButton.setImageResource(
            AppResources.drawable.ic_reward_claimed)
        RewardDialogFragment.bindingOf(fragment).claimButton.isEnabled = false
        fragment.bounceAnimator.end()
        val dlg = AnimatedDialog()
        // The configurer is set before show, and DialogActivityCallback then requests an ad into
        // this fragment's adContainer.
        dlg.configurer = DialogActivityCallback(dlg, fragment)

        dlg.show(
            fragment.requireActivity()
                .supportFragmentManager, StringDecoder.decode("", "")
        )
    }
}
