/*
 * Drives a withdrawal dialog that shows the coin balance converted to cash and a two-column grid
 * of withdraw items. The confirm button either requests a withdrawal directly or sends the user to
 * a rewarded ad when the balance or item state does not allow it. WalletManager supplies the
 * balance flows and callback records that each branch checks. The adapter is redrawn when the item
 * table emits, a task reward event arrives or an ad is reported. Withdrawal needs a logged-in
 * user; otherwise a confirm dialog starts WeChat auth, and the result comes back through the
 * EventBus observer set up in initViews.
 */
package app.reward

import ad.flyweight.AdInstance
import ads.load.AdCallback
import ads.load.AdLoader
import CyroLix.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.base.ActivityConfigurer as ActivityAction
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.BaseDialogActivity
import app.dialog.base.GridSpacingItemDecoration as GridSpacingDecoration
import neo.android.ctscroge.tjb.R
import app.dialog.base.RewardDialogs.createDefaultDialog as createWalletDialog
import databinding.WithdrawDialogBinding
import eventbus.EventBus
import eventbus.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.calvator.dialog.SpinnerFragment
import CalsaBex.AdErrorLogger
import app.reward.task.TaskManagerImpl as TaskManager
import task.reward.TaskPositionReward
import app.util3.StringDecoder
import app.util2.ToastUtil
import app.dialog2.ActionCallbacks
import app.dialog2.UserRepository
import app.util2.AppEnv
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.calvator.adapter.WalletRewardDialog
import app.webpage.WebViewActivity
import app.auth.AuthResult
import app.auth.WeChatLogin
import app.reward.AnimatedDialog as WithdrawAdDialog
import ad.flyweight.AdStatusListener
import android.app.Activity
import app.error.AppError

/**
 * 提现弹窗：展示提现项与确认按钮。
 */
class CoinWithdrawDialog : BaseBindingDialogFragment<WithdrawDialogBinding>(), WithdrawItemCallback, ActionCallbacks {

    /**
     * Single spinner instance that initViews shows and loadRewardAd dismisses; being lazy, it is
     * built only when first used.
     */
    val loadingDialog by lazy {
        SpinnerFragment()
    }

    /**
     * Built on first access with requireContext(), so it must not be touched before the fragment
     * is attached; this dialog is passed in as its item callback.
     */
    val adapter by lazy {
        WalletV2ListAdapter(requireContext(), this)
    }

    /**
     * ActionCallbacks results, which can arrive once this dialog is handed to WeChatLogin, all
     * hide the loading state; onRetry behaves exactly like onError.
     */
    override fun onError() {
        hideLoading()
    }

    override fun onConfirm() {
        hideLoading()
        AdErrorLogger.log("", "", AppEnv)
    }

    override fun onDismiss2() {
    }

    override fun onRetry() = onError()

    /**
     * 处理列表点击，控制提示的显示并刷新列表。
     */
    override fun onItemWithdrawn(withdrawItemData: ItemEntity) {
        // Same test the confirm button uses for a direct withdrawal: with requiredCash 100 and a
        // non-null adSlot, a pending balance of 120 shows the tip and a balance of 80 hides it.
        if (WalletManager.pendingFlow.value >= withdrawItemData.requiredCash && withdrawItemData.adSlot != null) {
            binding.tipView.setVisibleIfPresent()
        } else {
            binding.tipView.setGoneIfPresent()
        }
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
    }

    override fun getScreenName() = StringDecoder.decode("", "")

    override fun getWidth() = -1

    override fun getHeight() = -1

    override fun getDimAmount() = 0f

    companion object {
        /**
         * The flag is stored in the arguments bundle, which the FragmentManager keeps across
         * fragment recreation; create is only an alias for this.
         */
        fun newInstance(isNovice: Boolean = false): CoinWithdrawDialog {
            val dialog = CoinWithdrawDialog()
            dialog.arguments = Bundle().apply {
                putBoolean(StringDecoder.decode("", ""), isNovice)
            }
            return dialog
        }

        fun create(isNovice: Boolean = false) = newInstance(isNovice)
    }


