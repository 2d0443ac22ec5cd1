/*
 * Shows a full-screen dialog that tracks a cached cash count toward a target of five, runs an
 * hourly countdown and offers either a claim or a rewarded ad. initViews seeds the view model's
 * page, count and target flows from the arguments and WalletManager. Two collectors redraw the
 * count, total and progress bar while the dialog is resumed. An event-bus observer refreshes the
 * count after reward events, and startCountdown reschedules itself each time its window ends.
 */
package app.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import app.ads4.AdEvent
import CyroLix.AnalyticsTracker
import app.banner.BannerUtil
import app.databinding.RewardTimerBinding
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.error.AppError
import eventbus.EventBus
import eventbus.ServiceLocator
import CalsaBex.AdErrorLogger
import app.protocol.TimeHelper
import app.reward.task.TaskManagerImpl
import app.util.ToastHelper
import app.util2.CountdownTimer
import app.util2.ToastUtil
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import ads.load.AdCallback
import ads.load.AdLoader
import task.reward.TaskPositionReward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.marker2.Placeholder

class RewardTimerFragment : BaseBindingDialogFragment<RewardTimerBinding>() {

    /**
     * Parsed from the arguments in initViews; it stays null if parsing yields nothing and is
     * passed unchanged to the listener on claim.
     */
    private var rewardConfig: WalletEntry? = null
    private val viewModel: WithdrawViewModel by viewModels()

    /**
     * The countdown window is one hour from WalletManager's cached time. With a cached time of
     * 10:00:00 and a server time of 10:20:00, duration is (3600000 - 1200000) / 1000 = 2400
     * seconds.
     */
    private fun startCountdown() {
        lifecycleScope.launch {
            val hour = 3600000
            // A cached time more than an hour old is moved to now, which makes duration a full
            // 3600 seconds. An exact one-hour gap is not reset and gives zero.
            if (WalletManager.instance.getCachedTime() + hour < TimeHelper.currentServerTime()) {
                WalletManager.instance.setCachedTime(TimeHelper.currentServerTime())
            }
            // Seconds left until an hour has passed since the cached time
            val duration =
                ((WalletManager.instance.getCachedTime() + hour - TimeHelper.currentServerTime()) / 1000).toInt()
            CountdownTimer.instance.startCountdown(
                seconds = duration,
                scope = lifecycleScope,
                onTick = { remaining: Int ->
                    binding.hourText.text = TimeHelper.formatDuration(remaining) + StringDecoder.decode("", "")
                },
                onFinish = {
                    lifecycleScope.launch {
                        // Integer division drops any leftover milliseconds, so the timer can end
                        // up to a second before the hour. The one-second wait and the <= check
                        // make sure the window has really passed.
                        delay(1000)
                        if ((WalletManager.instance.getCachedTime() + hour) <= TimeHelper.currentServerTime()) {
                            // Only when the cached cash is below five is a snapshot saved and the
                            // bar and labels redrawn, with the bar at zero.
                            if (WalletManager.instance.getCachedCash() < 5) {
                                WalletManager.instance.saveCashSnapshot()
                                binding.progressBar.progress = 0
                                binding.countText.text = WalletManager.instance.getCachedCash().toString()
                                binding.totalText.text = "/5"
                            }
                            // This opens a new one-hour window from now. The restart runs in a new
                            // coroutine, so the chain does not nest calls on the stack.
                            WalletManager.instance.setCachedTime(TimeHelper.currentServerTime())
                            startCountdown()
                        }
                    }
                }
            )
        }
    }

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    override fun initViews() {
        rewardConfig = WalletJson.entryFromJson(
            arguments?.getString(StringDecoder.decode("", ""))
        )
        // If there is no config, the page value falls back to 0.
        viewModel.pageFlow.value = rewardConfig?.coin ?: 0
        viewModel.countFlow.value = WalletManager.instance.getCachedCash()
        // The target is fixed at five before the resumed-state collectors below start, so their
        // division uses this value.
        viewModel.stateFlow.value = 5

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.rewardButton.setOnClickListener {
            // Once the count reaches the target, the button claims instead of playing an ad. It
            // dismisses the dialog and hands rewardConfig to dialogListener, which is skipped if
            // null.
            if (viewModel.countFlow.value >= viewModel.stateFlow.value) {
                dismissAllowingStateLoss()
                dialogListener?.onWalletItem(rewardConfig)
                return@setOnClickListener
            }
            AnalyticsTracker.logAction(StringDecoder.decode("", ""))
            notifyHostDismissOne()
            AdLoader.lazyInstance.requestAd(2000, callback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    // Without an attached activity the ad is not shown.
                    val act = activity ?: return
                    requestHostSheetOne()
                    adFlyweight.show2(act, binding.adContainer, object : AdStatusListener {
                        override fun onAdClicked() {
                            // The click opens a banner for this activity's slot. getDimension
                            // returns pixels, which are truncated to an Int.
                            val id3 = BannerUtil.getSlotId(act)
                            AdLoader.lazyInstance.showAd(1040,
                                id3, resources.getDimension(AppResources.dimen.bannerHeight).toInt()
                            )
                        }

                        override fun onAdShown() {}

                        override fun onAdReported(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            // The report fields except requestId are packed into an AdEvent and
                            // run through TaskManagerImpl. A Placeholder is then opened on the
                            // event bus.
                            ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                            showHostHint(StringDecoder.decode("", ""))
                            TaskManagerImpl.instance.runTaskAt(
                                StringDecoder.decode("", ""), AdEvent(
                                    uuid,
                                    slotId,
                                    platformId,
                                    adId,
                                    price,
                                    adActivityTime
                                )
                            )
                            ServiceLocator.TrackerHolder.get(EventBus::class.java).openFragment(Placeholder::class.java.name, Placeholder(), 0L)
                        }

                        override fun onAdError(adError: AppError) {
                            // The error path calls requestHostSheetOne, as the loaded path did
                            // before showing.
                            requestHostSheetOne()
                            AdErrorLogger.log("", "", ToastUtil.instance)
                        }
                    })
                }

                override fun onAdFailed() {
                    // A failed load takes the same path as an ad error.
                    requestHostSheetOne()
                    AdErrorLogger.log(
                        "",
                        "",
                        ToastUtil.instance
                    )
                }
            }, scope = lifecycleScope)
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Progress is count * 100 / target: 3 of 5 gives 60. At or past the target, the
                // completion text is set and the progress layout hidden. Nothing here shows the
                // layout again.
                viewModel.countFlow.collect { count ->
                    binding.countText.text = count.toString()
                    binding.progressBar.progress = (count * 100f / viewModel.stateFlow.value).toInt()
                    if (count >= viewModel.stateFlow.value) {
                        binding.completeText.text = StringDecoder.decode("", "")
                        setGoneIfPresent(binding.progressLayout)
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A target change redraws the total and recomputes progress from the current
                // count: count 2 of total 5 gives 40.
                viewModel.stateFlow.collect { total ->
                    binding.totalText.text = "/" + total
                    binding.progressBar.progress = (viewModel.countFlow.value * 100f / total).toInt()
                }
            }
        }

