/*
 * Shows a grid of nine flip cards with an "enabled" checkbox, a remaining-count label and two ad
 * slots. Selecting a card spends one count and opens a reward dialog, and only a reward followed
 * by the dialog's activity callback flips the following card. The view model owns the count and
 * the enabled flag, and this fragment mirrors both through flows. Card state lives in the
 * adapter's items, which the fragment edits in place before notifying the adapter.
 */
package app.cardflip

import ad.flyweight.ParamValidator as AdEventReporter
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import ads.load.AdLoader
import app.ads3.RewardListener
import app.dialog.base.ActivityConfigurer
import ad.flyweight.ActivityTracker
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingFragment
import app.dialog.base.GridSpacingItemDecoration
import app.dialog.base.RewardDialogs
import app.error.AppError
import CalsaBex.AdErrorLogger
import app.ui.binding.ItemRowBinding
import app.util2.ToastUtil
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder as Strings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardFlipFragment : BaseBindingFragment<ItemRowBinding>(),OnIndexSelectedListener {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ItemRowBinding.inflate(inflater, container, false)
    override fun getScreenName(): String =
         Strings.decode("", "")

    private val viewModel by viewModels<FlopViewModel>()

    /**
     * Lazy because requireContext() is only valid once the fragment is attached; the fragment
     * itself is passed as the index listener.
     */
    private val cardAdapter by lazy { FlopAdapter(requireContext(),this) }

    /**
     * Runs when a card at index is selected; the chosen card's neighbour, not the card itself, is
     * the one that gets flipped.
     */
    override fun onIndexSelected(index: Int) {
        val count=viewModel.countFlow.value
        // With no count left, hands off to AdErrorLogger and returns without opening any dialog.
        if (count==0){
            AdErrorLogger.log("", "",  ToastUtil)
            return
        }
        lifecycleScope.launchWhenResumed {
            // The count drops before the dialog is shown, whether or not a reward follows.
            viewModel.decrementCount()
            val parent=RewardDialogs.createTaskDialog(Strings.decode("", ""))
            // Local flag shared by both listeners below; configure flips a card only if onReward
            // set it to true first.
            var successAdRequesting=false
                parent.onReward(object : RewardListener {
                    override fun onReward() {
                        successAdRequesting=true
                    }
                })
                parent.onActivityConfigurerValue(object :
                    ActivityConfigurer {
                    override fun configure(activity: FragmentActivity) {
                        if (successAdRequesting){
                            lifecycleScope.launchWhenResumed {
                                // Waits 700 ms in a resumed-only coroutine before flipping, so the
                                // flip happens after the screen is back in front.
                                delay(700)
                                flipNextCard(index)
                            }
                        }
                    }
                })
            parent.show(childFragmentManager, Strings.decode("", ""))
        }
    }

    override fun initViews() {
        // The 1020 ad is requested only when the loader reports one available for those arguments;
        // on load it is shown into the root view only if a current activity is tracked.
        if (AdLoader.getInstance().hasAdWithSize(1020,0,0)) {
            AdLoader.getInstance().requestAd(
                1020,
                scope = lifecycleScope,
                callback = object : AdCallback {
                    override fun onAdLoaded(adFlyweight: AdInstance) {
                        ActivityTracker.lazyInstance.currentActivity?.let { activity ->
                            adFlyweight.show2(requireActivity(),binding.rootView,null)
                            AdLoader.getInstance().showAd(1020)
                        }
                    }

                    override fun onAdFailed() {
                    }

                })
        }
        val spacing = resources.getDimension(AppResources.DimenIds.gridSpacing).toInt()
        binding.recyclerView.apply {
            adapter= cardAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    spacing,
                    spacing,
                    false
                )
            )
        }

        // Starts with nine unflipped cards in STILLNESS.
        cardAdapter.updateItems(
            listOf(
                FlopState2(false, FlopState.STILLNESS),
                FlopState2(false, FlopState.STILLNESS),
                FlopState2(false, FlopState.STILLNESS),
                FlopState2(false, FlopState.STILLNESS),
                FlopState2(false, FlopState.STILLNESS),
                FlopState2(false, FlopState.STILLNESS),
                FlopState2(false, FlopState.STILLNESS),
                FlopState2(false, FlopState.STILLNESS),
                FlopState2(false, FlopState.STILLNESS)
            ), true
        )
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The cast above must run before the animator is set to null, since casting null to
        // SimpleItemAnimator would throw; with the animator removed, item changes redraw without
        // animation.
        binding.recyclerView.itemAnimator=null

        lifecycleScope.launch {
            delay(100)
            // Starts the adapter after a 100 ms pause.
            cardAdapter.start()
        }

        // Keeps the checkbox in step with the view model while resumed; setting the same checked
        // value does not call the change listener again, so this does not loop with setEnabled.
        lifecycleScope.launchWhenResumed {
            viewModel.enabledFlow.collect {
                binding.checkBox.isChecked=it
            }
        }
        lifecycleScope.launchWhenCreated {
            // Shows the remaining count as text, e.g. 3 becomes "3".
            viewModel.countFlow.collect {
                binding.statusBinding.text=it.toString()
            }
        }

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEnabled(isChecked)
        }

        // Banner request for the 1040 ad, sized by the bannerHeight dimension; its container is
        // made visible on load and hidden again on an error or after a report.
        AdLoader.getInstance().requestAd(1040, resources.getDimension(AppResources.DimenIds.bannerHeight).toInt(),0,object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdInstance) {
                binding.frameLayout.setVisibleIfPresent()
                adFlyweight.show2(requireActivity(),binding.frameLayout,object : AdStatusListener
                {
                    override fun onAdShown() {}
                    override fun onAdClicked() {}
                    override fun onAdError(error: AppError) {
                        binding.frameLayout.setGoneIfPresent()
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
                        AdEventReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                        binding.frameLayout.setGoneIfPresent()
                    }
                })
            }

            override fun onAdFailed() {
            }

        },lifecycleScope)

    }

    /**
     * Does nothing unless the checkbox is checked.
     */
    fun flipNextCard(index: Int) {
        if (binding.checkBox.isChecked) {
            // Once every item is flopped, the grid is replaced with nine fresh unflipped cards
            // instead of flipping one.
            if (cardAdapter.items.all { it.flopped }) {
                // All cards are flipped, reset the flip status
                cardAdapter.updateItems(
                    listOf(
                        FlopState2(false, FlopState.STILLNESS),
                        FlopState2(false, FlopState.STILLNESS),
                        FlopState2(false, FlopState.STILLNESS),
                        FlopState2(false, FlopState.STILLNESS),
                        FlopState2(false, FlopState.STILLNESS),
                        FlopState2(false, FlopState.STILLNESS),
                        FlopState2(false, FlopState.STILLNESS),
                        FlopState2(false, FlopState.STILLNESS),
                        FlopState2(false, FlopState.STILLNESS)
                    ), true
                )
            } else {
                // Flip up the next card in the list
                val nextIndex = if (index == cardAdapter.items.size - 1){
                    // Wraps around: with nine items, index 8 gives 0, while index 3 gives 4.
                    0
                }else{
                    index + 1
                }
                // Mutates the adapter's item in place, so notifyItemChanged is needed for the grid
                // to redraw that position.
                cardAdapter.items[nextIndex].flopStatus=FlopState.FLOP
                cardAdapter.notifyItemChanged(nextIndex)
            }
        }
    }
}
