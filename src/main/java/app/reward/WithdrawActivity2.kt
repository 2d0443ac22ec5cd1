/*
 * Runs the wallet withdraw screen: a grid of withdraw items fed by a DAO flow, a live balance from
 * WalletManager.pending, ticker words from the view model, and several looping button animations.
 * The withdraw button picks one of three paths: the login-and-withdraw flow, a reward dialog, or a
 * rewarded ad on slot 2000. Login goes out through WeChatLogin, and its AuthResult comes back
 * through the event bus observer registered in initViews. Progress dialogs shown before ad
 * requests are dismissed in onConfirm and onRetry, and onDestroy cancels every animator before
 * posting a TagHolder event.
 */
package app.reward

import CalsaBex.AdErrorLogger
import CyroLix.AnalyticsTracker
import app.helper.ActivityHelper
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import app.util2.ToastUtil
import app.util2.startOfDay
import app.calvator.adapter.WalletRewardDialog
import app.auth.AuthResult
import app.auth.WeChatLogin
import app.protocol.TimeHelper
import app.dialog2.ActionCallbacks
import app.dialog2.UserRepository
import app.databinding.WithdrawBinding
import app.reward.task.TaskManagerImpl
import app.dialog.base.BaseDialogActivity
import app.core.R
import app.dialog.base.RewardDialogs
import app.dialog.base.GridSpacingItemDecoration
import app.dialog.base.ActivityConfigurer
import ads.load.AdLoader
import app.util3.StringDecoder
import app.webpage.WebViewActivity
import app.reward.AdShowCallback as WithdrawAdLoadCallback

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.BounceInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers

/**
 * Acts as the adapter's item callback and as the target of the confirm, retry, error and dismiss
 * callbacks below, so dialogs and ad callbacks report back here.
 */
