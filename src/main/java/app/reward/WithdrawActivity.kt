/*
 * Runs a full-screen withdraw screen that lists tiers in a grid, handles taps on them and reacts
 * to the outcome codes the presenter reports back. initViews reads intent flags, may show a guide
 * overlay after a short wait, wires the buttons, listens for AuthResult events and collects two
 * flows that refresh the adapter. A tier tap goes through onWalletItem to presenter.checkWithdraw,
 * which answers through onWalletError; SUCCESS opens the cash dialog. The waitingForAd flag, set
 * by onConfirm, turns the next tier tap into an ad request instead. onDestroy posts one of two
 * events, chosen by showGuide.
 */
package app.reward

import CalsaBex.AdErrorLogger
import CyroLix.AnalyticsTracker
import app.auth.AuthResult
import app.auth.WeChatLogin
import eventbus.EventBus as EventBusCore
import eventbus.ServiceLocator as ServiceRegistry
import tracking.EventTracker
import app.helper.ActivityHelper
import app.util2.ToastUtil
import app.util2.roundFloat
import app.util.ToastHelper as UiMessages
import app.util3.StringDecoder
import ad.flyweight.AdInstance
import ads.load.AdCallback
import app.reward.AdCallback as NoOpAdCallback2
import ads.load.AdLoader
import app.dialog.base.ActivityConfigurer
import app.dialog.base.BaseDialogActivity
import app.dialog.base.GridSpacingItemDecoration
import base.R
import app.dialog.base.RewardDialogs
import app.databinding.WithdrawBinding
import app.dialog2.ActionCallbacks
import app.dialog2.UserRepository
import com.binioter.guideview.GuideBuilder

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.viewModels
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is itself the click listener and the callback target, so the adapter, the presenter
 * and the auth handler all report back into its methods.
 */
