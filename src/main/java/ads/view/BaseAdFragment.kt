/*
 * Wires a binding-based fragment to app-wide events so that ads and reward dialogs appear in
 * response to them, and forwards visibility changes to an optional ad container. initViews
 * subscribes to four event-bus topics, each delivered on the main dispatcher while the fragment is
 * at least STARTED. It then picks at most one startup dialog from a chain of conditions and starts
 * a loop that polls window focus. Every ad request follows one pattern: on load it tells the
 * loader to show 1020, then attaches the returned instance to the binding root once the fragment
 * is resumed. Subclasses supply adHandler and may override onNoExtra, and their initViews must
 * call super because of @CallSuper.
 */
package ads.view

import ad.flyweight.AdInstance as AdFlyweight
import ads.view.AdContainerView as AdHandler
import ads.load.AdCallback
import ads.load.AdLoader
import app.ads3.NoviceFlag
import app.calendar.ui.CalendarPrefs
import app.dialog.LoginActivity
import app.calvator.dialog.CalvaTorDialog as LoginDialog
import app.dialog.LoginManager
import app.dialog.base.ActivityConfigurer
import app.dialog.base.BaseBindingFragment
import app.dialog.base.RewardDialogs
import app.protocol.ConfigRepository
import app.reward.PaymentTag
import app.reward.RewardAdDialog
import app.reward.TagHolder
import app.reward.task.TaskManagerImpl
import app.splash.EmptyPlaceholder
import app.splash.FirstTaskManager
import app.util2.startOfDay
import app.util3.StringDecoder
import eventbus.EventBus
import eventbus.ServiceLocator
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