class WithdrawActivity2 : BaseDialogActivity(),
    WithdrawItemCallback, ActionCallbacks {
    fun getLayoutId() = -1
    override val screenName get() = StringDecoder.decode("", "")

    /**
     * Created on first access, which happens in initViews when it is attached to the recycler
     * view.
     */
    val adapter: WalletV2ListAdapter2 by lazy { WalletV2ListAdapter2(this, this) }

    /**
     * Bounces the confirm button between scale 1.0 and 1.1 over 1300 ms and restarts forever. It
     * is started only while today's confirm is still available, and it reads binding lazily inside
     * the listener.
     */
    private val animator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f).apply {
        duration = 1300
        interpolator = BounceInterpolator()
        addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            binding.confirmButton.scaleX = animatedValue
            binding.confirmButton.scaleY = animatedValue
        }
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }

    /**
     * Holds the three looping animators started in initViews so onDestroy can cancel them
     * together.
     */
    private val pulseAnimators = ArrayList<ValueAnimator>()

    override val binding: WithdrawBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WithdrawBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        ActivityHelper.setStatusBarColor(this, -0x1, 0xFF, isLightMode = true)
        window.setDimAmount(0f)
        // Zero dim and -1 (MATCH_PARENT) in both dimensions make this dialog-styled activity fill
        // the window without darkening what lies behind it.
        window.setLayout(-0x1, -0x1)
        // The top margin equals the status bar height, so the title bar starts just below the
        // status bar.
        val titleBarLayoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        titleBarLayoutParams.setMargins(
            0,
            ActivityHelper.getStatusBarHeight(this),
            0,
            0
        )
        binding.titleBar.setBarBackground(R.color.title_bar)
        binding.titleBar.setup()


        binding.historyButton.setOnClickListener {
            AnalyticsTracker.logClick(StringDecoder.decode("", ""))
            val intent = Intent(this@WithdrawActivity2, WithdrawalActivity::class.java)
            startActivity(intent)
        }

        binding.ruleButton.setOnClickListener {
            WebViewActivity.open(this, StringDecoder.decode("", ""))
        }
        // Shows a progress dialog before the ad request, and onConfirm or onRetry dismisses it
        // again.
        binding.confirmButton.setOnClickListener {
            showProgressDialog()
            AdLoader.instance.requestAd(
                slotId = 2000,
                callback = AdLoadCallback(this),
                scope = lifecycleScope
            )
        }
        // This local shadows the confirm-button field, which is why the code below reaches the
        // field as this.animator. This one pulses the withdraw button between scale 1 and 0.9
        // every 350 ms.
        var animator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                binding.withdrawButton.scaleX = animatedValue
                binding.withdrawButton.scaleY = animatedValue
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350

        }
        animator.start()
        pulseAnimators += animator

        // Shrinks fadeView to zero scale and back on the same 350 ms cycle.
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                binding.fadeView.scaleX = animatedValue
                binding.fadeView.scaleY = animatedValue
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }
        animator.start()
        pulseAnimators += animator

        // Given a single value, 50 is the end value, and translateView moves by the same amount on
        // both axes, so the motion is diagonal.
        animator = ValueAnimator.ofFloat(50f).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                binding.translateView.translationX = animatedValue
                binding.translateView.translationY = animatedValue
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }
        animator.start()
        pulseAnimators += animator

        // A locked or claimed item takes the cash path. With cachedCash of 5 or more, withdrawal
        // needs firstConfig present, coins at least its coin cost, remain above zero and
        // canWithdraw true. For example, coins 3000, cost 2000 and remain 1 pass, and a null
        // firstConfig fails every check.
        binding.withdrawButton.setOnClickListener {
            val selectedItem = adapter.items[adapter.selectedPosition]
            if (selectedItem.isLocked || selectedItem.claimed) {
                val cachedCash = WalletManager.cachedCash
                if (cachedCash >= 5) {
                    val can =
                        WalletManager.firstConfig?.let { WalletManager.coins.value >= it.coin } == true &&
                            (WalletManager.firstConfig?.remain ?: 0) > 0 &&
                            WalletManager.firstConfig?.additional?.canWithdraw == true
                    if (can) {
                        checkLoginAndWithdraw()
                    } else {
                        WalletRewardDialog.show(
                            supportFragmentManager, adapter.items[adapter.selectedPosition]
                        )
                    }
                } else {

                    // Below 5 cash, a default reward dialog receives the first config as JSON. A
                    // null config is stored as the text "null", because Kotlin's toString on null
                    // gives that.
                    val dialog = RewardDialogs.createDefaultDialog()
                    val bundle = Bundle()
                    bundle.putString(
                        StringDecoder.decode("", ""), WalletManager.firstConfig?.toJson().toString()
                    )
                    dialog.setArguments(bundle)

                    dialog.dialogListener = WalletItemClickHandler(this)
                    dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                }
            } else if (WalletManager.pending.value >= selectedItem.requiredAmount && selectedItem.reward != null) {
                checkLoginAndWithdraw()
            } else {
                showProgressDialog()
                AdLoader.instance.requestAd(
                    slotId = 2000,
                    callback = WithdrawAdLoadCallback(this),
                    scope = lifecycleScope
                )
            }

        }

        binding.recyclerView.adapter = adapter
        // The spacing decoration assumes three columns and uses one dimension for both the
        // horizontal and vertical gaps.
        val spanCount = 3
        val spacing =
            resources.getDimension(R.dimen.grid_spacing).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacing,
                spacing,
                false
            )
        )
        // Completes the login started by sendAuthRequest. Each AuthResult posted under its class
        // name is handled on the main thread from CREATED onward and passed to WeChatLogin with
        // this activity as the callbacks.
        ServiceRegistry.instance.getService(EventBus::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { result: AuthResult ->
            WeChatLogin.handleAuthResponse(this, result, this)
        }
        // The ticker collection suspends whenever the activity leaves the resumed state, while the
        // balance and item flows below run from CREATED.
        lifecycleScope.launchWhenResumed {
            presenter.wordsFlow.collect(TickerTextCollector(this@WithdrawActivity2))
        }
        lifecycleScope.launchWhenCreated {
            WalletManager.pending.collect(BalanceCounterCollector(this@WithdrawActivity2))
        }

        // Converting to Float keeps the fraction. For example, pending 1500 with weight 10000
        // shows 0.15.
        binding.balanceText.setText("${WalletManager.pending.value.toFloat() / TaskManagerImpl.feed.weight}")


        lifecycleScope.launchWhenCreated {
            AdStateSource.withdrawItemDao().loadAllItems().collect(ItemListCollector(this@WithdrawActivity2))
        }
        // A zero time equal to the start of today's server day plus 86,400,000 ms means today's
        // confirm is already used, so the button is disabled and its bounce ended. This is checked
        // only once, in initViews.
        if (TaskManagerImpl.getZeroTime() == TimeHelper.currentServerTime().startOfDay() + 1000 * 60 * 60 * 24
        ) {
            binding.confirmButton.setImageResource(R.drawable.ic_confirm_done)
            binding.confirmButton.isEnabled = false
            this.animator.end()
        } else {
            binding.confirmButton.setImageResource(R.drawable.ic_confirm)
            binding.confirmButton.isEnabled = true
            this.animator.start()
        }

    }

    /**
     * Backed by an activity-scoped view model that is created on first read.
     */
    override val presenter: WordListViewModel get() {
        return viewModel
    }

    private val viewModel: WordListViewModel by viewModels()

    /**
     * Exposes the confirm-button bounce so that code outside this class can start or stop it.
     */
    val bounceAnimator get() = animator

    /**
     * Reruns the same login check and withdraw flow as the withdraw button.
     */
    fun refreshRecords() = checkLoginAndWithdraw()

    /**
     * When logged in, shows a hint and a loading dialog, then shows the slot-2000 ad at once.
     * Dismissing the dialog requests the next slot-2000 ad. When logged out, only the WeChat auth
     * request is sent, and the observer in initViews handles its result.
     */
    private fun checkLoginAndWithdraw() {
        val res = UserRepository.instance.isLoggedIn()
        if (res) {
            showHintText(StringDecoder.decode("", ""))
            val dialog = LoadingDialogFragment()
            dialog.dismissListener = object : ActivityConfigurer {
                override fun configure(
                    activity: FragmentActivity,
                ) {
                    AdLoader.instance.requestAd(
                        slotId = 2000,
                        callback = RewardAdLoadCallback(this@WithdrawActivity2),
                        scope = lifecycleScope
                    )
                }
            }
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            AdLoader.instance
                .showAd(slotId = 2000)
        } else {
            WeChatLogin.sendAuthRequest(this)
        }
    }

    /**
     * Uses the same affordability test as the withdraw click to pick the button image, then
     * redraws every item so the list reflects the change.
     */
    override fun onItemWithdrawn(withdrawItemData: ItemEntity) {
        binding.withdrawButton.setImageResource(if (WalletManager.pending.value >= withdrawItemData.requiredAmount && withdrawItemData.reward != null) R.drawable.ic_withdraw_enabled else R.drawable.ic_withdraw_disabled)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the reward ad dialog instead of calling super, so pressing back does not finish the
     * activity here.
     */
    override fun onBackPressed() {
        val dialog = RewardAdDialog()
        val bundle = Bundle()
        bundle.putBoolean(StringDecoder.decode("", ""), true)
        dialog.setArguments(bundle)
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }


    override fun onConfirm() {
        dismissProgressDialog()
    }

    /**
     * Besides dismissing the progress dialog, logs through AdErrorLogger with ToastUtil passed
     * along.
     */
    override fun onRetry() {
        dismissProgressDialog()
        AdErrorLogger.log("", "", ToastUtil)
    }

    override fun onError() {
    }

    /**
     * Cancelling every animator stops their listeners from writing to binding after destruction.
     * The TagHolder event is then posted with zero delay.
     */
    override fun onDestroy() {
        super.onDestroy()
        animator.cancel()
        pulseAnimators.forEach { it.cancel() }
        val event = TagHolder("")
        ServiceRegistry.instance.getService(EventBus::class.java)
            .postEvent(TagHolder::class.java.name, event, 0L)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDismiss2() {
    }
}

/** The wallet screen as the wallet's callbacks and collectors name it. */
typealias WalletActivity = WithdrawActivity2
