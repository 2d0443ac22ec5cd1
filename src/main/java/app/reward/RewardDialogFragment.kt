/*
 * Shows a full-screen reward dialog with the coin balance, a list of withdraw items and a progress
 * bar toward a cash goal of 5, and turns taps into navigation, ad requests or withdrawals. In
 * initView, flows from WalletManager and the withdraw item DAO are collected to keep the text,
 * list and counter current. CountdownTimer is posted to the decor view and redraws the progress
 * and the action button only while the fragment is RESUMED. Ad results reach AdLoadListener or
 * ShowListener, whose report handlers submit an AdEvent task and schedule an AdRewardFragment on
 * the EventBus. A local broadcast receiver is registered by registerMonitor or touchMonitor and
 * unregistered in onDestroyView.
 */
package app.reward

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads4.AdEvent
import app.calvator.adapter.WalletRewardDialog
import app.dialog.base.ActivityConfigurer
import app.dialog.base.AppResources
import app.dialog.base.GridSpacingItemDecoration
import app.dialog.base.RewardDialogs
import app.dialog2.UserRepository
import app.logging.LogManager
import app.util2.dpToPxInt
import app.util2.startActivityFromFragment
import app.util3.HomeActivity
import app.error.AppError
import app.reward.task.TaskManagerImpl
import app.util2.AppEnv
import app.util2.startOfDay
import app.util3.StringDecoder
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import clock.ServerClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import CalsaBex.AdErrorLogger

/**
 * 用户激励弹窗
 */
class RewardDialogFragment : BaseFullScreenDialog<AppReward>(), WithdrawItemCallback {

    // binding: BaseBindingDialogFragment's, an AppReward

    private val adapter by lazy { WalletV2ListAdapter(requireContext(), this) }

    /**
     * Runnable whose only action is requestHostSheetOne; the ad listeners below make the same call
     * directly.
     */
    private val adMemoryDisposer = Runnable { requestHostSheetOne() }

    // 预加载的广告
    private val adBaseProvider2: AdLoader? = AdLoader.getInstance()

    /**
     * Handles taps on wallet items; initView passes it to setWalletItemCallback.
     */
    private val walletItem = WalletItemListener(this)

    /**
     * Given to the default bottom sheet shown on close; its configure call dismisses this dialog.
     */
    private val dismissDialogListener = DismissDialogListener(this)

    // 广播接收器
    private val receiver = AdRewardFragment.Receiver(this)

    /**
     * A single shared Runnable, so pause and resume can remove exactly the callbacks posted
     * earlier with it.
     */
    private val countdownTimer = CountdownTimer(this)

    /**
     * Built on first access because it reads binding.actionImg, so it must not be touched before
     * the view binding exists. Both axes pulse between 0.8x and 1.2x, 500 ms each way after a 100
     * ms start delay, and repeat until end() is called.
     */
    val bounceAnimator by lazy {

        val bounceX = ObjectAnimator.ofFloat(binding.actionImg, View.SCALE_X, 0.8f, 1.2f)
        bounceX.startDelay = 100f.toLong()
        bounceX.duration = 500
        bounceX.repeatCount = ValueAnimator.INFINITE
        bounceX.repeatMode = ValueAnimator.REVERSE

        val bounceY = ObjectAnimator.ofFloat(binding.actionImg, View.SCALE_Y, 0.8f, 1.2f)
        bounceY.startDelay = 100f.toLong()
        bounceY.duration = 500
        bounceY.repeatCount = ValueAnimator.INFINITE
        bounceY.repeatMode = ValueAnimator.REVERSE

        AnimatorSet().apply {
            playTogether(bounceX, bounceY)
        }

    }

    private val showListener = ShowListener(this)

    // 加载广告的回调
    private val adLoadListener = AdLoadListener(this)

    override fun init() {
        super.init()

        // The receiver is registered here only when slot 1020 already holds an ad; registerMonitor
        // registers the same receiver as well.
        if (adBaseProvider2?.hasAd(1020) == true) {
            touchMonitor()
        }
    }

