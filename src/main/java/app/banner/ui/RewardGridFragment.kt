/*
 * Shows a four-column prize grid with a pulsing spin button, a points label, a spin animation and
 * a small banner ad, all driven by a view model. initViews sets up the grid and starts the idle
 * pulse. It also collects the view model's coin count, button state and events while the view is
 * started or resumed. A click plays a short press pulse and then asks the view model to spin. The
 * view model's events play the spin animation, whose end reports the finish and opens a reward
 * dialog that reloads prizes only if its reward callback fired. The isAnimating flag is shared
 * between the idle pulse's restart loop and the code that stops it.
 */
package app.banner.ui

import ads.load.AdCallback as AdLoadHandler
import ads.load.AdLoader
import ad.flyweight.AdInstance as AdManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.adcontrol.AdController
import CyroLix.AnalyticsTracker as EventTracker
import app.ads3.RewardListener
import CyroLix.AnalyticsTracker
import app.databinding.FragmentRewardGridBinding
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingFragment
import app.dialog.base.RewardDialogs
import app.helper.getStatusBarHeight
import app.helper.visible
import CalsaBex.AdErrorLogger
import app.util2.AppEnv
import app.util2.setGoneIfPresent as gone
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder

class RewardGridFragment : BaseBindingFragment<FragmentRewardGridBinding>(),
    IndexedValueSource, TimesSpender {

    /**
     * Maps a grid position to the background resource the adapter picks for that item's status;
     * index must lie within adapter.items.
     */
    override fun valueAt(index: Int): Int =
        adapter.getBackgroundResId(adapter.items[index].status)

    /**
     * Nothing is spent up front: times reaches the view model's spend only from the dialog's
     * reward callback, so closing the dialog without a reward spends nothing.
     */
    override fun spend(times: Int) {
        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
        RewardDialogs
            .createTaskDialog(StringDecoder.decode("", ""))
            .apply {
                setRewardListenerValue(object : RewardListener {
                    override fun onReward() {
                        vm.spend(times)
                    }
                })
            }
            .show(childFragmentManager, StringDecoder.decode("", ""))
    }
    private var rotationAngle = -45f
    override fun getScreenName(): String = StringDecoder.decode("", "")
    private val vm: BaseBindingDialog by viewModels()
    /**
     * Lazy so that requireContext runs only after the fragment is attached; the adapter is handed
     * this fragment as well as the context.
     */
    private val adapter by lazy { PrizeWheelAdapter(requireContext(), this) }
    private val tracker by lazy { AdController() }
    /**
     * While true, the idle pulse restarts itself each time a run ends; a click and onDestroyView
     * clear it.
     */
    var isAnimating = true
    /**
     * Idle pulse scales the button 1.0 to 1.2 and back over 1300 ms with a bounce; instead of a
     * repeat count it loops by calling start again in onAnimationEnd while isAnimating holds.
     */
    val bounceAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
            duration = 1300L
            interpolator = BounceInterpolator()
            addUpdateListener {
                binding.button.scaleX = it.animatedValue as Float
                binding.button.scaleY = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (isAnimating) start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRewardGridBinding {
        return FragmentRewardGridBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Pushes the top layout below the status bar: the top margin is the top dimension plus the
        // status bar height, added as floats and then truncated, so 16.5 plus 24 gives 40.
        requireContext().let {
            (binding.topLayout.layoutParams as ConstraintLayout.LayoutParams)
                .setMargins(
                    resources.getDimension(AppResources.DimenIds.dimenSideMargin).toInt(),
                    (resources.getDimension(AppResources.DimenIds.dimenTopMargin) + it.getStatusBarHeight())
                        .toInt(),
                    resources.getDimension(AppResources.DimenIds.dimenSideMargin).toInt(),
                    0
                )
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The decoration gets the same column count as the layout manager so that its spacing
        // lines up with the four columns.
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(requireContext(), 4, this))
        lifecycleScope.launchWhenCreated {
            // The collector subscribes again each time the view returns to STARTED and is
            // cancelled when it drops below, so the label is not updated while hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { coins ->
                    binding.tvPointTitle.text = coins.toString()
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A non-clickable state swaps the button for the progress indicator, and a
                // clickable state swaps them back.
                vm.buttonState.collect { state ->
                    binding.button.isClickable = state.isButtonClickable
                    if (!state.isButtonClickable){
                        setGoneIfPresent(binding.button)
                        setVisibleIfPresent(binding.pbLoading)
                    }else{
                        setVisibleIfPresent(binding.button)
                        setGoneIfPresent(binding.pbLoading)
                    }
                }
            }
        }
        // Each event from the view model plays the spin animation once; events are collected only
        // while the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            vm.events.collect {
                binding.animationView.playAnimation()
            }
        }
        isAnimating = true
        bounceAnimator.start()
        vm.loadPrizes()
        binding.button.setOnClickListener {
            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            // A zero coin count blocks the spin: the handler logs and returns before any pulse is
            // stopped or the button is locked.
            if (vm.uiState.value == 0) {
                AdErrorLogger.log("", "", AppEnv.DEFAULT)
                return@setOnClickListener
            }
            bounceAnimator.cancel()
            isAnimating = false
            // Press pulse: 400 ms of linear scaling 1.0 to 1.2 to 1.0, with the button made
            // unclickable at once so that further taps do nothing; the spin starts only when this
            // pulse ends.
            val bounceAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
                duration = 400L
                interpolator = LinearInterpolator()
                binding.button.isClickable = false
                addUpdateListener {
                    binding.button.scaleX = it.animatedValue as Float
                    binding.button.scaleY = it.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        vm.startSpin()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            bounceAnimator.start()
        }
        // The end of the spin animation hides it, tells the view model the spin is over, logs the
        // event and opens the reward dialog.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.animationView.gone()
                vm.onSpinFinished()
                EventTracker.trackEvent(AppResources.RemoteConfigKeys.ON_WHEEL_SHOWN)
                val rewardDialog = RewardDialogs.createTaskDialog(StringDecoder.decode("", ""))
                // Shared between the reward callback and the configurer of the same dialog
                var rewarded = false
                rewardDialog.setRewardListenerValue(object : RewardListener {
                    override fun onReward() {
                        rewarded = true
                    }
                })
                rewardDialog.setActivityConfigurer {
                    // Prizes reload here only when onReward has already set rewarded; otherwise
                    // this call does nothing.
                    if (rewarded) vm.loadPrizes()
                }
                rewardDialog.show(childFragmentManager, StringDecoder.decode("", ""))
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Each change of the toggle is forwarded to the view model.
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            vm.setCheckedState(isChecked)
        }
        // Requests a banner once the fragment is resumed, sized by the ad width dimension. A
        // loaded ad is shown in topBanner, and a failure hides that container so that no empty
        // slot remains.
        lifecycleScope.launchWhenResumed {
            AdLoader.getLazyInstance().requestAd(
                1040,
                resources.getDimension(AppResources.DimenIds.dimenAdWidth).toInt(),
                0,
                object : AdLoadHandler {
                    override fun onAdLoaded(adManager: AdManager) {
                        adManager.showBannerSmallAd(binding.topBanner)
                    }
                    override fun onAdFailed() {
                        binding.topBanner.gone()
                    }

                },
                lifecycleScope,
            )
        }
    }

    override fun onDestroyView() {
        // The flag is cleared before cancel because ValueAnimator.cancel also calls
        // onAnimationEnd, which would otherwise start the pulse again on a destroyed view.
        isAnimating = false
        bounceAnimator.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // tracker is lazy, so this access creates the controller if nothing has used it yet.
        tracker.destroy()
    }

    override fun onPause() {
        super.onPause()
        tracker.pause()
    }

    override fun onResume() {
        super.onResume()
        // The activity's visible helper is called with false on every resume, not only the first
        // one.
        requireActivity().visible(false)
    }
}
