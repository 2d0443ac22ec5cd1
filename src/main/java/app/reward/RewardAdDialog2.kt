/*
 * Shows a full-screen dialog that tracks progress toward a reward target. The count comes from the
 * wallet's cached cash and is measured against a target of 5, drawn as a fraction text and a
 * progress bar. Two lifecycle-bound collectors redraw progress whenever either value changes, and
 * the count collector also picks which media slot the AdController shows. Task reward events from
 * the event hub refresh the count. Confirm either hands the wallet item to the dialog listener
 * once the target is met, or loads an ad whose reported impression runs a task and posts a reward
 * event.
 */
package app.reward

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import app.ads4.AdEvent
import CyroLix.AnalyticsTracker
import app.banner.BannerUtil
import app.controller.AdController
import app.databinding.RewardAdBinding
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.error.AppError
import eventbus.EventBus as AppEventHub
import eventbus.ServiceLocator as AppViewModelStoreProvider
import CalsaBex.AdErrorLogger
import app.reward.task.TaskManagerImpl
import app.marker2.Placeholder as AdRewardEvent
import app.util.ToastHelper
import app.util2.ToastUtil
import app.util3.StringDecoder
import task.reward.TaskPositionReward
import kotlinx.coroutines.Dispatchers

class RewardAdDialog2 : BaseBindingDialogFragment<RewardAdBinding>() {

    /**
     * Holds pageFlow, countFlow (current count) and stateFlow (target), scoped to this fragment.
     */
    private val viewModel: WithdrawViewModel by viewModels()
    /**
     * Created on first use, so onPause or onDestroy will create it if no slot was shown before.
     */
    private val repository: AdController by lazy { AdController() }
    /**
     * Filled in initViews from the arguments and passed back unchanged to the listener on confirm,
     * so it may be null.
     */
    private var walletItem: WalletItem? = null


    override fun getScreenName(): String =
         StringDecoder.decode("","")
    /**
     * Zero dim leaves the screen behind undarkened, and the match-parent width and height below
     * make the dialog cover the whole window.
     */
    override fun getDimAmount(): Float
        = 0f