    override fun initViews() {
        dialog?.window?.setType(1)
        // Preloads slot 2000, the slot that the confirm button and requestWithdraw later request.
        AdLoader.getInstance().preloadAd(2000)

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.helpButton.setOnClickListener {
            WebViewActivity.open(requireContext(), StringDecoder.decode("", ""))
        }

        // WeChat auth results posted on the bus are handed to WeChatLogin together with this
        // dialog; the host activity must be a BaseDialogActivity, or the cast throws.
        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { result: AuthResult ->
            WeChatLogin.handleAuthResponse(requireActivity() as BaseDialogActivity, result, this)
        }

        // Recomputes the shown cash on each balance emission: 5000 pending coins at a coin rate of
        // 10000 display as 0.5.
        lifecycleScope.launchWhenCreated {
            WalletManager.pendingFlow.collect { coins ->
                binding.balanceText.text = (coins.toFloat() / TaskManager.currentConfig().coinRate()).toString()
            }
        }

        // Sets the text synchronously so the balance is shown before the collecting coroutine
        // first runs.
        binding.balanceText.text =
            (WalletManager.pendingFlow.value.toFloat() / TaskManager.currentConfig().coinRate()).toString()

        // The emitted items are not used; each emission only makes the adapter redraw from its own
        // data.
        lifecycleScope.launchWhenCreated {
            AdStateSource.withdrawItemDao()
                .loadAllItems()
                .collect { adapter.notifyDataSetChanged() }
        }

        binding.recyclerView.adapter = adapter
        val spacing = resources.getDimension(R.dimen.withdraw_item_spacing).toInt()
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(2, spacing, spacing, false))

        // Nothing happens when the selected position is past the end of the list, which also
        // covers an empty list.
        binding.confirmButton.setOnClickListener {
            val items = adapter.items
            if (adapter.selectedPosition < items.size) {
                val cur = items[adapter.selectedPosition]
                if (!cur.isCompleted && !cur.isLocked) {
                    // Enough pending balance plus an ad slot allows an immediate withdrawal;
                    // otherwise the user is sent to a slot 2000 ad, with the spinner shown until
                    // it loads or fails.
                    if (WalletManager.pendingFlow.value >= cur.requiredCash && cur.adSlot != null) {
                        requestWithdraw()
                    } else {
                        showLoading()
                        AdLoader.getInstance().requestAd(
                            slotId = 2000,
                            callback = object : AdCallback {
                                override fun onAdLoaded(adFlyweight: AdInstance) {
                                    hideLoading()
                                    // The list is refreshed only after the ad is reported; ad
                                    // errors raised after loading give no callback, so the list is
                                    // left as it is.
                                    adFlyweight.show2(requireActivity(), binding.adContainer) {
                                        adapter.notifyDataSetChanged()
                                    }
                                }

                                override fun onAdFailed() {
                                    hideLoading()
                                }
                            },
                            scope = lifecycleScope
                        )
                    }
                } else {
                    // For completed or locked items with a flushed value of at least 5, a
                    // withdrawal goes through only if the first callback exists, cashFlow reaches
                    // its minCash, its updateTime is positive and its status is enabled. Otherwise
                    // the reward dialog for the selected item opens. Below 5, the wallet dialog is
                    // shown instead.
                    if (WalletManager.flushCachedValues() >= 5) {
                        val first = WalletManager.getFirstCallback()
                        val centerPassed = first != null && WalletManager.cashFlow.value >= first.minCash
                        if (centerPassed
                            && (WalletManager.getFirstCallback()?.updateTime ?: 0) > 0
                            && WalletManager.getFirstCallback()?.status?.enabled == true
                        ) {
                            requestWithdraw()
                            return@setOnClickListener
                        }
                        WalletRewardDialog.show(childFragmentManager, items[adapter.selectedPosition])
                    } else {
                        showWalletDialog()
                    }
                }
            }
        }

        // If upload is enabled, the spinner is shown and the flag is cleared at once, so later
        // opens skip the spinner until the flag is enabled again; the ad request that follows
        // dismisses it.
        lifecycleScope.launch {
            if (WalletManager.isUploadEnabled()) {
                loadingDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                WalletManager.disableUpload()
            }
            // 延迟一秒后加载广告
            delay(1000)
            // Passing true tells loadRewardAd to close the spinner once the ad is reported.
            loadRewardAd(true)
        }

