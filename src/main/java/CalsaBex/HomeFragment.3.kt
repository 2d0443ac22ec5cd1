/*
 * Drives the home tab of a coin and cash reward screen: a function list, floating coins, a pulsing
 * VIP button, balance and withdraw-progress displays, and dialogs or ads opened on taps. initViews
 * wires everything in a fixed order: header margins, list, click listeners, bus and flow
 * observers, animations, then a sticky-broadcast read and receiver registration. The coin view's
 * tag holds the raw coin count last shown, and event-bus observers and a wallet-flow collector
 * both read and rewrite it. The cash block is drawn against a fixed target of 5 at setup and again
 * on two reward events, and onResume picks which of viewA, viewB or viewC is visible from
 * task-manager state.
 */
package CalsaBex

import ad.flyweight.AdInstance
import ad.flyweight.NoOpAdListener
import ads.load.AdCallback
import ads.load.AdLoader
import ads.view.AdContainerView
import ads.view.BaseAdFragment
import ads.view.FunctionSheetFragment as CoinGainDialog
import ads.view.FunctionAdapter
import ads.view.FunctionItem
import ads.view.OnFunctionClickListener
import ads.view.ResourceIds
import app.binding.HomeTabBinding as HomeBinding
import app.dialog.base.AppResources
import app.dialog.base.NamedFunction as FunctionItemEvent
import app.dialog.base.GridSpacingItemDecoration
import app.dialog.base.RewardDialogs
import app.ads3.AdLoadingDialog
import app.ads3.CoinRewardDialog
import app.helper.ActivityHelper
import app.util2.ToastStyle
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util2.startOfDay
import BelviTo.ScaledTextSpan
import app.reward.Coin
import app.marker2.Placeholder
import app.reward.WalletManager
import app.battery3.BatteryStatusReceiver
import app.battery3.IntentHandler
import eventbus.EventBus
import eventbus.ServiceLocator
import app.reward.task.TaskManagerImpl
import app.protocol.TimeHelper
import task.reward.TaskPositionReward
import task.reward.TaskRewardAmount
import task.reward.TaskRewardReporter
import events.ConnectionState
import effects.EventTracker
import CyroLix.AnalyticsTracker
import app.util3.StringDecoder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util2.ToastUtil

/**
 * Takes list taps through onFunctionSelected as an OnFunctionClickListener and receiver intents
 * through handle as an IntentHandler.
 */
class HomeFragment : BaseAdFragment<HomeBinding>(), OnFunctionClickListener, IntentHandler {

    // 上次弹出加速弹窗的时间（elapsedRealtime）
    private var lastPopupTime: Long = 0

    // 引入 ViewModel
    val viewModel: TaskGoldViewModel by viewModels()