class WithdrawActivity : BaseDialogActivity(), View.OnClickListener, WalletItemCallback,
    WalletErrorListener, ActionCallbacks {

    override val presenter: WalletViewModel by viewModels()

    /**
     * Built once on first use; initViews is the first to touch it, so the views exist before any
     * listener is attached.
     */
    override val binding: WithdrawBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WithdrawBinding.inflate(layoutInflater)
    }

    /**
     * The activity is passed for both constructor arguments; tier taps come back through
     * onWalletItem.
     */
    private val adapter by lazy { WalletWithdrawAdapter(this, this) }

    /**
     * Chooses whether initViews shows a guide at all, and which event onDestroy posts.
     */
    private var showGuide = false
    /**
     * Picks the list guide over the balance guide, and in onWalletItem sends a tap down the
     * withdraw path even while waitingForAd is set.
     */
    private var isFromNotification = false
    private var guideDismissed = false
    /**
     * Both this property and isWatchingAd delegate to guideDismissed, so a write through any one
     * of the three names is seen through the other two.
     */
    var isGuideDismissed by this::guideDismissed
    var isWatchingAd by this::guideDismissed

    /**
     * Set by onConfirm and cleared only when the ad request in onWalletItem loads or fails.
     */
    private var waitingForAd = false

    override val screenName: String
        get() = StringDecoder.decode("", "")

    fun provideLayoutRes(): Int {
        return -1
    }

    override fun initViews() {
        ActivityHelper.setTransparentStatusBar(this, true)
        // Dim 0 and a -1 by -1 layout (MATCH_PARENT both ways) make the window fill the screen
        // with nothing darkened behind it.
        window.setDimAmount(0f)
        window.setLayout(-1, -1)
        // A missing intent or missing extra leaves the flag false.
        showGuide = intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false
        isFromNotification = intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false

        // Apply configuration from intent if available
        val configJson = intent?.getStringExtra(StringDecoder.decode("", ""))
        // The config reaches the presenter only when chapterFromJson returns a non-null value.
        chapterFromJson(configJson)?.let {
            presenter.applyConfig(it)
        }

        if (showGuide) {
            // The 400 ms wait runs before any guide targets a view; if the list still has no rows
            // by then, showListGuide returns without showing anything.
            lifecycleScope.launch {
                delay(400)
                // On the notification path the pulse starts together with the list guide; on the
                // balance path it starts only when that guide is dismissed.
                if (isFromNotification) {
                    showListGuide()
                    this@WithdrawActivity.startPulseAnimation()
                } else {
                    showBalanceGuide()
                }
            }
        } else {
            startPulseAnimation()
        }
        binding.btnHelp.setOnClickListener(this)
        binding.btnDetail.setOnClickListener(this)
        binding.btnAd.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = resources.getDimension(R.dimen.gridSpacing).toInt()
            )
        )
        // AuthResult events are keyed by class name and delivered on Main.immediate once the
        // activity is at least CREATED; each one is handed to WeChatLogin.handleAuthResponse with
        // this activity.
        val state = Lifecycle.State.CREATED
        ServiceRegistry.instance.get(EventBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false
        ) { result: AuthResult ->
            WeChatLogin.handleAuthResponse(this, result, this)
        }
        // Emitted values are ignored; every emission just forces a full redraw of the adapter.
        lifecycleScope.launchWhenCreated {
            WalletManager.pendingFlow.collect {
                adapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launchWhenCreated {
            // Null emissions are skipped, so the list keeps its last data.
            presenter.walletItems.collect {
                it?.let(adapter::updateData)
            }
        }

        // The same id 1030 is also requested in onWalletItem and onWalletError.
        AdLoader.instance.showAd(1020)
        AdLoader.instance.showAd(1030)
    }

    override fun onConfirm() {
        // Arms the ad branch of onWalletItem for the next tier tap.
        waitingForAd = true
        dismissProgressDialog()
    }

    override fun onRetry() {
        dismissProgressDialog()
        AdErrorLogger.logError("", "", ToastUtil)
    }

    /**
     * Two paths. Example: after onConfirm, with isFromNotification false, a tap requests ad 1030
     * and shows it in adContainer; load and failure both clear waitingForAd, so the following tap
     * takes the withdraw path. On that path a null item is tracked with coin 0 and then goes no
     * further, even when logged in. A logged-out user gets an auth request, whose result comes
     * back through the AuthResult observer.
     */
    override fun onWalletItem(item: WalletItem?) {
        if (waitingForAd && !isFromNotification) {
            AnalyticsTracker.track(StringDecoder.decode("", ""))
            AdLoader.instance.requestAd(1030, callback = object : AdCallback {
                override fun onAdLoaded(ad: AdInstance) {
                    val frameLayout = this@WithdrawActivity.binding.adContainer
                    ad.show2(this@WithdrawActivity, frameLayout, NoOpAdCallback())
                    dismissProgressDialog()
                    waitingForAd = false
                }

                override fun onAdFailed() {
                    dismissProgressDialog()
                    waitingForAd = false
                }
            }, scope = lifecycleScope)
        } else {
            AnalyticsTracker.track(
                StringDecoder.decode("", ""),
                customParams = mapOf(StringDecoder.decode("", "") to (item?.coin ?: 0))
            )
            AdLoader.instance.showAd(1030)
            if (UserRepository.isLoggedIn()) {
                if (item != null) {
                    presenter.checkWithdraw(item, this)
                }
            } else {
                WeChatLogin.sendAuthRequest(this)
            }
        }
    }

    private fun showWithdrawDialog(item: WalletItem) {
        dismissProgressDialog()
        AdErrorLogger.logError("", "", ToastUtil)
        EventTracker.track(R.string.withdraw_dialog)
        // additional may be null, in which case a null flag is passed on.
        adapter.clearAndGetNextItem(item.additional?.flag)
        // Coins are shown divided by 10000: for example, 12345 coins gives 1.2345 before
        // roundFloat(1) is applied.
        val dialog = RewardDialogs.createCashDialog(
            (item.coin / 10000f).roundFloat(1).toString()
        )
        // ActivityAdLauncher runs with this item once the cash dialog is dismissed.
        dialog.setOnDismissListener(ActivityAdLauncher(item))
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun onWalletError(errorType: WithdrawErrorCode, item: WalletItem) {
        when (errorType) {
            // The ad request is not sent here; it starts only when the loading dialog calls
            // configure on its dismissListener, and AdLoadListener then carries the item.
            WithdrawErrorCode.START_WITHDRAW -> {
                showHintText(StringDecoder.decode("", ""))
                val dialog = LoadingDialogFragment()
                val listener = object : ActivityConfigurer {
                    override fun configure(activity: FragmentActivity) {
                        AdLoader.instance.requestAd(
                            1030,
                            callback = AdLoadListener(this@WithdrawActivity, item),
                            scope = lifecycleScope
                        )
                    }
                }
                dialog.dismissListener = listener
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                AdLoader.instance.showAd(1030)
            }

            WithdrawErrorCode.SUCCESS -> {
                showWithdrawDialog(item)
            }

            WithdrawErrorCode.FAILED -> {
                dismissProgressDialog()
                AdErrorLogger.logError("", "", ToastUtil)
            }

            WithdrawErrorCode.COIN_DISCONTENT -> {
                dismissProgressDialog()
                AdErrorLogger.logError("", "", ToastUtil)
            }

            // Shows how many more ad views are needed. Example: needViewCount 5 and adViewCount 3
            // gives 2. A missing additional counts as 0, so the shown number can be zero or
            // negative.
            WithdrawErrorCode.VIEW_COUNT_DISCONTENT -> {
                dismissProgressDialog()
                val msg =
                    "${StringDecoder.decode("", "")}${(item.additional?.needViewCount ?: 0) - AdCountStore.instance.adViewCount}${StringDecoder.decode("", "")}"
                UiMessages.showToast(msg)
            }

            // Same subtraction for login days: needLoginDays (0 when missing) minus
            // presenter.loginDays.value, e.g. 7 − 4 = 3.
            WithdrawErrorCode.LOGIN_DAY_DISCONTENT -> {
                dismissProgressDialog()
                val msg =
                    "${StringDecoder.decode("", "")}${(item.additional?.needLoginDays ?: 0) - presenter.loginDays.value}${StringDecoder.decode("", "")}"
                UiMessages.showToast(msg)
            }
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against the binding; any other view is ignored.
        when (v) {
            binding.btnClose -> {
                this@WithdrawActivity.finish()
            }
            binding.btnHelp -> {
                AnalyticsTracker.track(StringDecoder.decode("", ""))
                val dialog = DismissDialogFragment()
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            }
            binding.btnDetail -> {
                AnalyticsTracker.track(StringDecoder.decode("", ""))
                startActivity(Intent(this, WithdrawalActivity::class.java))
            }
            binding.btnAd -> {
                showHintText(StringDecoder.decode("", ""))
                AnalyticsTracker.track(StringDecoder.decode("", ""))
                // Uses id 2000, separate from the tier flow. A failure resets guideDismissed, so
                // isGuideDismissed and isWatchingAd read false as well.
                AdLoader.instance.requestAd(2000, callback = object : AdCallback {
                    override fun onAdLoaded(ad: AdInstance) {
                        dismissProgressDialog()
                        val frameLayout = this@WithdrawActivity.binding.adContainer
                        ad.show2(this@WithdrawActivity, frameLayout, NoOpAdCallback2(
                            this@WithdrawActivity
                        ))
                    }

                    override fun onAdFailed() {
                        dismissProgressDialog()
                        AdErrorLogger.logError("", "", ToastUtil)
                        this@WithdrawActivity.guideDismissed = false
                    }
                }, scope = lifecycleScope)
            }
        }
    }

    override fun onDismiss2() {
    }

    override fun onError() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both events are posted under their class name with an empty tag and no delay, after
        // super.onDestroy has run.
        if (showGuide) {
            val event = PaymentTag("")
            ServiceRegistry.instance.get(EventBusCore::class.java)
                .postEvent(PaymentTag::class.java.name, event, 0L)
        } else {
            val event = TagHolder("")
            ServiceRegistry.instance.get(EventBusCore::class.java)
                .postEvent(TagHolder::class.java.name, event, 0L)
        }
    }

    /**
     * Highlights btnAd. Dismissing the guide marks it dismissed, clicks btnAd for the user, which
     * starts the id 2000 request, and starts the pulse.
     */
    private fun showBalanceGuide() {
        GuideBuilder()
            .setTargetView(binding.btnAd)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                override fun onDismiss() {
                    AnalyticsTracker.track(StringDecoder.decode("", ""))
                    guideDismissed = true
                    this@WithdrawActivity.binding.btnAd.performClick()
                    this@WithdrawActivity.startPulseAnimation()
                }
            })
            .addComponent(LinearPageItem())
            .createGuide()
            .show(this)
    }

    /**
     * Public entry points to the private list guide and to the adapter.
     */
    fun showListGuideOf() = showListGuide()

    fun getAdapterOf() = adapter

    /**
     * recyclerView[0] is the first attached child, meaning the first row on screen, which need not
     * be adapter position 0.
     */
    private fun showListGuide() {
        // no tier is listed yet: there is no row to point at
        if (binding.recyclerView.childCount == 0) return
        GuideBuilder().setTargetView(
            binding.recyclerView[0].findViewById(R.id.ll_fy_content)
        )
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setOverlayTarget(true)
            .setHighTargetPadding(10)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                // Dismissing this guide asks for ad 1030 and, when no user is logged in, starts
                // the auth request that the AuthResult observer later handles.
                override fun onDismiss() {
                    AnalyticsTracker.track(StringDecoder.decode("", ""))
                    AdLoader.instance.showAd(1030)
                    if (!UserRepository.isLoggedIn()) {
                        WeChatLogin.sendAuthRequest(this@WithdrawActivity)
                    }
                }
            })
            .addComponent(ConstraintPageItem())
            .createGuide()
            .show(this)
    }

    /**
     * Scales btnAd through 1.0 → 0.8 → 1.0 → 0.8 → 1.0 over 1500 ms at linear speed, about 375 ms
     * per half-pulse. Each call builds a new animator, so a second call adds another animator
     * driving the same scale.
     */
    private fun startPulseAnimation() {
        val ofFloat =
            ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f, 0.8f, 1.0f).apply {
                duration = 1500
                interpolator = LinearInterpolator()
            }
        ofFloat.addUpdateListener {
            binding.btnAd.scaleX = ofFloat.animatedValue as Float
            binding.btnAd.scaleY = ofFloat.animatedValue as Float
        }
        ofFloat.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // On each end the same animator goes to DelayedAnimatorStart inside
                // lifecycleScope, so the coroutine is cancelled together with the activity's
                // lifecycle.
                lifecycleScope.launch {
                    DelayedAnimatorStart(ofFloat).startAfterDelay()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        ofFloat.start()
    }

}