    override fun initView() {
        super.initView()

        // 白色背景
        binding.root.setBackgroundResource(AppResources.drawable.bg_white)

        // 监听提现预览变化，同步更新钱包余额显示
        WalletManager.instance.addOnWalletPreviewChangeListener()

        // 监听金币流量数据
        lifecycleScope.launchWhenCreated { WalletManager.cashFlow.collect { r ->
            binding.coinText.setText(r.toString())
        } }

        // No horizontal gap and 8 dp of vertical gap between list rows.
        binding.recyclerView.apply { adapter = this@RewardDialogFragment.adapter }.addItemDecoration(
            GridSpacingItemDecoration(
                xSpacing = 0, // a transparent divider (AppResources.color.colorTransparent): only its thickness shows
                ySpacing = 8.dpToPxInt(),
            )
        )

        // 点击💰时
        binding.coinImg.setSafeClickListener {
            // Opens HomeActivity, then dismisses with state loss allowed, so the dialog still
            // closes if its state has already been saved.
            startActivityFromFragment<HomeActivity>()
            dismissAllowingStateLoss()
        }

        // 点击价值标签时，和点击💰时执行相同操作
        binding.coinText.setSafeClickListener {
            startActivityFromFragment<HomeActivity>()
            dismissAllowingStateLoss()
        }

        binding.closeImg.setSafeClickListener {
            // 登陆倒计时

            if (WalletManager.instance.getCachedTime() == 0L) WalletManager.instance.setCachedTime(ServerClock.instance.now())
            // A zero cached time is first set to now, and a logged-in user then gets it
            // overwritten with now again, so the zero check only changes the logged-out path.
            if (UserRepository.isLoggedIn()) {
                WalletManager.instance.setCachedTime(ServerClock.instance.now())
                dismissAllowingStateLoss()

                // After this dialog is dismissed, the default reward dialog is shown synchronously
                // on the parent manager, tagged with its class name; its dismiss listener
                // dismisses this fragment once more.
                val bottomSheet = RewardDialogs.createDefaultDialog()
                val listener = dismissDialogListener
                bottomSheet.setOnDismissListener(listener)

                bottomSheet.showNow(
                    parentFragmentManager, bottomSheet::class.java.name
                )
            } else dismissAllowingStateLoss()
        }

        // 设置监听器
        setWalletItemCallback(walletItem)
        // Posts CountdownTimer right away; the fragment is not RESUMED yet, so that run returns
        // early and the first real redraw comes from onResume.
        updateProgress()

        //  提现进度条,提现金额等显示
        lifecycleScope.launchWhenCreated { AdStateSource.withdrawItemDao().loadAllItems().collect(RewardDialogSortedListCollector(this@RewardDialogFragment)) }
        // Pending amount changes are animated by AnimatedCounterCollector; both collectors start
        // once the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated { WalletManager.pendingFlow.collect(AnimatedCounterCollector(this@RewardDialogFragment)) }

        binding.actionImg.safeClick {
            // Cached cash of 5 or more tries for an ad: with slot 2000 holding one it is requested
            // through adLoadListener, otherwise HomeActivity opens with entrance type 1 and this
            // dialog stays open. Below 5, HomeActivity opens and the dialog is dismissed.
            when (WalletManager.instance.getCachedCash() >= 5) {
                true ->  {
                    val adPool = AdLoader.getInstance()
                    when (adPool.hasAd(2000)) {
                        true -> {
                            val adLoadListener = this@RewardDialogFragment.adLoadListener
                            adPool.requestAd(2000, callback = adLoadListener, scope = lifecycleScope)
                        }

                        false -> {
                            startActivity(Intent(requireContext(), HomeActivity::class.java).apply {
                                putExtra(EXTRA_ENTRANCE_TYPE, 1)
                            })
                        }
                    }

                }
                false -> {
                    startActivityFromFragment<HomeActivity>();
                    dismiss()
                }
            }
        }
    }

