package app.reward

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import BelviTo.CountUpdateListener
import app.ads4.AdEvent
import app.calvator.dialog.SpinnerFragment
import app.dialog.base.RewardDialogs
import app.error.AppError
import app.reward.task.TaskManagerImpl
import app.util3.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import CalsaBex.AdErrorLogger
import app.logging.DefaultLogTarget as LogTarget
import services.MessageBus
import services.ServiceRegistry
import task.reward.TaskPositionReward
import app.marker2.Placeholder

class CoinWithdrawDialog : BSheet2Fragment<DialogFragmentDrawerBinding>() {

    val takeItemInfo = MutableLiveData<Boolean>()
    val adFlyweight = MutableLiveData<AdInstance?>()

    val loadingDialog: SpinnerFragment by lazy { SpinnerFragment() }

    override fun initView() {
        viewBinding.rewardAdapter = ItemAdapter().apply {
            repeatItems { item ->
                takeItemInfo.value = true
                viewModel.fetchAnother(item.itemId)
            }
        }


        viewBinding.hintLayout.setOnClickListener {
            showHostHint(StringDecoder.decode("", ""))
        }

        viewBinding.adLayout.setOnClickListener {
            showHostHint(StringDecoder.decode("", ""))
            createSpinnerDialog(
                supportFragmentManager,
                loadingDialog,
                adFlyweight
            )
        }


        TaskManagerImpl.instance.taskActivityResultFlow { taskPosition, image, itemId, price->
            when(taskPosition){
                StringDecoder.decode("", "") -> {
                    TaskCompletedHandler(
                        TaskPositionReward(taskPosition,price),
                        this@CoinWithdrawDialog).run()
                }
                StringDecoder.decode("", "") -> {
                    ShowCoinDialogAction(price, this@CoinWithdrawDialog).run()
                }
                StringDecoder.decode("", "") -> {
                    RewardDialogs.createItemChangeSuccess(price).show(
                        activity?.supportFragmentManager!!, StringDecoder.decode("", ""))
                }
                StringDecoder.decode("", "") -> {
                    showItemSelectorStatic()
                }
                StringDecoder.decode("", "") -> {
                    sheet(2)
                }
            }
        }
    }

    class TaskCompletedHandler(private val taskCompletedMessage: TaskPositionReward, private val dialog: CoinWithdrawDialog) {
        fun run() {
            dialog.lifecycleScope.launch {
                if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {
                    dialog.dispatchRewardCoins(taskCompletedMessage.taskReward)
                }
            }
        }
    }