abstract class BaseAdFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    /**
     * Read lazily from the host activity's launch intent on first access, so an activity must be
     * attached at that point; null when the extra is absent.
     */
    val extra: String? by lazy {
        requireActivity().intent.getStringExtra(StringDecoder.decode("", ""))
    }

    /**
     * Last focus state seen by the polling loop; it starts false, so the first poll that finds
     * focus calls adHandler.onResume.
     */
    private var hasWindowFocus = false;

    /**
     * Null by default, which makes every forwarded onPause or onResume a no-op; subclasses
     * override it to receive them.
     */
    open val adHandler: AdHandler?
        get() = null

    @CallSuper
    override fun initViews() {
        // The topic is the class name of PaymentTag, and any event on it opens the login flow.
        ServiceLocator.get(EventBus::class.java).subscribe<Any>(
            this@BaseAdFragment,
            PaymentTag::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
        ) { event ->
            openLoginScreen();
        }

        ServiceLocator.get(EventBus::class.java).subscribe<Any>(
            this@BaseAdFragment,
            TagHolder::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
        ) { event ->
            AdLoader.getInstance().requestAd(1020, callback = object : AdCallback {
                // Marks 1020 as shown in the loader at once but defers attaching the view until
                // RESUMED, so a load that finishes in the background waits instead of touching a
                // stopped fragment.
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    AdLoader.getInstance().showAd(1020)
                    lifecycleScope.launchWhenResumed {
                        adFlyweight.show2(requireActivity(), binding.root as ViewGroup, null)
                    }
                }

                // Failures are ignored and nothing retries.
                override fun onAdFailed() {
                }
            }, scope = lifecycleScope)
        }

        ServiceLocator.get(EventBus::class.java).subscribe<NoviceFlag>(
            this@BaseAdFragment,
            NoviceFlag::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
        ) { event ->
            AdLoader.getInstance().requestAd(
                1020,
                callback = object : AdCallback {
                    override fun onAdLoaded(adFlyweight: AdFlyweight) {
                        AdLoader.getInstance().showAd(1020)
                        lifecycleScope.launchWhenResumed {
                            adFlyweight.show2(requireActivity(), binding.root as ViewGroup, null)
                        }
                    }

                    override fun onAdFailed() {
                    }
                }, scope = lifecycleScope)

            // When the account id matches, the simple dialog is gated by
            // CalendarPrefs.wasShownToday; otherwise it shows whenever the event's novice flag is
            // set, with no daily check.
            if (RewardDialogs.getAccountId() == StringDecoder.decode("", "")) {
                if (!CalendarPrefs.wasShownToday()) {
                    val aa = RewardDialogs.createSimpleDialog()
                    aa.show(
                        childFragmentManager,
                        StringDecoder.decode("", "")
                    )
                }
            }
            else if (event.novice) {
                val aa = RewardDialogs.createSimpleDialog()
                aa.show(
                    childFragmentManager,
                    StringDecoder.decode("", "")
                )
            }
        }

        ServiceLocator.get(EventBus::class.java).subscribe<Any>(
            this@BaseAdFragment,
            EmptyPlaceholder::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
        ) { event ->
            lifecycleScope.launchWhenResumed {
                // All three channel comparisons must fail to match before the task dialog shows;
                // getChannel is read again for each one.
                if (RewardDialogs.getChannel() != StringDecoder.decode("", "") && RewardDialogs.getChannel() != StringDecoder.decode("", "") && RewardDialogs.getChannel() != StringDecoder.decode("", "")) {
                    val ss = RewardDialogs.createTaskDialog(StringDecoder.decode("", ""), TaskManagerImpl.isReady())
                    ss.show(childFragmentManager, StringDecoder.decode("", ""))
                }

                // Inside launchWhenResumed, this delay suspends and is held while the fragment is
                // not resumed, so the novice dialog follows the task dialog by about one second of
                // resumed time.
                delay(1000)

                val ss = RewardDialogs.createNoviceDialog()
                // On dismiss, a follow-up task dialog is shown through the activity's fragment
                // manager rather than this fragment's child manager.
                ss.setOnDismissListener (object : ActivityConfigurer {
                    override fun configure(activity: FragmentActivity) {
                        if (RewardDialogs.getChannel() == StringDecoder.decode("", "")) {
                            val aa = RewardDialogs.createTaskDialog(StringDecoder.decode("", ""))
                            aa.show(ss.requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                        }
                    }
                })
                ss.show(childFragmentManager, StringDecoder.decode("", ""))

                delay(200)

                // Without braces, this check guards only the requestAd call.
                if (RewardDialogs.getChannel() != StringDecoder.decode("", ""))
                    AdLoader.getInstance().requestAd(1020, callback = object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            AdLoader.getInstance().showAd(1020)
                            lifecycleScope.launchWhenResumed {
                                adFlyweight.show2(requireActivity(), binding.root as ViewGroup, null)
                            }
                        }

                        override fun onAdFailed() {
                        }
                    }, scope = lifecycleScope)
            }
        }

        // This block and the chain below run on every initViews call, independent of any event.
        val tm = TaskManagerImpl
        // When the task manager is not ready, this shows 2000 and 1020, opens the task dialog with
        // isReady (false here) and requests a fresh 1020 ad.
        if (!tm.isReady()) {
            AdLoader.getInstance().showAd(2000)
            AdLoader.getInstance().showAd(1020)

            val aa = RewardDialogs.createTaskDialog(StringDecoder.decode("", ""), tm.isReady())
            aa.show(childFragmentManager, StringDecoder.decode("", ""))

            AdLoader.getInstance().requestAd(1020, callback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    AdLoader.getInstance().showAd(1020)
                    lifecycleScope.launchWhenResumed {
                        adFlyweight.show2(requireActivity(), binding.root as ViewGroup, null)
                    }
                }

                override fun onAdFailed() {
                }
            }, scope = lifecycleScope)
        }

        // At most one branch runs: a present extra calls the onNoExtra hook; else a ready task
        // manager shows an ad in the fragment; else the simple dialog if not shown today and the
        // account id differs; else the reward ad dialog. The block above may already have shown a
        // task dialog.
        if (!extra.isNullOrEmpty()) {
            onNoExtra()
        }
        else if (tm.isReady()) {
            RewardDialogs.showAdInFragment(childFragmentManager, requireActivity(), binding.root as ViewGroup)
        } else if (!CalendarPrefs.wasShownToday() && RewardDialogs.getAccountId() != StringDecoder.decode("", "")) {
            val aa = RewardDialogs.createSimpleDialog()
            aa.show(childFragmentManager, StringDecoder.decode("", ""))
        } else if (tm.getZeroTime() == startOfDay(ConfigRepository.TimeHelper.currentServerTime())) {
            val aa = RewardAdDialog()
            aa.show(childFragmentManager, StringDecoder.decode("", ""))
        }

        // Polls the window focus once per second and forwards changes to the ad handler.
        lifecycleScope.launchWhenResumed {
            // The first check waits one second after resume; the loop suspends while not resumed
            // and ends with the lifecycle scope.
            delay(1000)
            while (true) {
                val hasWindowFocus = this@BaseAdFragment.activity?.hasWindowFocus() ?: false
                // Only transitions reach the handler. For example, focus going false to true calls
                // onResume once, and later polls that still read true do nothing.
                if (this@BaseAdFragment.hasWindowFocus != hasWindowFocus) {
                    if (hasWindowFocus) {
                        adHandler?.onResume()
                    }
                    else {
                        adHandler?.onPause()
                    }
                    this@BaseAdFragment.hasWindowFocus = hasWindowFocus
                }
                delay(1000)
            }
        }
    }

    /**
     * Hook called from initViews when extra is non-empty; the default does nothing.
     */
    open fun onNoExtra() {
        // No-op
    }

    /** Opens the reward screen that the page's task button leads to. */
    fun handleNavigation() = RewardDialogs.openRewardScreen(requireActivity())

    /**
     * Logged-in users get LoginActivity started, and others get LoginDialog added to the
     * activity's fragment manager.
     */
    fun openLoginScreen() {
        if (LoginManager.isLoggedIn()) {
            requireActivity().startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
        } else {

            // commitAllowingStateLoss lets the add proceed even after state is saved, at the cost
            // that it may be lost on restore.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(
                    LoginDialog(),
                    StringDecoder.decode("", "")
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Pauses the handler directly on lifecycle pause; the polling loop's cached focus flag is not
     * changed here.
     */
    override fun onPause() {
        super.onPause()
        adHandler?.onPause()
    }

    /**
     * This override does not forward to adHandler; resume reaches it only through the focus loop.
     */
    override fun onResume() {
        super.onResume()
        if (FirstTaskManager.enabled) {
            // Checks user id against two values; on a match, finds a child fragment by tag and
            // re-runs setupViews when it is an app.splash.BaseBindingFragment, skipping other
            // types through the safe cast.
            if (RewardDialogs.getUserId() == StringDecoder.decode("", "") || RewardDialogs.getUserId() == StringDecoder.decode("", "")) {
                childFragmentManager.findFragmentByTag(StringDecoder.decode("", ""))?.let {
                    (it as? app.splash.BaseBindingFragment<*>)?.setupViews()
                }
            }
        }
    }
}
