/*
 * Hosts the main screen: a ViewPager2 of function pages driven by a TabLayout with custom tab
 * views, whose list comes from the view model's functions flow. Selecting a tab restyles it, may
 * show an ad panel chosen by the page title, and every other switch may show a full-screen ad when
 * ads are enabled and the user is not premium. NamedFunction events from the EventBus either jump
 * to a matching page or start another activity. A main-looper handler and a process-wide lifecycle
 * observer share wasStopped, timerScheduled and firstLaunch to run a five-second reward popup that
 * is cancelled if the app goes to the background. A runtime permission asked in initViews leads,
 * once granted, to starting ForegroundNotificationService.
 */
package neo.android.ctscroge.tjb.main

import ad.flyweight.AdInstance as AdFlyweight
import ads.load.AdCallback
import ads.load.AdLoader
import analytics.AnalyticsSink
import app.util2.AppContextHolder as AppHolder
import app.dialog.base.BaseDialogActivity
import app.dialog.base.NamedFunction
import app.calendar2.CalendarEventHelper
import databinding.ActivityMainBinding
import databinding.TabItemBinding
import app.util3.StringDecoder
import detail.DetailActivity
import drawer.DrawerItemListener
import drawer.DrawerManager
import eventbus.EventBus
import eventbus.ServiceLocator
import app.battery4.FunctionTag
import app.battery4.FunctionPagerAdapter as MainPagerAdapter
import app.battery4.FunctionListViewModel as MainViewModel
import app.battery4.RewardCoinDialog
import app.logging.LogManager as Logger
import manager.AdManager
import env.probe.AppPreferences
import reward.RewardHelper
import app.reward.RewardPopup
import notification.ForegroundNotificationService
import app.calendar3.CheckInActivity as SignInActivity
import app.helper.setStatusBarLight
import stepcounter.StepCounterActivity
import app.reward.task.TaskManagerImpl
import CyroLix.AnalyticsTracker
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent

import neo.android.ctscroge.tjb.R

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.web.WebHelper

/**
 * 应用主 Activity，通过底部 Tab 切换各功能页面。
 */