    /**
     * Created on first access in setupList and given this fragment as its click listener.
     */
    val adapter by lazy { FunctionAdapter(requireContext(), this) }
    /**
     * Built lazily with this fragment as its IntentHandler; lazy keeps one instance, which the
     * unregister in onDestroy needs because it must match the one registered in initViews.
     */
    val stateReceiver by lazy { BatteryStatusReceiver(this) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeBinding {
        // attachToRoot is false so the fragment, not the inflater, attaches the root view to the
        // container.
        val home=HomeBinding.inflate(inflater, container, false)
        return home
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    // 点击回调
    override fun onFunctionSelected(funcAlias: String) {
        // Maps each known alias to an analytics event name; the first matching branch wins, and an
        // unmatched alias yields an empty string, which skips the click log but still posts the
        // bus event below.
        val eventName = when (funcAlias) {
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            else -> ""
        }
        if (eventName.isNotEmpty()) AnalyticsTracker.logClick(eventName)

        // 通过 EventBus 发送点击事件
        val event = FunctionItemEvent(funcAlias)
        // Posted under the event class's name, the same key form the observeEvent calls in
        // setupObservers subscribe with, so any subscriber to FunctionItemEvent receives the
        // alias.
        ServiceLocator.get(EventBus::class.java)
            .post(FunctionItemEvent::class.java.name, event, 0L)
    }

    override fun initViews() {
        super.initViews()

        // 顶部留出状态栏高度
        val headerParams = binding.headerLayout.layoutParams as ConstraintLayout.LayoutParams
        // getDimension returns pixels as a Float; the status bar height is added and the sum
        // truncated, e.g. 12.5 plus 63 gives 75.5 and a top margin of 75.
        val statusBarHeight = ActivityHelper.getStatusBarHeight(requireContext())
        headerParams.setMargins(
            0,
            (resources.getDimension(AppResources.dimen.header_margin_top) + statusBarHeight).toInt(),
            0,
            0
        )
        val panelParams = binding.panelLayout.layoutParams as ConstraintLayout.LayoutParams
        // Reads the status bar height again for the panel so it gets the same offset below the bar
        // as the header.
        val panelStatusBarHeight = ActivityHelper.getStatusBarHeight(requireContext())
        panelParams.setMargins(
            0,
            (resources.getDimension(AppResources.dimen.panel_margin_top) + panelStatusBarHeight).toInt(),
            0,
            0
        )

        // Runs setup in order: adapter and data, click listeners, bus and flow observers, then the
        // floating-coin and VIP animations.
        setupList()
        setupListeners()
        setupObservers()
        setupAnimations()

        // 读取粘性广播的当前状态
        val filter = IntentFilter(StringDecoder.decode("", ""))
        // Registering a null receiver only returns the latest sticky broadcast matching the
        // filter, without subscribing; live updates come from stateReceiver registered below and
        // reach the ViewModel through handle.
        val stickyIntent = requireContext().registerReceiver(null, filter)
        viewModel.updateFromIntent(stickyIntent!!)

        // Fills the wave view to 100 and keeps it animating; nothing else in this class changes
        // it.
        binding.waveView.setProgressValue(100.0f)
        binding.waveView.setAnimating(true)

        val tip = SpannableString(getString(ResourceIds.string.home_tip))
        // Colors from two characters past the first occurrence of the marker to the end, e.g. a
        // marker at index 4 gives a span from 6 to the end.
        tip.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
            tip.indexOf(StringDecoder.decode("", "")) + 2,
            tip.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tipText.text = tip

        val notice = SpannableString(getString(ResourceIds.string.home_notice))
        // Colors four characters from the first occurrence of the marker, e.g. indices 10 to 13
        // for a marker at 10, since the end index is exclusive.
        notice.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
            notice.indexOf(StringDecoder.decode("", "")),
            notice.indexOf(StringDecoder.decode("", "")) + 4,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.noticeText.text = notice

        // Registered on the activity, so onDestroy must unregister it from requireActivity() too.
        requireActivity().registerReceiver(stateReceiver, stateReceiver.getFilter())

    }

    /**
     * Branches on the inherited extra value to open a simple reward dialog, load an ad into the
     * page, or show the ad-loading dialog with a countdown; a value matching none of them does
     * nothing.
     */
    override fun onNoExtra() {
        when (extra) {

            StringDecoder.decode("", "") -> {
                RewardDialogs.createSimpleDialog()
                    .show(childFragmentManager, StringDecoder.decode("", ""))

            }
            StringDecoder.decode("", "") -> {
                // 加个 Loading 状态，防止用户疯狂点击排队
                hideHint()
                // Requests ad id 2001 on lifecycleScope; the hint hidden just above is restored on
                // both success and failure, so every path makes it visible again.
                AdLoader.getInstance().loadAd(
                    2001,
                    callback = object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdInstance) {
                            restoreHint()

                            // 开始展示广告
                            val currentActivity=requireActivity()
                            val container = binding.adContainer
                            // Shows the loaded ad inside binding.adContainer; onAdShown is left
                            // empty, so nothing follows the display.
                            adFlyweight.show(currentActivity, container, object : NoOpAdListener() {
                                override fun onAdShown() {
                                }
                            })

                        }

                        override fun onAdFailed() {
                            restoreHint()
                            // Failure also shows a default-style toast, unlike onAdClick, which
                            // fails without one.
                            ToastUtil.show("", "", ToastStyle.DEFAULT)
                        }
                    },
                    scope = lifecycleScope
                )

            }
            StringDecoder.decode("", "") -> {
                // Shown on the activity's fragment manager with needCountDown true; the connection
                // observer opens the same dialog with needCountDown false.
                AdLoadingDialog.create(
                    isCrash = false,
                    needCountDown = true,
                ).show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }

    private fun setupList() {
        binding.recyclerView.adapter = adapter
        // 装饰器
        val spacing = resources.getDimension(AppResources.dimen.list_item_spacing).toInt()
        // addItemDecoration appends, so calling setupList again would stack another decoration and
        // double the gap.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(1, spacing)
        )

        // Replaces the adapter data with six fixed items, each with a decoded alias, icon,
        // background, two decoded texts and a parsed color; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse, so every decoded color must be a valid
        // color string.
        adapter.setData(
            mutableListOf(
                FunctionItem(
                    StringDecoder.decode("", ""),
                    ResourceIds.drawable.ic_func_1,
                    ResourceIds.drawable.bg_func_1,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    ResourceIds.drawable.ic_func_2,
                    ResourceIds.drawable.bg_func_2,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    ResourceIds.drawable.ic_func_3,
                    0,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    ResourceIds.drawable.ic_func_4,
                    ResourceIds.drawable.bg_func_1,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    ResourceIds.drawable.ic_func_5,
                    ResourceIds.drawable.bg_func_2,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                ),
                FunctionItem(
                    StringDecoder.decode("", ""),
                    ResourceIds.drawable.ic_func_6,
                    ResourceIds.drawable.bg_func_2,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    Color.parseColor(StringDecoder.decode("", ""))
                )
            )
        )
    }

    /**
     * Binds each header button to its handler; countText, which also shows the withdraw status,
     * opens onRewardClick.
     */
    private fun setupListeners() {
        binding.btnGuide.setOnClickListener { onMemoryCleanClick(it) }
        binding.btnNotification.setOnClickListener { onNotificationSettingsClick(it) }
        binding.btnHelp.setOnClickListener { onHelpClick(it) }

        // 四个漂浮金币共用一个点击事件
        val coinListener = View.OnClickListener { onUpgradeClick(it) }
        binding.floatCoin1.container.setOnClickListener(coinListener)
        binding.floatCoin2.container.setOnClickListener(coinListener)
        binding.floatCoin3.container.setOnClickListener(coinListener)
        binding.floatCoin4.container.setOnClickListener(coinListener)

        binding.btnVip.setOnClickListener { onVipClick(it) }
        binding.countText.setOnClickListener { onRewardClick(it) }
        binding.btnAbout.setOnClickListener { onAboutClick(it) }
        binding.btnTask.setOnClickListener { onTaskClick(it) }
        binding.btnAd.setOnClickListener { onAdClick(it) }
    }

    private fun setupObservers() {
        // STARTED is the minimum state for the Placeholder, TaskRewardAmount, Coin and
        // TaskPositionReward observers; only the connection observer asks for RESUMED.
        val state = Lifecycle.State.STARTED

        // 金币变化：播放音效、弹窗并滚动显示新数值
        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            Placeholder::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false
        ) { _: Placeholder ->
            val oldVal = binding.coinView.tag
            // Sound, dialog and animation run only when the wallet value differs from the tag, and
            // the tag is then updated so a repeat event with no change is ignored; the Coin
            // observer and wallet collector also rewrite the tag, so if one of them runs first
            // this comparison finds the values equal.
            if (oldVal != WalletManager.coinFlow.value) {
                EventTracker.playSound(AppResources.raw.coin_sound)
                val dialog = CoinGainDialog()
                dialog.show(childFragmentManager, StringDecoder.decode("", ""))
                // Both ends divide raw coins by the coin rate, e.g. tag 1500, new value 2000 and
                // rate 1000 animate from 1.5 to 2.0; the cast needs the tag to hold an Int.
                val from = (binding.coinView.tag as Int).toFloat() / TaskManagerImpl.getConfig().getCoinRate()
                val to = WalletManager.coinFlow.value.toFloat() / TaskManagerImpl.getConfig().getCoinRate()
                val coinView = binding.coinView
                // 700 ms with an accelerating curve, so the number climbs slowly and then faster.
                val animator = ValueAnimator.ofFloat(from, to).setDuration(700L)
                val format = StringDecoder.decode("", "") + StringDecoder.decode("", "")
                animator.interpolator = AccelerateInterpolator()
                animator.addUpdateListener { // 动画移动的变化值
                    // Each frame formats the current float with the decoded format string.
                    coinView.text = String.format(format, it.animatedValue)
                }
                animator.start()
                // Updated right after start rather than at animation end, so a second event during
                // the 700 ms compares against the new value.
                binding.coinView.tag = WalletManager.coinFlow.value // 修改 tag里面的值
            }
        }

        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            TaskRewardAmount::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskRewardAmount ->
            if (TaskManagerImpl.getZeroTime()
                != TimeHelper.getCurrentServerTime().startOfDay() + 86400000
            ) {
                // When the task manager's zero time differs from the start of the next day
                // (startOfDay plus 86400000 ms) only viewA is shown, otherwise only viewB; viewC
                // is hidden in both cases and is shown only from onResume.
                binding.viewC.setGoneIfPresent()
                binding.viewB.setGoneIfPresent()
                binding.viewA.setVisibleIfPresent()
            } else {
                binding.viewC.setGoneIfPresent()
                binding.viewB.setVisibleIfPresent()
                binding.viewA.setGoneIfPresent()
            }
            // Cash is read from the wallet cache on each event; the event payload itself is
            // ignored.
            val currentCash = WalletManager.getCachedCash()
            // 进度条算法
            binding.progressBar.setProgress(currentCash * 100 / 5)
            // The scaled span starts at index 1, leaving the first character unstyled, and runs up
            // to a marker; the color span covers exactly one character at another marker.
            val format = SpannableString(getString(ResourceIds.string.withdraw_target, 5))
            format.setSpan(
                ScaledTextSpan(1.3f, Color.parseColor(StringDecoder.decode("", ""))),
                1,
                format.indexOf(StringDecoder.decode("", "")),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            format.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                format.indexOf(StringDecoder.decode("", "")),
                format.indexOf(StringDecoder.decode("", "")) + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.progressText.text = format
            // The format receives current cash and the target 5; the enlarged span runs from the
            // start of the text up to the marker.
            val countFormat = SpannableString(
                getString(AppResources.string.withdraw_progress_format, currentCash, 5)
            )
            countFormat.setSpan(
                ScaledTextSpan(1.33f, Color.parseColor(StringDecoder.decode("", ""))),
                0,
                countFormat.indexOf(StringDecoder.decode("", "")),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.cashCountText.text = countFormat
            // 状态文字
            binding.countText.text = if (currentCash >= 5) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        }

        // A Coin event resets tag and text straight to the wallet value with no dialog or
        // animation, so a later Placeholder event compares against this value.
        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            Coin::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false
        ) { _: Coin ->
            binding.coinView.tag = WalletManager.coinFlow.value
            // Raw coins divided by the coin rate and printed with Float.toString, e.g. 2500 at
            // rate 1000 shows 2.5.
            binding.coinView.text = (WalletManager.coinFlow.value.toFloat()
                    / TaskManagerImpl.getConfig().getCoinRate()).toString()
        }

        // 网络状态变化时，最多每 60 秒弹一次
        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            ConnectionState::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { connection: ConnectionState ->
            if (connection.connected) {
                // elapsedRealtime counts from boot and ignores wall-clock changes; lastPopupTime
                // starts at 0, so once the device has been up over 60 s the first connected event
                // pops up, and after a popup at 100000 ms an event at 130000 is skipped while one
                // at 170000 shows the dialog and moves lastPopupTime to 170000.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (elapsedRealtime - lastPopupTime > 60000L) {
                    lastPopupTime = elapsedRealtime
                    // Disconnected events neither pop up nor touch the timer.
                    AdLoadingDialog.create(
                        isCrash = false,
                        needCountDown = false,
                    ).show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
        }

        // Seeds tag and text synchronously before the collectors below start, so the Placeholder
        // observer has a tag to compare against and cast.
        binding.coinView.tag = WalletManager.coinFlow.value
        binding.coinView.text = (WalletManager.coinFlow.value.toFloat()
                / TaskManagerImpl.getConfig().getCoinRate()).toString()

        // Collects while the lifecycle is at least CREATED; each emission redraws the coin view
        // without sound or animation, and this flow is the same pendingFlow that coinFlow reads.
        lifecycleScope.launchWhenCreated {
            WalletManager.walletEvents.collect {
                binding.coinView.tag = WalletManager.coinFlow.value
                binding.coinView.text = (WalletManager.coinFlow.value.toFloat()
                        / TaskManagerImpl.getConfig().getCoinRate()).toString()
            }
        }
        // Runs once, the first time the fragment reaches RESUMED; later resumes do not repeat it.
        lifecycleScope.launchWhenResumed {
            adapter.notifyDataSetChanged()
        }

        // Each collector suspends while the fragment is below RESUMED and continues on the next
        // resume; values are shown via toString.
        lifecycleScope.launchWhenResumed {
            viewModel.finished.collect {
                binding.rewardView.text = it.toString()
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.reward.collect {
                binding.remoteView.text = it.toString()
            }
        }

        // Initial cash block, matching the TaskRewardAmount and TaskPositionReward observers, so a
        // layout change here needs those copies changed too; progress is cash * 100 / 5, so cash 3
        // gives 60, 5 gives 100 and more than 5 gives over 100.
        val currentCash = WalletManager.getCachedCash()
        binding.progressBar.setProgress(currentCash * 100 / 5)
        val format = SpannableString(getString(ResourceIds.string.withdraw_target, 5))
        // 处理混排字体效果
        format.setSpan(
            ScaledTextSpan(1.3f, Color.parseColor(StringDecoder.decode("", ""))),
            1,
            format.indexOf(StringDecoder.decode("", "")),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        format.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
            format.indexOf(StringDecoder.decode("", "")),
            format.indexOf(StringDecoder.decode("", "")) + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.progressText.text = format
        // The spans start at length - 2, so bonus_hint needs at least two characters; a shorter
        // string gives a negative start and setSpan throws.
        val bonus = SpannableString(getString(ResourceIds.string.bonus_hint))
        // 最后两个字符放大并着色
        bonus.setSpan(
            ScaledTextSpan(1.3f, Color.parseColor(StringDecoder.decode("", ""))),
            bonus.length - 2,
            bonus.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        bonus.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
            bonus.length - 2,
            bonus.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.bonusText.text = bonus
        val countFormat = SpannableString(
            getString(AppResources.string.withdraw_progress_format, currentCash, 5)
        )
        countFormat.setSpan(
            ScaledTextSpan(1.33f, Color.parseColor(StringDecoder.decode("", ""))),
            0,
            countFormat.indexOf(StringDecoder.decode("", "")),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.cashCountText.text = countFormat
        // The label switches at 5, the same threshold onRewardClick checks.
        binding.countText.text = if (currentCash >= 5) StringDecoder.decode("", "") else StringDecoder.decode("", "")

        // Redraws only the cash block; unlike the TaskRewardAmount observer it leaves viewA, viewB
        // and viewC untouched.
        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            TaskPositionReward::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskPositionReward ->
            val cash = WalletManager.getCachedCash()
            binding.progressBar.setProgress(cash * 100 / 5)
            val target = SpannableString(getString(ResourceIds.string.withdraw_target, 5))
            target.setSpan(
                ScaledTextSpan(1.3f, Color.parseColor(StringDecoder.decode("", ""))),
                1,
                target.indexOf(StringDecoder.decode("", "")),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            target.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                target.indexOf(StringDecoder.decode("", "")),
                target.indexOf(StringDecoder.decode("", "")) + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.progressText.text = target
            val count = SpannableString(
                getString(AppResources.string.withdraw_progress_format, cash, 5)
            )
            count.setSpan(
                ScaledTextSpan(1.33f, Color.parseColor(StringDecoder.decode("", ""))),
                0,
                count.indexOf(StringDecoder.decode("", "")),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.cashCountText.text = count
            binding.countText.text = if (cash >= 5) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        }
    }

    private fun setupAnimations() {
        // Gives the coins different start scales of 0.8, 1.0, 1.0 and 0.9; floatCoin3 keeps the
        // amount text from its layout.
        val coin1 = binding.floatCoin1
        coin1.container.scaleX = 0.8f
        coin1.container.scaleY = 0.8f
        coin1.amountText.text = StringDecoder.decode("", "")
        val coin2 = binding.floatCoin2
        coin2.container.scaleX = 1.0f
        coin2.container.scaleY = 1.0f
        coin2.amountText.text = StringDecoder.decode("", "")
        val coin3 = binding.floatCoin3
        coin3.container.scaleX = 1.0f
        coin3.container.scaleY = 1.0f
        val coin4 = binding.floatCoin4
        coin4.container.scaleX = 0.9f
        coin4.container.scaleY = 0.9f
        coin4.amountText.text = StringDecoder.decode("", "")

        // 漂浮金币来回移动
        ObjectAnimator.ofFloat(
            binding.floatCoin1.container,
            StringDecoder.decode("", ""),
            -resources.getDimension(AppResources.dimen.coin_float_start_1),
            resources.getDimension(AppResources.dimen.list_item_spacing)
        ).apply {
            // REVERSE with INFINITE swings each coin back and forth forever; with periods of 3200,
            // 3400, 3100 and 3200 ms only floatCoin1 and floatCoin4 stay in step.
            duration = 3200L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        ObjectAnimator.ofFloat(
            binding.floatCoin2.container,
            StringDecoder.decode("", ""),
            resources.getDimension(AppResources.dimen.coin_float_start_2),
            -resources.getDimension(AppResources.dimen.coin_float_end_2)
        ).apply {
            duration = 3400L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        ObjectAnimator.ofFloat(
            binding.floatCoin3.container,
            StringDecoder.decode("", ""),
            0.0f,
            resources.getDimension(AppResources.dimen.coin_float_end_3)
        ).apply {
            duration = 3100L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            // startDelay only delays the first run; repeats start without it.
            startDelay = 100L
            start()
        }
        ObjectAnimator.ofFloat(
            binding.floatCoin4.container,
            StringDecoder.decode("", ""),
            0.0f,
            resources.getDimension(AppResources.dimen.coin_float_end_4)
        ).apply {
            duration = 3200L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }

        // VIP 按钮：放大后弹回，循环往复
        val pulseUp = ValueAnimator.ofFloat(1.0f, 1.1f)
        // pulseUp grows to 1.1 in 300 ms and its end starts pulseDown, which falls back to 1.0 in
        // 500 ms with a bounce; pulseDown's end restarts pulseUp, giving an 800 ms loop.
        pulseUp.duration = 300L
        pulseUp.interpolator = LinearInterpolator()
        pulseUp.addUpdateListener { animator ->
            val scale = animator.animatedValue as Float
            binding.btnVip.scaleX = scale
            binding.btnVip.scaleY = scale
        }
        val pulseDown = ValueAnimator.ofFloat(1.1f, 1.0f)
        pulseDown.duration = 500L
        pulseDown.interpolator = BounceInterpolator()
        pulseDown.addUpdateListener { animator ->
            val scale = animator.animatedValue as Float
            binding.btnVip.scaleX = scale
            binding.btnVip.scaleY = scale
        }
        pulseDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The restart goes through lifecycleScope, so once the lifecycle is destroyed and
                // the scope cancelled the loop stops here.
                lifecycleScope.launch {
                    pulseUp.start()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        pulseUp.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Started directly; only pulseDown's restart step can end the loop.
                pulseDown.start()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        // Starts the first pulse after both listeners are attached, so the chain continues from
        // the first end.
        lifecycleScope.launch {
            pulseUp.start()
        }
    }

    private fun onMemoryCleanClick(v: View) {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        val dialog = RewardDialogs.createDefaultDialog()
        dialog.setOnDismissListener {
            dialog.dismiss()
        }
        // Shown on the child fragment manager, tying it to this fragment, while the coin reward
        // dialogs use the activity's.
        dialog.show(childFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Handles all four floating coins; opens the coin reward dialog on the activity's fragment
     * manager like onVipClick, each with its own decoded argument.
     */
    private fun onUpgradeClick(v: View) {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        CoinRewardDialog.newInstance(StringDecoder.decode("", ""))
            .show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Checks cached cash against the same 5 threshold as the countText label; under 5 it opens the
     * task dialog.
     */
    private fun onRewardClick(v: View) {
        val realBalance = WalletManager.getCachedCash()
        if (realBalance >= 5) {
            GlobalScope.launch { }
        } else {
            RewardDialogs.createTaskDialog(StringDecoder.decode("", ""))
                .show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    private fun onAboutClick(v: View) {
        RewardDialogs.createSimpleDialog().show(childFragmentManager, StringDecoder.decode("", ""))
    }
    private fun onVipClick(v: View) {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        CoinRewardDialog.newInstance(StringDecoder.decode("", ""))
            .show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }
    private fun onHelpClick(v: View) {
        RewardDialogs.createNoviceDialog().show(childFragmentManager, StringDecoder.decode("", ""))
    }
    private fun onTaskClick(v: View) {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        handleNavigation()
    }
    private fun onNotificationSettingsClick(v: View) {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        // The action is the package name plus a decoded suffix; startActivity throws
        // ActivityNotFoundException when no activity resolves it.
        val intent = Intent().apply { action = requireActivity().packageName + StringDecoder.decode("", "") }
        startActivity(intent)
    }
    /**
     * Waits until the fragment is resumed, then dims the screen at alpha 150 and highlights
     * btnGuide with corner 20 and padding 10; its one component is an empty View anchored below
     * the target and centered.
     */
    fun showGuide(){
        lifecycleScope.launchWhenResumed {
            GuideBuilder()
                .setTargetView(binding.btnGuide)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {
                    }

                    override fun onDismiss() {
                    }
                })
                .addComponent(object : Component {
                    override fun getView(inflater: LayoutInflater): View = View(inflater.context)

                    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

                    override fun getFitPosition(): Int = Component.FIT_CENTER

                    override fun getXOffset(): Int = 0

                    override fun getYOffset(): Int = 0
                })
                .createGuide()
                .show(requireActivity())
        }

    }

    /**
     * Same flow as the second onNoExtra branch but with ad id 2000 and no toast on failure; both
     * callbacks restore the hint.
     */
    private fun onAdClick(v: View) {
        hideHint()
        AdLoader.getInstance().loadAd(
            2000,
            callback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    restoreHint()
                    adFlyweight.show(requireActivity(), binding.adContainer, object : NoOpAdListener() {
                        override fun onAdShown() {
                        }
                    })
                }

                override fun onAdFailed() {
                    restoreHint()
                }
            },
            scope = lifecycleScope
        )

    }
    // 收到后台消息，直接交给 ViewModel 处理数据
    override fun handle(intent: Intent) {
        // Shares updateFromIntent with the sticky read in initViews, so the first value and later
        // ones take the same path.
        viewModel.updateFromIntent(intent)
    }

    /**
     * Exposes binding.adView; the null-safe call in onPause covers a null result.
     */
    override val adHandler: AdContainerView? get() = binding.adView
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the same activity used for registration in initViews.
        requireActivity().unregisterReceiver(stateReceiver)
    }
    override fun onPause() {
        super.onPause()
        adHandler?.onPause()
    }
    // 恢复时更改状态栏，并按任务状态切换提示视图
    override fun onResume() {
        super.onResume()
        ActivityHelper.setFullscreen(requireActivity(), true)
        val taskManager=TaskManagerImpl
        // Counts every resume, not only the first.
        taskManager.incrementRunCount()
        // A ready task manager shows only viewC; otherwise the zero-time check picks viewA or
        // viewB as in the TaskRewardAmount observer.
        if (taskManager.isReady()){
            binding.viewC.setVisibleIfPresent()
            binding.viewB.setGoneIfPresent()
            binding.viewA.setGoneIfPresent()
        }else{
            val currentTime = TimeHelper.getCurrentServerTime()
            // 24 * 60 * 60 * 1000 is the same 86400000 ms, e.g. a startOfDay of 0 gives a compare
            // value of 86400000.
            val nextZeroTime = currentTime.startOfDay()+ 24 * 60 * 60 * 1000
            if(taskManager.getZeroTime()!=nextZeroTime){
                binding.viewC.setGoneIfPresent()
                binding.viewB.setGoneIfPresent()
                binding.viewA.setVisibleIfPresent()
            }else{
                binding.viewC.setGoneIfPresent()
                binding.viewB.setVisibleIfPresent()
                binding.viewA.setGoneIfPresent()
            }
        }


    }


}

// Forms of in-tree members as this page calls them.
private fun AdLoadingDialog.Companion.create(isCrash: Boolean, needCountDown: Boolean) =
    newInstance(isCrash, needCountDown)
/**
 * Shorthand for config, read wherever coins are divided by the rate.
 */
private fun TaskManagerImpl.getConfig() = config
/**
 * The coin rate is the reporter's getWeight() value and is the divisor for every coin display
 * here.
 */
private fun TaskRewardReporter.getCoinRate() = getWeight()
/**
 * coinFlow and walletEvents both resolve to pendingFlow, so the value the coin observers read and
 * the flow collected in setupObservers share one source.
 */
private val WalletManager.coinFlow get() = pendingFlow
private val WalletManager.walletEvents get() = pendingFlow