    class ShowCoinDialogAction(private val coinNum: Int, private val dialog: CoinWithdrawDialog) {
        fun run() {
            dialog.lifecycleScope.launch {
                val coinDialog = RewardDialogs.createCoinTask(coinNum)
                // Only shown while the fragment is still attached to an activity
                dialog.activity?.let { activity ->
                    coinDialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
        }
    }

    fun requestHostSheetOne() {
        hideLoadingDialog(invoke = loadingDialog)
        adFlyweight.value = null
        clearCurrentAd()
        loadAd()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        withViewModel{
            AutoDisposeExtensions.disposeOf(lifecycleScope.launch{
                sheet.collect(AdListCollector(this@CoinWithdrawDialog))
            })

            AutoDisposeExtensions.disposeOf(lifecycleScope.launch{
                coinCount.collect(CoinTextCollector(this@CoinWithdrawDialog))
            })
        }



        val network = AdStateReceiver(takeItemInfo, adFlyweight)
        takePrivacyMessage = network.takePrivacyMessage
        adPlatformMessage = network
        crashTransportMessage = network.crashTransportMessage
    }

    override fun onResume() {
        super.onResume()
        loadAd()
    }

    var takePrivacyMessage: String? = null
    var adPlatformMessage: ReceiverCallback? = null
    var crashTransportMessage: String? = null
    override fun onDestroyView() {
        super.onDestroyView()
        adPlatformMessage = null
        crashTransportMessage = null
        takePrivacyMessage?.let { clearKey(it) }
        takePrivacyMessage = null
        clearCurrentAd()
    }

    override fun isInfLayout(): Boolean {
        return false
    }

    class AdListCollector(private val dialog: CoinWithdrawDialog) : FlowCollector<List<ItemEntity>> {
        override suspend fun emit(value: List<ItemEntity>) {
            val items = value.sortedWith(AdOrderComparator())
            dialog.readAdapter().setItems(items, true)
            if (items.isNotEmpty())
                dialog.onItemWithdrawn(items[0])
        }


        class AdOrderComparator : Comparator<ItemEntity> {
            override fun compare(o1: ItemEntity, o2: ItemEntity): Int {
                return compareValues(o1.order, o2.order)
            }
        }
    }

    // Shows the coin value, animating from the currently displayed number once text is present
    class CoinTextCollector(private val dialog: CoinWithdrawDialog) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            if (dialog.viewBinding.coinCountText.text.isEmpty())
                dialog.viewBinding.coinCountText.text = (value / TaskManagerImpl.instance.localManager.weight).toString()
            else {
                var currentTextNum = (dialog.viewBinding.coinCountText as AppCompatTextView).text.toString()
                if (currentTextNum.contains(StringDecoder.decode("", ""))) {
                    currentTextNum = currentTextNum.replace(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                }
                ValueAnimator.ofFloat(
                    currentTextNum.toFloat(),
                    (value / TaskManagerImpl.instance.localManager.weight).toFloat()
                ).apply {
                    duration = 400L
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(CountUpdateListener(dialog.viewBinding.coinCountText as AppCompatTextView,
                        StringDecoder.decode("", "") + StringDecoder.decode("", "") + ""))
                    start()
                }
            }
        }


    }

    private fun loadAd() {
        if (getAdFlyweight.value == null)
            getAdFlyweight.getAdFlyweight { adEntity, pullResult ->
                if (adEntity.isNotEmpty()) {
                    createSpinnerDialog(
                        supportFragmentManager,
                        loadingDialog,
                        adFlyweight
                    )
                    adEntity[0].getAd(
                        object : AdCallback {

                            override fun onAdLoaded(adFlyweight: AdInstance) {
                                requestHostSheetOne()
                                adFlyweight.show2(
                                    requireActivity(),
                                    viewBinding.adContainer, object :

                                        AdStatusListener {
                                        override fun onAdShown() {}

                                        override fun onAdClicked() {}

                                        override fun onAdError(adError: AppError) {
                                            AdErrorLogger.log(
                                                "",
                                                "",
                                                LogTarget.instance
                                            )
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
                                            requestHostSheetOne()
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
                                            ServiceRegistry.instance[MessageBus::class.java].post(
                                                Placeholder::class.java.name, Placeholder(), 0
                                            )
                                        }
                                    })
                            }

                            override fun onAdFailed() {
                                AdErrorLogger.log(
                                    "",
                                    "",
                                    LogTarget.instance
                                )
                                requestHostSheetOne()
                            }
                        })
                }
            }

    }

    inner class AdDismissListener(private val dismissDialog: Boolean) : AdStatusListener {
        override fun onAdShown() {
        }

        override fun onAdClicked() {
            loadingDialog.dismissAllowingStateLoss()
        }

        override fun onAdError(adError: AppError) {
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
            if (dismissDialog)
                showItemSelectorStatic()
        }
    }
    companion object AdRepositoryFactory {
        fun createSpinnerDialog(fragmentManager: FragmentManager,
                                loadingDialog: SpinnerFragment,
                                adState: MutableLiveData<AdInstance?>) {
            if (!loadingDialog.isAdded()
                && !loadingDialog.isVisible
                && adState.value == null) {
                loadingDialog.show(fragmentManager, StringDecoder.decode("", ""))
            }
        }

        fun hideLoadingDialog(invoke: SpinnerFragment) {
            invoke.dismissAllowingStateLoss()
        }
    }

}
