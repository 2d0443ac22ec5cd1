/*
 * Shows a progress grid in a dialog, with four columns of cells and the current count taken from
 * CalendarPrefs. A badge starts an ad request that raises the count. A banner ad is also loaded
 * into its own frame. An event-bus subscription waits for a matching TaskPositionReward; on a
 * match it dismisses this dialog and opens a RewardFragment. The badge's clickable flag is what
 * keeps the ad flow from starting twice: requestRewardAd clears it, and only an ad error sets it
 * back.
 */
package app.calendar.ui

import databinding.RewardDialogBinding2
import app.util.ToastHelper
import app.reward.task.AnalyticsCenter
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import ads.load.AdLoader
import app.ads4.AdEvent
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.error.AppError
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import task.reward.TaskPositionReward
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardDialogFragment : BaseBindingDialogFragment<RewardDialogBinding2>() {

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val adapter by lazy { 
        CalendarAdapter(requireContext()) 
    }
    
    /**
     * Four columns; RewardSpanSizeLookup lets one item take two of them.
     */
    private val layoutManager by lazy { 
        GridLayoutManager(requireContext(), 4)
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Read once on first access, so it keeps its value after advanceProgress saves a new
     * last-shown mark during this same dialog.
     */
    private val isPremium by lazy { 
        CalendarPrefs.wasShownToday() 
    }

    override fun initViews() {
        dialog?.window?.setType(98)

        // The span lookup is set before the layout manager is given to the RecyclerView.
        layoutManager.spanSizeLookup = RewardSpanSizeLookup()
        binding.recyclerView.apply {
            // The qualified this is needed because, inside apply, a bare adapter or layoutManager
            // would name the RecyclerView's own property.
            adapter = this@RewardDialogFragment.adapter
            layoutManager = this@RewardDialogFragment.layoutManager
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Set badge based on premium status
        if (isPremium) {
            binding.badgeImage.setImageResource(AppResources.drawable.calendar_ad_done)
            binding.badgeImage.setOnClickListener(null)
        } else {
            binding.badgeImage.setImageResource(AppResources.drawable.calendar_ad_play)
            // The isClickable check makes taps do nothing while an ad request is in progress,
            // since requestRewardAd clears the flag.
            binding.badgeImage.setOnClickListener { badge ->
                if (badge.isClickable) requestRewardAd()
            }
        }

        // Load current progress
        val currentDay = CalendarPrefs.getCount()
        // The stored count drives both the highlighted cell and the count text.
        adapter.setSelectedDay(currentDay)
        
        // Update count display
        binding.countText.text = StringDecoder.decode("", "") + currentDay + StringDecoder.decode("", "")

        // Events with any other taskPosition are ignored. On a match it waits 2000 ms in
        // lifecycleScope, then dismisses this dialog and shows the reward dialog with
        // event.taskReward.
        val taskPositionRewardAction: (TaskPositionReward) -> Unit = { event ->
            if (event.taskPosition == StringDecoder.decode("", "")) {
                ToastHelper.show(StringDecoder.decode("", ""))
                lifecycleScope.launch {
                    kotlinx.coroutines.delay(2000)
                    dismissAllowingStateLoss()
                    showRewardDialog(event.taskReward)
                }
            }
        }
        
        // Events reach the handler only while this fragment is at least STARTED, on
        // Main.immediate. With replayLast false, an event posted before subscribing is not
        // delivered.
        ServiceRegistry.get(EventBus::class.java).subscribe(
            this@RewardDialogFragment, TaskPositionReward::class.java.name,
            minActiveState = Lifecycle.State.STARTED,
            dispatcher = Dispatchers.Main.immediate,
            replayLast = false,
            handler = taskPositionRewardAction
        )
        
        loadBannerAd()
    }

    private fun showRewardDialog(reward: Int) {
        // Shown through parentFragmentManager, the same manager that holds this dialog, so it
        // stays up after this one is dismissed.
        val rewardDialog = RewardFragment.newInstance(reward)
        
        rewardDialog.show(parentFragmentManager, StringDecoder.decode("", ""))
    }




    private fun requestRewardAd() {
        if (isPremium) {
            ToastHelper.show(StringDecoder.decode("", ""))
        } else {
            // The flag stays cleared on the success path and on load failure, so the badge can be
            // used once per dialog unless the ad reports an error.
            binding.badgeImage.isClickable = false
            loadInterstitialAd {
                advanceProgress()
            }
        }
    }

    private fun isFragmentAttached(): Boolean {
        // Checks the activity first, then that this fragment is neither being removed nor
        // detached.
        return if (app.util2.AppEnv.AppUtils.isActivityGone(activity)) false else !isRemoving && !isDetached
    }

    private fun loadBannerAd() {
        // Width comes from the ad_size dimension and height is passed as 0. The request is bound
        // to lifecycleScope.
        AdLoader.getInstance().requestAd(
            slotId = 1041,
            adWidth = resources.getDimension(AppResources.dimen.ad_size).toInt(),
            adHeight = 0,
            callback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    if (app.util2.AppEnv.AppUtils.isActivityGone(requireActivity())) {
                        return
                    }
                    // The frame is made visible only just before the ad is shown into it.
                    if (!isDetached && !isRemoving) {
                        binding.adFrame.setVisibleIfPresent()
                        adFlyweight.show2(requireActivity(), binding.adFrame, object : AdStatusListener {
                            override fun onAdShown() {
                            }

                            override fun onAdClicked() {
                            }

                            override fun onAdError(adError: AppError) {
                                binding.adFrame.setGoneIfPresent()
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
                                ad.flyweight.ParamValidator.checkParams("","",uuid,"","",adId,"","",requestId)
                                // The banner frame is hidden again once the ad reports, as well as
                                // on error.
                                binding.adFrame.setGoneIfPresent()
                            }
                        })
                    }
                }

                // On failure the frame keeps whatever visibility it already had.
                override fun onAdFailed() {
                }
            },
            scope = lifecycleScope
        )
    }

    private fun loadInterstitialAd(onComplete: () -> Unit) {
        // Called before the request. requestHostSheetOne follows 300 ms after either a load or a
        // failure, so each request is answered by one follow-up call.
        notifyHostDismissOne()
        
        val adStatusListener = object : AdStatusListener {
            override fun onAdShown() {
            }

            override fun onAdClicked() {
            }

            override fun onAdError(adError: AppError) {
                // Makes the badge clickable again so the user can retry.
                binding.badgeImage.isClickable = true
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
                ad.flyweight.ParamValidator.checkParams("","",uuid,"","",adId,"","",requestId)
                // The report is forwarded as an AdEvent. Progress then advances only if the
                // fragment is still attached, because onComplete writes to the binding.
                AnalyticsCenter.TaskManagerImpl.instance.runTaskAt(StringDecoder.decode("", ""),
                    AdEvent(uuid, slotId, platformId, adId, price, adActivityTime),
                )
                if (isFragmentAttached()) {
                    onComplete()
                }
            }
        }
        val adCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdInstance) {
                // The delayed call is launched even when the fragment is no longer attached; only
                // showing the ad depends on that check.
                lifecycleScope.launch {
                    kotlinx.coroutines.delay(300)
                    requestHostSheetOne()
                }
                if (isFragmentAttached()) {
                    adFlyweight.show2(requireActivity(), parentView = binding.adContainer, adStatusListener)
                }
            }

            override fun onAdFailed() {
                lifecycleScope.launch {
                    kotlinx.coroutines.delay(300)
                    requestHostSheetOne()
                }
                // A failed load still completes the flow, so progress advances without an ad being
                // shown.
                if (isFragmentAttached()) {
                    onComplete()
                }
            }
        }
        AdLoader.getInstance().requestAd(
            slotId = 2000,
            callback = adCallback,
            scope = lifecycleScope
        )
    }



    private fun advanceProgress() {
        // Example: a stored count of 3 becomes 4. That value is saved, the last-shown mark is
        // recorded, and cell 4 plus the text are refreshed.
        val newDay = CalendarPrefs.getCount() + 1
        CalendarPrefs.setCount(newDay)

        CalendarPrefs.saveLastShown()

        // Update UI
        adapter.setSelectedDay(newDay)
        binding.countText.text = StringDecoder.decode("", "") + newDay + StringDecoder.decode("", "")

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding2 {
        return RewardDialogBinding2.inflate(inflater, container, false)
    }

    /**
     * Position 6 of the calendar grid spans two columns, all other items one.
     */
    private class RewardSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With four columns, positions 0–3 fill the first row. Positions 4 and 5 start the
            // second row, and position 6 takes its last two columns.
            return if (position == 6) 2 else 1
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(): RewardDialogFragment {
            return RewardDialogFragment()
        }
    }
}
