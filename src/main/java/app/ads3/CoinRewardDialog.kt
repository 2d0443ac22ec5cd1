/*
 * Shows a reward ad inside a non-cancelable dialog fragment and turns a reported ad view into a
 * coin reward. initViews reads the task position, requests an ad with this fragment as its
 * AdCallback, and subscribes to TaskPositionReward events. When the ad loads, it is shown in
 * adContainer with this fragment as its AdStatusListener, and onAdReported passes the ad details
 * to TaskManagerImpl for the task. A matching TaskPositionReward event, or onReward, calls
 * rewardCoins, which opens a coin dialog and dismisses this one. A load failure or request error
 * closes the dialog without a reward.
 */
package app.ads3

import databinding.DialogCoinRewardBinding
import CalsaBex.AdErrorLogger
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads4.AdEvent
import app.dialog.base.RewardDialogs.createCoinTask
import app.error.AppError
import app.reward.task.TaskCallback
import app.reward.task.TaskManagerImpl
import app.util3.StringDecoder as Strings
import eventbus.EventBus
import eventbus.ServiceLocator
import kotlinx.coroutines.Dispatchers
import task.reward.TaskPositionReward
import app.util.ToastHelper
import app.util2.ToastUtil

class CoinRewardDialog : BaseRewardFragment<DialogCoinRewardBinding>(), AdCallback, AdStatusListener,
    TaskCallback {

    /**
     * 任务Id, 用于识别任务
     */
    private var taskId = Strings.decode("", "")
    /**
     * Passed as the ad identifier to hasAdWithSize and requestAd. When it is null, or no such ad
     * is available, the event's reward is granted at once.
     */
    private var pendingCoins: Int? = null

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWidth(): Int {
        return 1
    }

    override fun getHeight(): Int {
        return 1
    }

    override fun initViews() {
        // The task position comes from newInstance. The subscriber below ignores any event whose
        // taskPosition differs from it.
        taskId = arguments?.getString(Strings.decode("", "")) ?: Strings.decode("", "")
        // 加载显示广告
        AdLoader.getInstance().showAd(2000)
        // 禁止点击外部和拦截返回键
        isOutsideTouchCancelable = false
        isCancelable = false

        showLoading()
        val adLoader = AdLoader.getInstance()
        // This fragment receives the result: onAdLoaded shows the ad, while onAdFailed and onError
        // close the dialog.
        adLoader.requestAd(2000, callback = this, scope = lifecycleScope)

        val eventBus = ServiceLocator.get(EventBus::class.java)
        val topic = TaskPositionReward::class.java.name
        // Subscribes with the event class name as the topic, STARTED as the minimum state and
        // Dispatchers.Main.immediate, so the handler reads pendingCoins on the main thread.
        eventBus.subscribe<TaskPositionReward>(
            this,
            topic,
            minState = Lifecycle.State.STARTED,
            dispatcher = Dispatchers.Main.immediate,
            false
        ) { event ->
            if (event.taskPosition != taskId) return@subscribe

            // 有待展示的广告时, 先展示广告再发放金币
            if (pendingCoins != null && AdLoader.getInstance().hasAdWithSize(pendingCoins!!, 0, 0)) {
                AdLoader.getInstance().requestAd(
                    pendingCoins!!,
                    callback = object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdInstance) {
                            // launchWhenResumed waits until the fragment is resumed, so
                            // requireActivity and binding are only used while the fragment is
                            // attached and its view exists.
                            lifecycleScope.launchWhenResumed {
                                adFlyweight.show2(
                                    activity = requireActivity(),
                                    parentView = binding.adContainer,
                                    flyweightShowCallback = object : AdStatusListener {
                                        override fun onAdShown() {}
                                        override fun onAdClicked() {}
                                        override fun onAdError(adError: AppError) {}
                                        override fun onAdReported(
                                            uuid: String,
                                            slotId: Int,
                                            platformId: Int,
                                            adId: String,
                                            price: Long,
                                            adActivityTime: Long,
                                            requestId: String
                                        ) {
                                            ParamValidator.checkParams(
                                                "",
                                                "",
                                                uuid,
                                                "",
                                                "",
                                                adId,
                                                "",
                                                "",
                                                requestId
                                            )
                                            // Coins are granted only after the extra ad reports.
                                            // The amount is the event's taskReward, not
                                            // pendingCoins.
                                            rewardCoins(event.taskReward)
                                        }
                                    }
                                )
                            }
                        }

                        override fun onAdFailed() {
                        }
                    },
                    scope = lifecycleScope
                )
                // Returning here stops the reward from being granted twice: once now and again
                // after the extra ad reports.
                return@subscribe
            }
            rewardCoins(event.taskReward)
        }
    }

    override fun onAdShown() {

    }

    override fun onAdClicked() {

    }

    /**
     * Any request error shows a toast and closes the dialog, and no reward is granted on this
     * path.
     */
    override fun onError(code: Int, message: String) {
        ToastHelper.show(Strings.decode("", ""))
        requestHostSheetTwo()
        dismissAllowingStateLoss()
    }

    override fun onAdLoaded(adFlyweight: AdInstance) {
        requestHostSheetOne()
        // Passing this fragment as the listener sends the ad's report to onAdReported, which runs
        // the task.
        adFlyweight.show2(
            requireActivity(),
            binding.adContainer,
            this
        )
    }

    override fun onAdError(adError: AppError) {
        AdErrorLogger.logAdError("", "", ToastUtil)
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun onReward(rewardCoinNumber: Long) {
        // toInt keeps only the low 32 bits of the Long, so a value such as 3000000000 becomes
        // -1294967296.
        rewardCoins(rewardCoinNumber.toInt())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCoinRewardBinding {
        return DialogCoinRewardBinding.inflate(inflater, container, false)
    }


    /**
     * 金币奖励
     */
    private fun rewardCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            // The coin dialog takes over rewardListener and onDismissListener. Clearing this
            // fragment's onDismissListener afterwards leaves the new dialog as its only holder.
            val dialog = createCoinTask(coinNum)
            dialog.rewardListener = rewardListener
            dialog.onDismissListener = onDismissListener
            onDismissListener = null
            // The new dialog is shown before this fragment is dismissed. dismissAllowingStateLoss
            // lets the dismissal go ahead even after the state has been saved.
            dialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
            requestHostSheetOne()
            requestHostSheetTwo()
            dismissAllowingStateLoss()
        }
    }

    override fun onAdFailed() {
        requestHostSheetOne()
        // When the ad fails to load, the dialog closes without showing an ad or granting coins.
        dismissAllowingStateLoss()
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
        showHostHint(Strings.decode("", ""))
        // Links the reported ad details to this dialog's task position. The ad's requestId is not
        // included in the AdEvent.
        TaskManagerImpl.runTaskAt(
            taskId,
            AdEvent(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )
    }

    override fun getScreenName(): String {
        return Strings.decode("", "")
    }

    companion object {
        /**
         * Stores the task position in the arguments so that initViews can read it after the
         * fragment is created, including when the system recreates it.
         */
        fun newInstance(taskPosition: String): CoinRewardDialog {
            val dialog = CoinRewardDialog()
            val args = Bundle()
            args.putString(Strings.decode("", ""), taskPosition)
            dialog.arguments = args
            return dialog
        }

    }
}