    override fun getWidth(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int
        =  ViewGroup.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardAdBinding {
        return RewardAdBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    // A null item or coin leaves pageFlow at 0.
    walletItem =    WalletJson.entryFromJson(arguments?.getString(StringDecoder.decode("","")))
        viewModel.pageFlow.value = walletItem?.coin ?: 0
        // The count starts from the wallet cache and the target is fixed at 5, so progress begins
        // at cachedCash out of 5.
        viewModel.countFlow.value = WalletManager.instance.cachedCash
        viewModel.stateFlow.value = 5

        val spannableStringBuilder = SpannableString(getString(AppResources.StringIds.rewardProgressHint))
        // Only the last two characters of the hint are colored, so the hint string needs at least
        // two characters or the span start goes negative.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("",""))),
            spannableStringBuilder.length - 2,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.hintText.text = spannableStringBuilder
        binding.closeButton.setOnClickListener ( ::onCloseClick)
        binding.confirmButton.setOnClickListener (::onConfirmClick)
        // repeatOnLifecycle stops collecting below RESUMED and restarts on each resume, so slot
        // selection can run again after the dialog returns to the foreground.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.countFlow.collect{
                    binding.countText.text = "$it"
                    // Progress is a percentage of the target: a count of 3 against 5 gives 300 / 5
                    // = 60.
                    binding.progressBar.progress = ((it.toFloat() * 100).toFloat() / viewModel.stateFlow.value.toFloat()).toInt()
                    // Once the count reaches the target, the done slot is shown and the confirm
                    // label changes. Otherwise one of two slots is shown.
                    when(it >= viewModel.stateFlow.value){
                        true->{
                            repository.showSlot(AppResources.MediaIds.slotDone ,  0)
                            binding.confirmButton.text = StringDecoder.decode("","")
                        }
                        else ->{
                            // A new random pick is made on every count emission, with slotOne and
                            // slotTwo equally likely.
                            when((1..2).random()){
                                1 -> {
                                    repository.showSlot(AppResources.MediaIds.slotOne ,  0)
                                }
                                2 -> {
                                    repository.showSlot(AppResources.MediaIds.slotTwo ,  0)

                                }
                            }
                        }
                    }

                }
            }
        }
        // Recomputes progress when the target changes, so the bar stays correct whichever flow
        // moved last.
        lifecycleScope.launchWhenResumed {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.stateFlow.collect{
                binding.totalText.text = "/$it"
                binding.progressBar.progress = ((viewModel.countFlow.value.toFloat() * 100).toFloat() / it.toFloat()).toInt()
            }
        }
        }
        // events are observed under the event class name
        val eventHub = AppViewModelStoreProvider.getViewModel(AppEventHub::class.java)
        // Runs from STARTED on the immediate main dispatcher. The count is re-read from the wallet
        // cache rather than incremented here.
        eventHub.observe(this, TaskPositionReward::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { _: TaskPositionReward ->
               viewModel.countFlow.value = WalletManager.instance.cachedCash
            when(viewModel.countFlow.value >= viewModel.stateFlow.value){
                true->{
                    AdErrorLogger.report("","",ToastUtil.instance)
                }
                else->{
                    // The toast embeds how many are left: a target of 5 and a count of 3 gives 2.
                    var msg = StringDecoder.decode("","")+(viewModel.stateFlow.value - viewModel.countFlow.value)+StringDecoder.decode("","")
                    ToastHelper.show(msg)
                }
            }

        }
    }
    /**
     * Uses the same count-versus-target test as the collectors to choose between claiming and
     * watching an ad.
     */
    private fun onConfirmClick(view: View?) {
        if (viewModel.countFlow.value >= viewModel.stateFlow.value){
            // The dialog is dismissed before the listener receives the wallet item.
            dismissAllowingStateLoss()
            dialogListener?.onWalletItem(walletItem)
        }else {
            AnalyticsTracker.logAction(StringDecoder.decode("",""))
            notifyHostDismissOne()
            AdLoader.getLazyInstance().requestAd(
                2000,
                callback = object : AdCallback {
                    override fun onAdLoaded(ad: AdInstance) {
                        // The ad is shown only while the fragment is attached to an activity;
                        // otherwise the loaded ad is not shown.
                        activity?.let { act ->
                            requestHostSheetOne()
                            ad.show2(act, binding.adContainer,object : AdStatusListener{
                                override fun onAdShown() {}
                                // A click requests a separate banner with id 1040, sized from the
                                // activity and the banner height dimension.
                                override fun onAdClicked() {
                                    AdLoader.getLazyInstance().showAd(
                                        1040,
                                        BannerUtil.bannerSize(act),
                                        resources.getDimension(AppResources.DimenIds.adBannerHeight).toInt()
                                    )
                                }
                                // A show error takes the same requestHostSheetOne and report path
                                // as a failed load.
                                override fun onAdError(error: AppError) {
                                    requestHostSheetOne()
                                    AdErrorLogger.report("","", ToastUtil.instance)
                                }

                                // The reported impression is where the reward happens. The AdEvent
                                // is built from the reported fields without requestId, and the
                                // reward event is posted under its class name, matching how events
                                // are observed.
                                override fun onAdReported(
                                    uuid: String,
                                    slotId: Int,
                                    platformId: Int,
                                    adId: String,
                                    price: Long,
                                    adActivityTime: Long,
                                    requestId: String
                                ) {
                                    ParamValidator.checkParams("","",uuid,"","",adId,"","",requestId)
                                    showHostHint(StringDecoder.decode("",""))
                                    TaskManagerImpl.instance.runTaskAt(StringDecoder.decode("",""),
                                        AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
                                    )
                                    val rewardEvent = AdRewardEvent()
                                    AppViewModelStoreProvider.getViewModel(AppEventHub::class.java)
                                        .post(AdRewardEvent::class.java.name, rewardEvent, 0L)

                                }
                            } )
                        }
                    }
                    override fun onAdFailed() {
                        requestHostSheetOne()
                        AdErrorLogger.report("","", ToastUtil.instance)
                    }
                },
                scope = lifecycleScope
            )
        }
    }

    /**
     * Releases the AdController when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        repository.destroy()
    }

    /**
     * Pauses the AdController together with the fragment.
     */
    override fun onPause() {
        super.onPause()
        repository.pause()
    }

    /**
     * requestHostSheetOne is repeated on every resume, including after an ad returns control.
     */
    override fun onResume() {
        super.onResume()
        requestHostSheetOne()
    }
    /**
     * Closing dismisses without calling the dialog listener.
     */
    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }
}