        // Task reward events only trigger a redraw, and only while the dialog is at least STARTED.
        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            TaskPositionReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskPositionReward ->
            lifecycleScope.launch {
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun refreshCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            adapter.notifyDataSetChanged()
        }
    }

    fun showWalletDialog() {
        // The toast is shown at most once for each shouldShowToast and markToastShown cycle.
        if (WalletManager.shouldShowToast()) {
            ToastUtil.show(R.string.withdraw_toast)
            WalletManager.markToastShown()
        }
        val walletDialog = createWalletDialog()
        val bundle = Bundle()
        // With no first callback, the safe call yields null and toString() stores the text "null"
        // under this key.
        bundle.putString(StringDecoder.decode("", ""), WalletManager.getFirstCallback()?.toJson().toString())
        walletDialog.arguments = bundle
        walletDialog.setWalletItemCallback(object : WalletItemCallback {
            override fun onWalletItem(walletItemData: WalletItemData?) {
                // Repeats the confirm button's eligibility check when a wallet item is chosen, so
                // the values it reads are current at that moment.
                val first = WalletManager.getFirstCallback()
                val centerPassed = first != null && WalletManager.cashFlow.value >= first.minCash
                if (centerPassed
                    && (WalletManager.getFirstCallback()?.updateTime ?: 0) > 0
                    && WalletManager.getFirstCallback()?.status?.enabled == true
                ) {
                    requestWithdraw()
                    return
                }
                WalletRewardDialog.show(
                    walletDialog.childFragmentManager,
                    adapter.items[adapter.selectedPosition]
                )
            }
        })
        // Runs when the wallet dialog configures its activity; below a flushed value of 5, it
        // loads the slot 1020 ad without tying it to the spinner.
        walletDialog.registerActivityCallback(object : ActivityAction {
            override fun configure(activity: FragmentActivity) {
                if (WalletManager.flushCachedValues() < 5) {
                    loadRewardAd(false)
                }
            }
        })
        walletDialog.show(childFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Requests slot 1020 and preloads the next one as soon as one loads. The spinner is always
     * dismissed on load failure, but after a reported ad only when interactionEntity is true,
     * which is the case for the call from initViews.
     */
    fun loadRewardAd(interactionEntity: Boolean) {
        AdLoader.getInstance().requestAd(
            slotId = 1020,
            callback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    AdLoader.getInstance().preloadAd(1020)
                    adFlyweight.show2(requireActivity(), binding.adContainer) {
                        if (interactionEntity) {
                            loadingDialog.dismissAllowingStateLoss()
                        }
                    }
                }

                override fun onAdFailed() {
                    loadingDialog.dismissAllowingStateLoss()
                }
            },
            scope = lifecycleScope
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WithdrawDialogBinding {
        return WithdrawDialogBinding.inflate(inflater, container, false)
    }

    fun requestWithdraw() {
        AnalyticsTracker.logLogin(StringDecoder.decode("", ""))
        // Logged-in users get WithdrawAdDialog, whose confirm action logs a click and shows a slot
        // 2000 ad that refreshes the list once reported, ignoring load failures. Other users get
        // WithdrawConfirmDialog, whose listener starts WeChat auth and closes itself; the auth
        // result then arrives through the AuthResult observer.
        if (UserRepository.isLoggedIn()) {
            setHostHint(StringDecoder.decode("", ""))
            val onConfirm = object : ActivityAction {
                override fun configure(activity: FragmentActivity) {
                    AnalyticsTracker.logClick(StringDecoder.decode("", ""))
                    AdLoader.getInstance().requestAd(
                        slotId = 2000,
                        callback = object : AdCallback {
                            override fun onAdLoaded(adFlyweight: AdInstance) {
                                adFlyweight.show2(requireActivity(), binding.adContainer) {
                                    adapter.notifyDataSetChanged()
                                }
                            }

                            override fun onAdFailed() {
                            }
                        },
                        scope = lifecycleScope
                    )
                }
            }
            val dialog = WithdrawAdDialog()
            dialog.activityCallback = onConfirm
            dialog.show(childFragmentManager, StringDecoder.decode("", ""))
            // Preloads slot 2000 right after the dialog is shown, before its confirm action
            // requests that slot.
            AdLoader.getInstance().preloadAd(2000)
        } else {
            val fragment = WithdrawConfirmDialog()
            fragment.setEmpowerListener {
                WeChatLogin.sendAuthRequest(requireActivity() as BaseDialogActivity)
                fragment.dismissAllowingStateLoss()
            }
            fragment.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * Posts a DismissEvent on the bus after the base dismissal handling, on every dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 通知其他页面弹窗已关闭
        val event = DismissEvent("")
        ServiceLocator.get(EventBus::class.java).postEvent(DismissEvent::class.java.name, event, 0L)
    }

}

// TaskManager's current config: the coins one cash is worth
private fun TaskManager.currentConfig() = this
/**
 * currentConfig returns the receiver itself, so coinRate() is just getWeight() on it; a zero
 * weight would make the float balance division yield Infinity or NaN.
 */
private fun TaskManager.coinRate() = getWeight()

// Shows the ad and runs [onReported] once it has been reported
private fun AdInstance.show2(activity: Activity, parentView: ViewGroup, onReported: () -> Unit) =
    show2(activity, parentView, object : AdStatusListener {
        // Wraps the listener-taking show2: the shown, click and error callbacks do nothing, and
        // only onAdReported runs onReported.
        override fun onAdShown() {}
        override fun onAdClicked() {}
        override fun onAdError(adError: AppError) {}
        override fun onAdReported(
            uuid: String, slotId: Int, platformId: Int, adId: String,
            price: Long, adActivityTime: Long, requestId: String
        ) = onReported()
    })
