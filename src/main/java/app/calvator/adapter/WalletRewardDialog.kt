/*
 * Shows a full-screen wallet reward dialog with a grid of cash items, a blinking indicator and one
 * withdraw button. The companion's show fetches the wallet config first, writes the chosen config
 * and an optional item into the arguments, and initViews reads them back into walletItem and
 * withdrawItem. A tap on the withdraw button sets canWithdraw from walletItem's coin, progress and
 * the current cash value, then passes the amount to the view model with this dialog as
 * DoneCallback. onDone then picks the next dialog from those same fields and dismisses this one.
 */
package app.calvator.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.calvator.dialog.DoneCallback
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.GridSpacingItemDecoration
import app.reward.AdStateSource
import app.reward.entryFromJson
import app.reward.entryToJson
import app.reward.value
import app.reward.withdrawn
import app.reward.ItemEntity
import app.reward.ResultCallback
import app.reward.WalletConfig
import app.reward.WalletManager
import app.reward.fromJson
import app.reward.toJson
import app.reward.toSettings
import app.util3.StringDecoder
import CalsaBex.AdErrorLogger
import adtypes.AdErrorType
import databinding.WalletRewardBinding
import app.reward.CoinWithdrawDialog as WalletNoviceDialog
import app.logging.LogManager as Logger
import eventbus.EventBus
import eventbus.ServiceLocator
import task.reward.TaskPositionReward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class WalletRewardDialog : BaseBindingDialogFragment<WalletRewardBinding>(), DoneCallback {

    /**
     * 初始化视图组件
     */
    override fun initViews() {

        // Both values come from argument strings; show writes a null config or item as the text
        // "null", because toString on a null value yields that string.
        withdrawItem =
            fromJson(arguments?.getString(StringDecoder.decode("", "")))
        walletItem =
            entryFromJson(arguments?.getString(StringDecoder.decode("", "")))

        binding.recycler.adapter = adapter
        val spacing = resources.getDimension(AppResources.DimenIds.gridSpacing).toInt()
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(3, spacing, spacing, false)
        )
        // The grid follows the view model: each itemsFlow emission replaces the adapter's items,
        // and countFlow sets the selected cell.
        lifecycleScope.launchWhenCreated {
            viewModel.itemsFlow.collect { items ->
                adapter.setItems(items)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.countFlow.collect { selectedIndex ->
                adapter.setSelectedIndex(selectedIndex)
            }
        }
        // progress is reset to zero on every emission, so it reflects the current rows instead of
        // adding up across emissions. Only rows not yet withdrawn whose value is exactly 30 count,
        // each adding 30 * 100 = 3000, so two such rows give 6000.
        lifecycleScope.launchWhenCreated {
            val items: Flow<List<ItemEntity>> =
                AdStateSource.withdrawItemDao().loadAllItems()
            items.collect { settings ->
                progress = 0
                settings.forEach { itemJsonEntity ->
                    if (!itemJsonEntity.withdrawn && itemJsonEntity.value == 30) {
                        progress += itemJsonEntity.value * 100

                    }
                }
            }
        }
        // After the first 250 ms, one of blinkOn and blinkOff is shown and the other hidden,
        // swapping every 250 ms. The loop never exits and stops only when the lifecycle scope is
        // cancelled.
        lifecycleScope.launchWhenCreated {
            delay(250)
            while (true) {
                if (binding.blinkOn.visibility == View.VISIBLE) {
                    binding.blinkOn.visibility = View.INVISIBLE
                    binding.blinkOff.visibility = View.VISIBLE
                } else {
                    binding.blinkOn.visibility = View.VISIBLE
                    binding.blinkOff.visibility = View.INVISIBLE
                }
                delay(250)
            }
        }
        // The button disables itself and is not re-enabled here, so each dialog view sends at most
        // one withdraw request.
        binding.withdrawButton.setOnClickListener {
            it.isEnabled = false
            pulseAnimator.cancel() // 完全停止动画
            // Cancelling the pulse leaves the button at whatever scale it had reached, between 0.9
            // and 1, so the scale is reset by hand.
            binding.withdrawButton.scaleX = 1f
            binding.withdrawButton.scaleY = 1f
            // The comparison is strict. Coin 300, progress 3000 and cash 4000 give 3300 < 4000,
            // which is true, while equal totals give false. A missing walletItem counts as 0
            // coins.
            canWithdraw = (walletItem?.coin ?: 0) + progress < WalletManager.instance.cashFlow.value
            Logger.registry.log(
                StringDecoder.decode("", "") + progress + StringDecoder.decode("", "") +
                    WalletManager.instance.cashFlow.value + StringDecoder.decode("", "") + canWithdraw
            )
            // A non-zero amount needs both the config's own canWithdraw flag and the local check;
            // otherwise 0 is sent.
            val cashAmount = if (walletItem?.additional?.canWithdraw == true && canWithdraw && walletItem != null) {
                 walletItem!!.coin
            } else {
                0
            }
            // This divides coin by 100 and truncates: coin 500 gives 5.0 and sends 5, while coin
            // 50 gives 0.5 and sends 0.
            val floatAmount = cashAmount * 100 / 10000f
            Logger.registry.log(
                StringDecoder.decode("", "") + walletItem + StringDecoder.decode("", "") + floatAmount.toInt()
            )
            // Passing this dialog as the DoneCallback lets the view model reach onDone, which
            // reads the canWithdraw value computed just above.
            viewModel.withdraw(floatAmount.toInt(), this)
            WalletManager.instance.saveCashSnapshot()
            // The event is keyed by the TaskPositionReward class name and carries empty text and
            // zero values.
            ServiceLocator.get(EventBus::class.java)
                .post(
                    TaskPositionReward::class.java.name,
                    TaskPositionReward("", 0), 0
                )
        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 入场缩放与淡入动画
        val alphaAnimator = ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.dialogContent.scaleX = value
                binding.dialogContent.scaleY = value
                binding.dialogContent.alpha = value
            }
            // OvershootInterpolator carries the shared scale and alpha value briefly past 1 before
            // it settles at 1.
            interpolator = OvershootInterpolator()
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // The pulse starts only when the entrance ends, so the withdraw button stays still
                // while the content grows in.
                override fun onAnimationEnd(animation: Animator) {
                    pulseAnimator.start() // 启动呼吸效果
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        alphaAnimator.start()
    }

    /**
     * It is created on first access in initViews and needs requireContext, so it must not be
     * touched before the fragment is attached.
     */
    private val adapter by lazy {
        CashAdapter(requireContext())
    }
    /**
     * Every path waits, shows a follow-up dialog when it can, and then dismisses this one. A
     * config with a passing check leads to BatteryBinding for a stored item; anything else leads
     * to WalletNoviceDialog.
     */
    override fun onDone() {

        if (walletItem != null && canWithdraw) {
            // With no item passed in, the config is first saved as a row and then read back by its
            // flag, so BatteryBinding gets the stored entity.
            if (withdrawItem == null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    walletItem?.let {
                        val itemSetting =
                            it.toSettings()
                        // This runs on Dispatchers.IO because it calls the DAO directly from this
                        // coroutine.
                        AdStateSource.withdrawItemDao().insert(itemSetting)
                    }
                    delay(500)
                    // When the config has no flag, the lookup is skipped and itemSettings stays
                    // null, so only the dismiss below runs.
                    val itemSettings =
                        walletItem?.additional?.flag?.let {
                            AdStateSource.withdrawItemDao().findByFlag(
                                it
                            )
                        }
                    // Showing waits until the dialog is resumed, because it needs a live activity
                    // for the FragmentManager. An empty lookup result still dismisses this dialog.
                    lifecycleScope.launchWhenResumed {
                        itemSettings?.let {
                            if (itemSettings.isNotEmpty()) {
                                BatteryBinding.create(itemSettings[0]).show(
                                    requireActivity().supportFragmentManager,
                                    StringDecoder.decode("", "")
                                )
                            }
                        }
                        dismissAllowingStateLoss()
                    }
                }
            } else {
                lifecycleScope.launchWhenResumed {
                    delay(500)
                    // The non-null assertion holds because this branch runs only when withdrawItem
                    // is non-null.
                    BatteryBinding.create(withdrawItem!!).show(
                        requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                    dismissAllowingStateLoss()
                }
            }
        } else {
            // This path covers a missing config and a canWithdraw that stayed false, including
            // when onDone runs before any click has set it.
            lifecycleScope.launchWhenResumed {
                delay(500)
                WalletNoviceDialog().show(
                    requireActivity().supportFragmentManager,
                    StringDecoder.decode("", "")
                )
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Scales the withdraw button down to 90% and back with no end. It runs until it is cancelled
     * by the click handler or in onDestroyView.
     */
    private val pulseAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { onPulseUpdate(it) }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops update callbacks that would otherwise keep writing to the binding after
        // the view is destroyed.
        pulseAnimator.cancel()
    }

    private fun onPulseUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        binding.withdrawButton.scaleX = value
        binding.withdrawButton.scaleY = value
    }


    private val viewModel by viewModels<WalletRewardViewModel>()

    /**
     * 设置对话框宽度
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 设置对话框高度
     */
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 获取屏幕名称
     */
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) =
        WalletRewardBinding.inflate(inflater, container, false)

    /**
     * 获取对话框背景遮罩透明度
     */
    override fun getDimAmount(): Float = 0f

    /**
     * These are read from the arguments in initViews: walletItem is the fetched config and
     * withdrawItem is the optional item given to show.
     */
    var withdrawItem: ItemEntity? = null
    var walletItem: WalletConfig? = null
    /**
     * The DAO collector recomputes this, and the withdraw click reads it.
     */
    var progress: Int = 0
    /**
     * It is set only by the withdraw click handler and read by onDone, so it stays false until the
     * first tap.
     */
    var canWithdraw: Boolean = false

    companion object WalletRewardLauncher {
        val LAUNCHER: WalletRewardLauncher get() = this

        /**
         * Guards against overlapping launches. It is set before the fetch and cleared in both
         * callback and onFailed, so further show calls are ignored until one of those runs.
         */
        var launching = false

        /**
         * 显示对话框
         * @param fragmentManager Fragment管理器
         */
        fun show(fragmentManager: FragmentManager, fakeNoviceWalletItemData: ItemEntity? = null) {
            Logger.registry.log(StringDecoder.decode("", "") + launching)
            if (!launching) {
                launching = true
                // GlobalScope is not tied to any lifecycle, so the fetch carries on even if the
                // caller goes away.
                GlobalScope.launch {
                    Logger.registry.log(StringDecoder.decode("", "") + launching)
                    Logger.registry.log(StringDecoder.decode("", "") + launching)
                    WalletManager.instance.fetchWalletConfig(object : ResultCallback {
                        override fun callback() {
                            val firstConfig = WalletManager.instance.firstConfig
                            val canWithdraw =
                                firstConfig?.additional?.canWithdraw
                            // A config is passed only if its flag allows withdrawal, remain is
                            // positive and cash covers its coin. Coin 300 with cash 300 passes,
                            // while cash 299 yields null.
                            val withdrawConfig =
                                if (canWithdraw == true && firstConfig != null && firstConfig.let {
                                        it.remain > 0 && WalletManager.instance.cashFlow.value >= it.coin
                                    }) {
                                    WalletManager.instance.firstConfig
                                } else {
                                    null
                                }
                            // The dialog is shown in both outcomes of the check; only the argument
                            // content differs.
                            WalletRewardDialog()
                                .apply {
                                    arguments = Bundle().apply {
                                        putString(
                                            StringDecoder.decode(
                                                "",
                                                ""
                                            ),
                                            withdrawConfig?.let {
                                                it.entryToJson(
                                                )
                                            }.toString()
                                        )
                                        putString(
                                            StringDecoder.decode(
                                                "",
                                                ""
                                            ),
                                            fakeNoviceWalletItemData?.let {
                                                it.toJson()
                                            }.toString()
                                        )
                                    }
                                }.show(fragmentManager, StringDecoder.decode("", ""))
                            launching = false
                        }

                        override fun onFailed() {
                            // On failure no dialog is shown; clearing launching lets a later show
                            // call try again.
                            AdErrorLogger.log("", "", AdErrorType.GENERAL)
                            launching = false
                            Logger.registry.log(StringDecoder.decode("", "") + launching)
                        }
                    })
                }
            }
        }

    }


}