class MainActivity : BaseDialogActivity(), TabLayout.OnTabSelectedListener ,
    DrawerItemListener {

    /**
     * Set to true only when the app goes to the background while the popup timer is still pending.
     * scheduleStopTimer sets it back to false.
     */
    var wasStopped = false

    /**
     * Set to true on a process ON_START that comes after the first onResume, meaning the app came
     * back from the background.
     */
    var resumedFromBackground = false

    /**
     * Position of the last selected tab. onTabSelected uses it to look up the function, and
     * configureTab uses it to decide which tab starts styled as selected.
     */
    private var selectedTab = 0

    /**
     * Once true, scheduleStopTimer posts nothing more, so this class schedules the popup at most
     * once.
     */
    var timerScheduled = false

    /**
     * Counts the calls to onTabSelected, incremented at its end. Example: the calls made with 0
     * and 1 only preload an ad; the call made with 2 marks one as due; 3 preloads again; 4 marks
     * one as due.
     */
    private var tabSwitchCount = 0

    /**
     * Stays true until the first onResume, so the process ON_START seen at launch is not taken as
     * a return from the background.
     */
    var firstLaunch = true

    /**
     * Restyles the tab that is leaving to its unselected colours and icon.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { updateTabView(it, false, tab.position) }
    }

    /**
     * The view is inflated on first access. The synchronized lazy means it is inflated only once,
     * even if first read from more than one thread.
     */
    override val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity, so the function list survives configuration changes.
     */
    override val presenter: MainViewModel by viewModels()
    override val screenName: String
        get() = StringDecoder.decode("", "")

    /** 计时器，到时后显示奖励弹窗。
     */
    private class TimerHandler(looper: Looper) : Handler(looper) {

        // The class is nested rather than inner, so it holds no reference to the activity. This is
        // why the reward callback uses the application context from AppHolder instead of the
        // activity.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_HIDE_AD -> {
                    RewardPopup.Companion.showForTopActivity(
                        R.layout.layout_warm_toast,
                        0,
                        R.string.xjb_coin_read,
                        R.string.xjb_back_back_mina_success
                    ) {
                        RewardHelper.grantReward(
                            AppHolder.getInstance().context,
                            false,
                            0,
                            StringDecoder.decode("", ""),
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * activityRef lives here so other code can reach the current MainActivity without keeping it
     * alive.
     */
    companion object Companion {
        /**
         * The what code of the delayed popup message. scheduleStopTimer posts it, the ON_STOP
         * branch removes it, and TimerHandler acts on it.
         */
        const val MSG_HIDE_AD = 1

        /** 弱引用，避免 Activity 泄漏 */
        var activityRef: WeakReference<MainActivity>? = null

    }

    /**
     * Records that a full-screen ad is due. It stays true until the loader reports an ad is
     * available, so a due ad carries over to later tab switches.
     */
    private var pendingAd = false

    /**
     * Created on first use. onPause pauses it and onDestroy releases it.
     */
    private val adManager by lazy {
        AdManager()
    }

    /**
     * 选中 tab 时调用：更新 tab 样式，并按切换次数处理插屏广告。
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // For a null tab, selectedTab keeps its previous value and the lookup below uses that old
        // position.
        tab?.let {
            selectedTab = it.position
            updateTabView(it, true, tab.position)
        }
        // This assumes the function list already has an entry at this position; an index past its
        // end throws.
        val function =
            presenter.functions.value.get(selectedTab)
        // The page title picks which ad panel layout adManager shows. The first matching branch
        // wins, and a title matching none shows no panel.
        when (function.title) {
            StringDecoder.decode("", "") -> {
                adManager.show(
                    layoutResId = R.layout.panel_ad_7,
                    adContainerId = 0,
                )

            }

            StringDecoder.decode("", "") -> {
                adManager.show(
                    layoutResId = R.layout.panel_ad_12,
                    adContainerId = 0,
                )

            }

            StringDecoder.decode("", "") -> {
                adManager.show(
                    layoutResId = R.layout.panel_ad_8,
                    adContainerId = 0
                )

            }

        }
        AnalyticsSink.getInstance().flush()
        // The full-screen ad logic below runs only when ads are enabled and the user is not
        // premium. tabSwitchCount still counts every selection.
        if (AppPreferences.isAdsEnabled()) {

            AnalyticsSink.getInstance().flush()
            if (AppPreferences.isPremium()) {

            } else {
                // A non-zero even count marks an ad as due. Any other count only asks the loader
                // to prepare ad 1020, unless TaskManagerImpl reports it is ready.
                if (tabSwitchCount != 0 && tabSwitchCount % 2 == 0) {
                    // 每切换两次，准备显示插屏广告
                    pendingAd = true
                } else {
                    if (!TaskManagerImpl.instance.isReady()) {
                        // 提前加载插屏广告
                        AdLoader.getInstance()
                            .showAd(1020)
                    }

                }
                if (pendingAd) {
                    val loader = AdLoader.getInstance()
                    // The request is made only when an ad of this id is already available.
                    // pendingAd is cleared before the request, so a failed load does not retry
                    // until the next even count.
                    if (loader.hasAdWithSize(1020, 0, 0)) {
                        pendingAd = false
                        loader.requestAd(
                            1020,
                            callback = object : AdCallback {
                                override fun onAdLoaded(adInstance: AdFlyweight) {
                                    // The ad is shown over the activity's root view, so the layout
                                    // root must be a ConstraintLayout or this cast throws.
                                    adInstance.show2(
                                        this@MainActivity,
                                        binding.root as ConstraintLayout,
                                        null
                                    )
                                }

                                override fun onAdFailed() {
                                }
                            },
                            scope = lifecycleScope
                        )
                    }
                }
            }
        }

        tabSwitchCount++
    }

    override fun isTrackingEnabled(): Boolean = false

    /**
     * Runs the one-time setup in order: the permission prompt, status bar and tab styling, the
     * pager and mediator, collection of the function list, the EventBus subscription, then
     * activityRef and the process observer.
     */
    override fun initViews() {
        AnalyticsSink.getInstance().flush()
        if (AppPreferences.isAdsEnabled()) {

            AnalyticsSink.getInstance().flush()
            if (AppPreferences.isPremium()) {

            } else {
                AnalyticsSink.getInstance().flush()
                // The prompt is skipped once AppPreferences records it was asked, and it only
                // applies from Android 13 on. Request code 111 is the one
                // onRequestPermissionsResult handles.
                if (!AppPreferences.isPermissionAsked()) {
                    if (!TaskManagerImpl.instance.isReady()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(
                                    this,
                                    StringDecoder.decode("", "")
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
                                // 请求权限
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf<String>(StringDecoder.decode("", "")),
                                    111
                                )
                            }

                        }
                    }
                }
            }
        }


        // 白色状态栏，黑色图标
        setStatusBarLight(true)
        // 添加标题点击事件
        binding.headerView.setOnClickListener { onHeaderClick(it) }
        // Tab select, unselect and reselect events come back to this activity.
        binding.tabLayout.addOnTabSelectedListener(this)
        AnalyticsSink.getInstance().flush()
        // Only the ads-enabled, non-premium case gets ic_xjb_main_bottom. Every other case gets
        // the ic_xjb_main_bottom_ variant.
        if (AppPreferences.isAdsEnabled()) {
            AnalyticsSink.getInstance().flush()
            if (AppPreferences.isPremium()) {
                binding.tabLayout.background = AppCompatResources.getDrawable(this,
                    R.drawable.ic_xjb_main_bottom_)

            } else {
                binding.tabLayout.background = AppCompatResources.getDrawable(this,
                    R.drawable.ic_xjb_main_bottom)

            }
        } else {
            binding.tabLayout.background = AppCompatResources.getDrawable(this,
                R.drawable.ic_xjb_main_bottom_)
        }

        // 设置 ViewPager 适配器和参数
        binding.viewPager.adapter = pagerAdapter
        // 禁止滑动切换tab
        binding.viewPager.isUserInputEnabled = false
        // Keeps up to five pages on each side alive, so switching tabs does not recreate their
        // fragments. Paging happens only through the tabs or setCurrentItem, because swiping is
        // disabled above.
        binding.viewPager.offscreenPageLimit = 5
        // 关联 TabLayout 和 ViewPager
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            false
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // 监听功能列表并刷新适配器
        lifecycleScope.launchWhenCreated {
            // Each emission replaces the adapter's items and refreshes everything. Because the
            // mediator auto-refreshes, the tabs are then rebuilt through configureTab.
            presenter.functions.collect { menuItems ->
                pagerAdapter.items = menuItems
                pagerAdapter.notifyDataSetChanged()
            }
        }
        presenter.loadFunctions()

        // The lambdas below pass this alias when building intents for the activity.
        val activity = this
        // Events arrive on the main thread, and only while this activity is at least STARTED.
        ServiceLocator.TrackerHolder.get(EventBus::class.java)
            .subscribe<NamedFunction>(
                publisher = this,
                eventType = NamedFunction::class.java.name,
                minState = Lifecycle.State.STARTED,
                eventDispatcher = Dispatchers.Main.immediate,
                cleanupOnFail = false
            ) { event: NamedFunction ->
                val title = event.functionName
                // A title matching a page switches to it without animation and ends handling.
                // Otherwise the title chooses an activity to start, and an unknown title does
                // nothing.
                val item = pagerAdapter.items.find { it.title == title }
                if (item != null) {
                    val index = pagerAdapter.items.indexOf(item)
                    binding.viewPager.setCurrentItem(index, false)
                    return@subscribe
                }
                when (title) {
                    StringDecoder.decode("", "") -> {
                        startActivity(
                            Intent(
                                activity,
                                app.battery.MainActivity2::class.java
                            )
                        )
                    }

                    StringDecoder.decode("", "") -> {
                        val i = Intent(
                            activity,
                            app.cardflip.MainActivity2::class.java
                        )
                        startActivity(i)
                    }

                    StringDecoder.decode("", "") -> {
                        SignInActivity.start(activity)
                    }

                    StringDecoder.decode("", "") -> {
                        startActivity(Intent(activity, StepCounterActivity::class.java))
                    }
                }
            }
        // Published after setup, and cleared in onDestroy.
        activityRef = WeakReference(this)
        observeAppLifecycle()
    }

    // 启动 5 秒计时器
    fun scheduleStopTimer() {
        // Both checks must pass: no popup message pending, and no earlier scheduling.
        if (!handler.hasMessages(MSG_HIDE_AD) && !timerScheduled) {
            wasStopped = false
            timerScheduled = true
            // If the app reaches the background within five seconds, the ON_STOP branch removes
            // this message, so the popup never shows.
            handler.sendEmptyMessageDelayed(
                MSG_HIDE_AD,
                5000L
            ) // five sec
        }
    }

    /**
     * Bound to the main looper, so the popup and the reward grant run on the UI thread.
     */
    val handler: Handler = TimerHandler(Looper.getMainLooper())

    private val pagerAdapter: MainPagerAdapter by lazy { MainPagerAdapter(this) }

    /**
     * Kept so onDestroy can remove the observer. Otherwise the process lifecycle would keep this
     * activity reachable through the lambda.
     */
    private var appLifecycleObserver: LifecycleEventObserver? = null

    // 监听应用生命周期
    private fun observeAppLifecycle() {
        // ProcessLifecycleOwner reports the whole app moving between foreground and background,
        // not this activity alone.
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(LifecycleEventObserver { source, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {

                        if (handler.hasMessages(MSG_HIDE_AD)) {
                            wasStopped = true
                            handler.removeMessages(MSG_HIDE_AD)
                        }

                    }

                    Lifecycle.Event.ON_START -> {

                        // At launch this ON_START comes before onResume clears firstLaunch, so it
                        // is not flagged as a return from the background.
                        if (!firstLaunch) {
                            resumedFromBackground = true
                        }

                    }

                    else -> {

                    }
                }
            }.also { appLifecycleObserver = it })
    }

    /**
     * The id is compared with each decoded identifier in turn. A null or unmatched id does
     * nothing. One branch only logs, one opens DetailActivity in a new task, and one shows the web
     * notice.
     */
    override fun onDrawerItemClick(id: String?) {
        when (id) {
            StringDecoder.decode("", "") -> {
                AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
                Logger.tag(StringDecoder.decode("", "")).info(StringDecoder.decode("", ""))
            }

            StringDecoder.decode("", "") -> {
                Logger.tag(StringDecoder.decode("", "")).info(StringDecoder.decode("", ""))
                AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
                val intent = Intent(this, DetailActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            StringDecoder.decode("", "") -> {
                Logger.tag(StringDecoder.decode("", "")).info(StringDecoder.decode("", ""))
                AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
                WebHelper.showNotice(this)
            }
        }
    }

    private fun onHeaderClick(view: View) {
        WebHelper.showNotice(this)
    }

    /**
     * 更新标签视图的外观
     *
     * 该函数用于更新标签视图的文字、图标和角标
     *
     * @param tab 要更新的标签对象
     * @param isSelected 标签是否被选中
     * @param index 标签的索引
     */
    private fun updateTabView(tab: TabLayout.Tab, isSelected: Boolean, index: Int) {
        // The log line is built from the tab index and the selected flag.
        Logger.debug(StringDecoder.decode("", "") + index + StringDecoder.decode("", "") + isSelected)
        // 获取当前标签的自定义视图
        val customView = tab.customView
        // 如果标签的自定义视图为空，则直接返回
        if (customView == null) {
            // A tab without a custom view is left unchanged; configureTab adds one before styling.
            return
        }

        // Clipping is turned off on the parent and grandparent so the corner badge can draw
        // outside the tab's bounds.
        val parent = customView.parent as ViewGroup
        parent.clipChildren = false // 防止子视图被裁剪
        parent.clipToPadding = false

        val gparent = parent.parent
        if (gparent != null) {
            gparent as ViewGroup

            gparent.clipChildren = false
            gparent.clipToPadding = false

        }


        // 根据当前标签的索引，获取对应的菜单项
        val functionItem = presenter.functions.value.get(index)

        // 获取标签视图中的文本视图和图标视图
        val tv = customView.findViewById<TextView>(R.id.tv_title)!!
        // The double-bang calls throw if the tab layout lacks any of these ids.
        val icon = customView.findViewById<ImageView>(R.id.icon)!!
        val dot = customView.findViewById<ImageView>(R.id.dot)!!
        // 设置文本视图的文本内容为菜单项的标题
        tv.setText(functionItem.textResId)
        // 根据标签是否被选中，设置文本视图的颜色
        tv.setTextColor(
            if (isSelected) customView.resources.getColor(R.color.color_B1B9C9)
            else customView.resources.getColor(R.color.color_192945)

        )

        // Chooses the selected or normal icon resource from the function item.
        icon.setImageResource(if (isSelected) functionItem.selectedIconResId else functionItem.normalIconResId)

        // 根据菜单项的修辞，设置角标视图的显示状态
        if (functionItem.adorn == FunctionTag.NORMAL) {
            // 如果菜单项的修辞是默认的，则隐藏角标
            setGoneIfPresent(dot)
        } else {
            // 如果菜单项有自定义的修辞，则显示角标
            setVisibleIfPresent(dot)
            // Only HOT and NEW set a badge image. Any other non-NORMAL tag shows the badge with
            // whatever image it already holds.
            when (functionItem.adorn) {
                FunctionTag.HOT -> {
                    // 如果菜单项的修辞是热门，则设置热门角标
                    dot.setImageResource(R.drawable.ic_xjb_text_1)
                }

                FunctionTag.NEW -> {
                    // 如果菜单项的修辞是新的，则设置 NEW 角标
                    dot.setImageResource(R.drawable.ic_xjb_text_2)

                }

                else -> {}
            }
        }
    }


    /**
     * Reapplies the selected style only, without the ad logic of onTabSelected.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            updateTabView(it, true, tab.position)
        }
    }


    /**
     * Called by the mediator for each position whenever tabs are built.
     */
    private fun configureTab(tab: TabLayout.Tab, index: Int) {
        // 只创建一次自定义视图，避免重复创建
        if (tab.customView == null) {
            // Inflated with no parent; the tab attaches the view itself.
            val customView = TabItemBinding.inflate(layoutInflater, null, false).root
            tab.setCustomView(customView)
        }
        // 设置初始状态
        updateTabView(tab, index == selectedTab, index)
    }

    override fun onStart() {
        super.onStart()
        Logger.tag(StringDecoder.decode("", "")).info(StringDecoder.decode("", ""))
    }

    override fun onStop() {
        super.onStop()
        Logger.tag(StringDecoder.decode("", "")).info(StringDecoder.decode("", ""))
    }

    override fun onResume() {
        super.onResume()
        // After this, a process ON_START counts as a return from the background.
        if (firstLaunch) {
            firstLaunch = false
        }

        Logger.tag(StringDecoder.decode("", "")).info(StringDecoder.decode("", ""))
        // Tells DrawerManager, which this activity registers with in onCreate, that the screen is
        // back in front.
        DrawerManager.getInstance().notifyResumed()
    }

    /**
     * Back first returns to page 0. On page 0, ads-enabled non-premium users get RewardCoinDialog
     * instead of leaving, and everyone else gets the default back behaviour.
     */
    override fun onBackPressed() {
        // 如果当前不是第一个页面，则跳转到第一个页面
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.setCurrentItem(0, false)
        } else {
            AnalyticsSink.getInstance().flush()
            if (AppPreferences.isAdsEnabled()) {

                AnalyticsSink.getInstance().flush()
                if (AppPreferences.isPremium()) {
                    super.onBackPressed()

                } else {
                    var dialog = RewardCoinDialog()
                    dialog.show(supportFragmentManager, StringDecoder.decode("", ""))

                }
            } else {
                // 否则，弹出后退栈中的上一个Fragment，或者结束Activity。
                super.onBackPressed()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DrawerManager.getInstance().register(this)
    }

    /**
     * Undoes what setup added: the process observer, the ad manager and the static weak reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        appLifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        adManager.release()
        activityRef?.clear()
        activityRef = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses ad activity whenever the screen leaves the foreground.
        adManager.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On code 12345 with calendar permission held, events are scheduled on the IO dispatcher
        // in the process scope, so the work is not tied to this activity's lifetime.
        if (requestCode == 12345 && CalendarEventHelper.hasCalendarPermission(
                this
            )
        ) {
            AnalyticsTracker.reportEvent(StringDecoder.decode("", ""))
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                // 权限已授予，执行日历事件处理
                CalendarEventHelper.scheduleEvents(this@MainActivity, true)
            }
        }
        // Code 111 answers the request made in initViews. An empty result, as when the prompt is
        // dismissed, is ignored, and only the first result is logged and checked.
        if (requestCode == 111) {
            // 当授权成功的时候，首次启动服务
            if (grantResults.isNotEmpty()) {
                AnalyticsTracker.logEvent(
                    StringDecoder.decode(
                        "",
                        ""
                    ) + grantResults.get(
                        0
                    )
                )
                if (grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                    // 准备一个Intent来启动前台服务

                    val serviceIntent =
                        Intent(
                            this,
                            ForegroundNotificationService::class.java
                        )
                    // 根据Android版本选择启动前台服务的方式
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 对于Android 8.0及以上版本，使用startForegroundService启动服务
                        AnalyticsTracker.logEvent(screenName + StringDecoder.decode("", ""))
                        // From Android 8.0 on the service must be started as a foreground service;
                        // older versions use plain startService.
                        startForegroundService(serviceIntent)
                    } else {
                        // 对于Android 8.0以下版本，使用startService启动服务
                        AnalyticsTracker.logEvent(screenName + StringDecoder.decode("", ""))
                        startService(serviceIntent)
                    }
                }

            }
        }
    }

}