        // The observer runs while the dialog is started and is not sticky, so events sent before
        // it subscribes are not delivered. Each event reloads the count from WalletManager, which
        // also feeds the collector above.
        ServiceLocator.TrackerHolder.get(EventBus::class.java)
            .observe<TaskPositionReward>(
                this,
                TaskPositionReward::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                sticky = false
            ) { event: TaskPositionReward ->
                viewModel.countFlow.value = WalletManager.instance.getCachedCash()
                if (viewModel.countFlow.value >= viewModel.stateFlow.value) {
                    AdErrorLogger.log(
                        "",
                        "",
                        ToastUtil.instance
                    )
                } else {
                    // The toast includes how many are left, for example 5 - 3 = 2.
                    val remaining = viewModel.stateFlow.value - viewModel.countFlow.value
                    ToastHelper.show(StringDecoder.decode("", "") + remaining + StringDecoder.decode("", ""))
                }
            }

        // The countdown and banner start after all listeners and collectors are in place.
        startCountdown()
        setVisibleIfPresent(binding.bannerView)
        binding.bannerView.loadBanner()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardTimerBinding {
        return RewardTimerBinding.inflate(inflater, container, false)
    }

    /**
     * No background dim, and the dialog fills the screen in both directions.
     */
    override fun getDimAmount(): Float
        = 0f

    override fun getHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from a full-screen ad.
        requestHostSheetOne()
    }
}