    /**
     * Registration runs inside runCatching; if it throws, onFailure repeats the same registration
     * once, and an exception from that second try is not caught.
     */
    override fun registerMonitor() {

        runCatching {

            LogManager.registry.log(isVisible.toString())

            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver, IntentFilter().apply {
                addAction(StringDecoder.decode("", ""))
            })

        }.onSuccess {

        }.onFailure {

            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver, IntentFilter().apply {
                addAction(StringDecoder.decode("", ""))
            })

        }.getOrNull()
    }

    /**
     * Same registration as registerMonitor but logs isResumed instead of isVisible; init calls it
     * when slot 1020 has an ad.
     */
    override fun touchMonitor() {

        runCatching {

            LogManager.registry.log(isResumed.toString())

            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver, IntentFilter().apply {
                addAction(StringDecoder.decode("", ""))
            })

        }.onSuccess {

        }.onFailure {

            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver, IntentFilter().apply {
                addAction(StringDecoder.decode("", ""))
            })

        }.getOrNull()

    }

    override fun onStart() {
        super.onStart()

        // Light status bar icons and a layout that extends behind the navigation bar; the post
        // queues one CountdownTimer run, which does nothing unless the fragment is RESUMED when it
        // runs.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.or(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        activity?.window?.decorView?.post(countdownTimer)

    }

    override fun onResume() {
        super.onResume()

        // Removes any queued run, including one from onStart that has not run yet, then posts a
        // fresh one, so at most one run is pending.
        countdownTimer.resume()
    }

    override fun onPause() {
        super.onPause()

        // Drops a queued run so nothing is redrawn while paused; a coroutine the timer has already
        // launched keeps running.
        countdownTimer.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LocalBroadcastManager keys registrations by receiver, so this one call removes every
        // filter added by registerMonitor and touchMonitor.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * 计时器，用于更新进度显示和控制💰动画
     */
    class CountdownTimer(
        // 所属弹窗
        private val fragment: RewardDialogFragment
    ) : Runnable {
        /**
         * Each post runs once and does not repost itself, so redraws happen only when onStart,
         * onResume or updateProgress post it.
         */
        override fun run() {

            if (!fragment.isAdded) return
            val lifecycle = fragment.lifecycle.currentState
            if (lifecycle == Lifecycle.State.RESUMED) {
                fragment.lifecycleScope.launch {
                    delay(100)
                    val count = WalletManager.instance.cachedCash
                    // Progress is cached cash as a percent of 5 with integer division: 3 gives 60
                    // and 4 gives 80.
                    fragment.binding.progressBar.progress = count * 100 / 5
                    fragment.binding.progressText.text =
                        fragment.getString(AppResources.string.reward_progress, count, 5)
                    fragment.binding.tipText.text =
                        fragment.getString(AppResources.string.reward_tip, 5)
                    // 今日任务已全部完成时禁用按钮并停止动画
                    if (TaskManagerImpl.getInstance().nextResetTime()
                        == startOfDay(ServerClock.instance.now()) + 86400000
                    ) {
                        // When the next reset time equals the start of today plus 86,400,000 ms,
                        // which is the start of the next day, the button is disabled and the pulse
                        // ended; any other reset time enables the button and starts the pulse.
                        fragment.binding.actionImg.setImageResource(AppResources.drawable.btn_reward_disabled)
                        fragment.binding.actionImg.isEnabled = false
                        fragment.bounceAnimator.end()
                    } else {
                        fragment.binding.actionImg.setImageResource(AppResources.drawable.btn_reward)
                        fragment.binding.actionImg.isEnabled = true
                        fragment.bounceAnimator.start()
                    }
                }
            }
        }

        /**
         * Reaches the decor view only while the fragment is added, since activity can be null
         * otherwise.
         */
        fun pause() {
            if (fragment.isAdded) {
                fragment.activity?.window?.decorView?.removeCallbacks(this)
            }
        }
       
        fun resume() {
            if (fragment.isAdded) {
                fragment.activity?.window?.decorView?.removeCallbacks(this)
                fragment.activity?.window?.decorView?.post(this)
            }
        }
    }

    /**
     * 广告显示的回调
     */
    private class ShowListener(
        private val fragment: RewardDialogFragment
    ) : AdCallback {

        /**
         * requestHostSheetOne runs before the ad is shown, and the ad goes into adContainer only
         * while the fragment still has an activity.
         */
        override fun onAdLoaded(adFlyweight: AdInstance) {
            fragment.requestHostSheetOne()
            if (fragment.activity != null) {
                adFlyweight.show2(fragment.requireActivity(), fragment.binding.adContainer,AdBaseProvider(fragment))
            }
        }

        /**
         * A failure is logged and requestHostSheetOne is called; no retry is made.
         */
        override fun onAdFailed() {
            AdErrorLogger.logError("", "", AppEnv)
            fragment.requestHostSheetOne()
        }

        private class AdBaseProvider(
            private val fragment: RewardDialogFragment
        ): AdStatusListener {

            /**
             * Shown and clicked events are ignored; only errors and reports cause any action.
             */
            override fun onAdShown() {  }

            override fun onAdClicked() {  }

            override fun onAdError(adError: AppError) {
                AdErrorLogger.logError("", "", AppEnv)
            }

            /**
             * The report is what grants the reward: after checking params it updates the host,
             * shows a hint, submits an AdEvent built from the reported fields to TaskManagerImpl,
             * and schedules a new AdRewardFragment on the EventBus with zero delay. requestId goes
             * only to checkParams, not into the AdEvent.
             */
            override fun onAdReported(
                uuid: String, slotId: Int, platformId: Int, adId: String,
                price: Long, adActivityTime: Long, requestId: String
            ) {
                ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                fragment.requestHostSheetOne()
                fragment.showHostHint(text = StringDecoder.decode("", ""))
                // 提交广告任务事件
                TaskManagerImpl.getInstance().runTaskAt(StringDecoder.decode("", ""), AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
                // 立即调度奖励任务
                val task = AdRewardFragment()
                val eventBus = ServiceRegistry.instance.get(EventBus::class.java)
                val name = AdRewardFragment::class.java.name
                eventBus.schedule(name, task, 0L)
            }
        }
    }

    /**
     * 实现手动点击展示广告
     */
    private class AdLoadListener(
        private val fragment: RewardDialogFragment
    ) : AdCallback {
        /**
         * Unlike ShowListener there is no activity check, so requireActivity needs the fragment to
         * still be attached when the load completes.
         */
        override fun onAdLoaded(adFlyweight: AdInstance) {
            fragment.requestHostSheetOne()
            adFlyweight.show2(fragment.requireActivity(), fragment.binding.adContainer, AdBaseProvider5(fragment))
        }

        override fun onAdFailed() {
            AdErrorLogger.logError("", "", AppEnv)
            fragment.requestHostSheetOne()

        }

        private class AdBaseProvider5(
            private val fragment: RewardDialogFragment
        ) : AdStatusListener {

            override fun onAdShown() {
  
            }

            override fun onAdClicked() {
  
            }

            override fun onAdError(adError: AppError) {
                AdErrorLogger.logError("", "", AppEnv)
            }

            /**
             * Same reporting steps as ShowListener's AdBaseProvider: check params, update the
             * host, show a hint, submit the AdEvent and schedule AdRewardFragment.
             */
            override fun onAdReported(
                uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long,
                requestId: String
            ) {
                ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                fragment.requestHostSheetOne()
                fragment.showHostHint(StringDecoder.decode("", ""))
                // 提交广告任务事件
                TaskManagerImpl.getInstance().runTaskAt(StringDecoder.decode("", ""), AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
                // 立即调度奖励任务
                val task = AdRewardFragment()
                val eventBus = ServiceRegistry.instance.get(EventBus::class.java)
                val name = AdRewardFragment::class.java.name
                eventBus.schedule(name, task, 0L)
            }
        }
    }

    private class DismissDialogListener(
        // 对话框实例，用于操作和管理对话框的显示逻辑
        private val fragment: RewardDialogFragment
    ): ActivityConfigurer {
        /**
         * The activity argument is not used; any call dismisses this dialog with state loss
         * allowed.
         */
        override fun configure(activity: FragmentActivity) {
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * 钱包板块点击回调
     */
    private class WalletItemListener(
        private val fragment: RewardDialogFragment
    ) : WalletItemCallback {
        /**
         * Withdrawal needs all three conditions: cashFlow at least firstConfig.coin, remain above
         * 0 and canWithdraw true; a null config or field makes the condition false. For example,
         * coin 10 with cashFlow 12, remain 1 and canWithdraw true starts the withdrawal, while
         * remain 0 shows WalletRewardDialog for the selected item.
         */
        override fun onWalletItem(walletItemData: WalletItem?) {
            // 满足提现条件时走提现流程，否则显示钱包奖励弹窗
            when (WalletManager.instance.firstConfig?.coin?.let { WalletManager.cashFlow.value >= it } == true
                    && WalletManager.instance.firstConfig?.remain?.let { it > 0 } == true
                    && WalletManager.instance.firstConfig?.additional?.canWithdraw == true) {
                true -> fragment.startWithdraw()
                false -> WalletRewardDialog.LAUNCHER.show(fragment.childFragmentManager, fragment.adapter.items[fragment.adapter.selectedPosition])
            }

        }
    }

    // the list's items changed or one was picked: redraw the selection
    override fun onItemWithdrawn(withdrawItemData: ItemEntity) = adapter.notifyDataSetChanged()

    /**
     * Reposts CountdownTimer, so the progress and button state are redrawn on the next run that
     * finds the fragment RESUMED.
     */
    fun updateProgress() = countdownTimer.resume()

    // withdraws the selected item
    fun startWithdraw() = WalletManager.requestWithdraw(adapter.items[adapter.selectedPosition], null)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = AppReward.inflate(inflater, container, false)

    override fun getScreenName(): String = StringDecoder.decode("", "")

    companion object {
        const val EXTRA_ENTRANCE_TYPE = "entrance_type"

        // Puts isNovice, false by default, into the fragment arguments under a decoded key.
        fun create(isNovice: Boolean = false) = RewardDialogFragment().apply {
            arguments = Bundle().apply { putBoolean(StringDecoder.decode("", ""), isNovice) }
        }

        // its view binding and list adapter, for the listeners and collectors outside this file
        fun bindingOf(fragment: RewardDialogFragment) = fragment.binding
        fun adapterOf(fragment: RewardDialogFragment) = fragment.adapter
    }
}

// the time the daily tasks reset next
private fun TaskManagerImpl.nextResetTime() = getZeroTime()
