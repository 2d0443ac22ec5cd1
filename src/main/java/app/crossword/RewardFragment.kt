/*
 * Runs a word-guessing screen. It fills a word grid, a list of candidate choices and a history
 * list from view-model flows, and switches between a play view and a score view as the page
 * counter changes. accept() compares each pick with the grid's matchChar. A right pick shows a
 * task dialog, plays the answer once and advances the view model; a wrong pick plays a mismatch
 * animation and a WRONG effect. The score-detail and claim buttons request an ad, and only a
 * reported ad resets progress and loads a new puzzle.
 */
package app.crossword

import effects.AdController
import effects.EventTracker
import app.helper.ActivityHelper
import CalsaBex.AdErrorLogger
import CyroLix.AnalyticsTracker
import databinding.FragmentRewardBinding
import app.dao.DatabaseLoader
import app.util3.StringDecoder
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import app.error.AppError
import ads.load.AdCallback
import ads.load.AdLoader
import app.util2.ToastUtil
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.dialog.base.AppResources
import app.dialog.base.ActivityConfigurer
import app.dialog.base.BaseBindingFragment
import app.dialog.base.ResultConsumer
import app.dialog.base.RewardDialogs
import app.ads3.RewardListener

import android.animation.Animator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardFragment : BaseBindingFragment<FragmentRewardBinding>(),
    ResultConsumer<String>,
    WordGridView.AnswerRightListener{
    /**
     * viewModels() scopes this view model to the fragment, so it lives as long as the fragment
     * does, not just the current view.
     */
    private val viewModel: CrosswordViewModel by viewModels()
    /**
     * Lazy because requireContext() needs an attached fragment. This fragment is set as the
     * adapter's clickListener.
     */
    private val prizeAdapter: WordAdapter by lazy {
        WordAdapter(requireContext()).apply {
            clickListener = this@RewardFragment
        }
    }
    /**
     * Plays the COMPLETE effect, is paused in onPause and is released in onDestroy, so it must not
     * be used after onDestroy.
     */
    private val timerHelper: AdController by lazy { AdController() }
    private val historyAdapter: ActivityViewModel by lazy {
        ActivityViewModel(requireContext())
    }
    /**
     * One instance serves both scoreDetail and claimButton, so both take the same ad path.
     */
    private val clickListener by lazy { RewardClickListener() }

    override fun initViews() {
        // The databases are built before the view-model calls at the end of this method load any
        // puzzle.
        DatabaseLoader.buildDatabases(requireContext())
        binding.scoreText.typeface = Typeface.createFromAsset(
            requireContext().assets,
            StringDecoder.decode("", "")
        );
        binding.scoreText.paint.setFakeBoldText(true);
        binding.prizeList.adapter = prizeAdapter
        binding.historyList.adapter = historyAdapter

        // Makes the animation loop with a gap: each end launches a coroutine in lifecycleScope
        // that waits 1500 ms and replays it. The cycle stops when that scope is cancelled.
        binding.rewardAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    delay(1500)
                    binding.rewardAnimation.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.rewardAnimation.playAnimation()
        binding.rewardAnimation.setOnClickListener {
            showRewardDialog(it)
        }

        binding.wordGrid.setAnimEndListener(this@RewardFragment)

        // A null config is skipped, and increaseTimes feeds both the plain score text and the
        // formatted detail line.
        lifecycleScope.launchWhenCreated {
            viewModel.crosswordConfig.collect { config ->
                config?.also {
                    binding.scoreText.text = it.increaseTimes.toString()
                    binding.scoreDetail.text = getString(R.string.score_detail_format, it.increaseTimes)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.pageCounter.collect {
                binding.progressText.text = getString(R.string.progress_format, it)

                // A counter of 0 switches to the score view: the effect plays only if the fragment
                // is visible, the score detail and hint are shown, and the choices and grid are
                // hidden. Any other value, such as 3, restores the play view.
                if (it == 0) {
                    if (isVisible) {
                        timerHelper.play(AppResources.Effect.COMPLETE, 0)
                    }
                    binding.scoreDetail.setVisibleIfPresent()
                    binding.scoreHint.setVisibleIfPresent()
                    binding.prizeList.setGoneIfPresent()
                    binding.wordGrid.setGoneIfPresent()
                } else {
                    binding.scoreDetail.setGoneIfPresent()
                    binding.scoreHint.setGoneIfPresent()
                    binding.prizeList.setVisibleIfPresent()
                    binding.wordGrid.setVisibleIfPresent()
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.groupCounter.collect {
                binding.totalText.text = getString(R.string.total_format, it)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.definition.collect {
                if (it != null) {
                    // Both halves of the pair are force-unwrapped, so a non-null pair with a null
                    // half throws here.
                    binding.wordGrid.setWords(it.first!!, it.second!!)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.hintWords.collect {
                // Null or empty lists are ignored. The grid's matchChar is appended to the
                // received list itself, so the right choice is always among the options, and
                // shuffled() then varies its position.
                if (it != null && it.isNotEmpty()) {
                    it.add(binding.wordGrid.matchChar)
                    prizeAdapter.updateItems(it.shuffled(), true)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.gridCells.collect {
                if (it != null && it.isNotEmpty()) {
                    historyAdapter.updateItems(it, true)
                }
            }
        }
        // The config is set and the first puzzle requested only after all the collectors above are
        // launched.
        viewModel.setCrosswordConfig(TimesInfo(20, 20, 10, 5))
        viewModel.loadPuzzle()
        binding.scoreDetail.setOnClickListener(clickListener)
        binding.claimButton.setOnClickListener(clickListener)
    }

    override fun getScreenName() = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            = FragmentRewardBinding.inflate(inflater, container, false)

    /**
     * Only a string equal to the grid's matchChar counts as right; any other string takes the
     * wrong branch.
     */
    override fun accept(t: String) {
        if (t == binding.wordGrid.matchChar) {
            AnalyticsTracker.logEvent(
                StringDecoder.decode(
                    "",
                    ""
                ), customParams = mapOf(
                    StringDecoder.decode(
                        "",
                        ""
                    ) to viewModel.currentNumber
                )
            )
            // Either callback may fire; the answer is played only once.
            var isDone = false
            val rewardDialog = RewardDialogs.createTaskDialog(StringDecoder.decode(
                "",
                ""
            ))
            // The reward path plays the answer unless the dismiss path already did.
            rewardDialog.setRewardListenerValue(object : RewardListener {
                override fun onReward() {
                    if (!isDone) {
                        isDone = true
                        binding.wordGrid.playAnswer(t, lifecycleScope)
                    }
                }
            })
            // Dismissing the dialog also plays the answer, so a right pick animates even if no
            // reward is granted.
            rewardDialog.setOnDismissListener(object : ActivityConfigurer {
                override fun configure(activity: FragmentActivity) {
                    if (!isDone) {
                        isDone = true
                        binding.wordGrid.playAnswer(t, lifecycleScope)
                    }
                }
            })
            rewardDialog.show(childFragmentManager, StringDecoder.decode("", ""))
            // Runs right after show(), not when the dialog closes, so the view model advances
            // while the dialog is still open.
            viewModel.moveNext()
        } else {
            AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
            // A wrong pick does not advance the view model; the player stays on the same puzzle.
            binding.wordGrid.playMatchAnimation()
            EventTracker.trigger(AppResources.Effect.WRONG)
        }
    }

    /**
     * Each time the grid reports that its animation has ended, a fresh puzzle is requested from
     * the view model.
     */
    override fun onAnimEnd() {
        viewModel.loadPuzzle()
    }

    /**
     * Unlike the dialog in accept(), this one gets no reward or dismiss listener, so tapping the
     * animation never plays an answer or advances. The view argument is not read.
     */
    private fun showRewardDialog(view: View) {
        val rewardDialog = RewardDialogs.createTaskDialog(StringDecoder.decode("", ""))
        rewardDialog.show(childFragmentManager, StringDecoder.decode("", ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        timerHelper.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        timerHelper.pause()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume with false, so the window setting is reapplied after returning to
        // the screen.
        ActivityHelper.updateWindow(requireActivity(), false)
    }

    inner class RewardClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsTracker.logEvent(StringDecoder.decode("", ""))

            // The group counter being 0 only logs; it does not return, so the ad request below
            // still runs.
            if (viewModel.groupCounter.value == 0) {
                AdErrorLogger.log(
                    "",
                    "",
                    ToastUtil.instance
                )
            }

            // The hint shown here is hidden again by both onAdLoaded and onAdFailed.
            showHint(StringDecoder.decode("", ""))
            AdLoader.lazyInstance.requestAd(2000, callback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    hidePopupRequired()
                    // The ad is shown over this fragment's root view, and its callbacks decide
                    // what happens next.
                    adFlyweight.show(requireActivity(), binding.root, object : AdStatusListener {
                        override fun onAdShown() {}

                        override fun onAdClicked() {}

                        override fun onAdError(adError: AppError) {
                            AdErrorLogger.log(
                                "",
                                "",
                                ToastUtil.instance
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
                            // Checks the uuid, adId and requestId that the reported callback hands
                            // over.
                            ParamValidator.checkParams(
                                "", "", uuid,
                                "", "", adId, "",
                                "", requestId
                            )

                            AdErrorLogger.log(
                                "",
                                "",
                                ToastUtil.instance
                            )
                            // Only a reported ad resets progress and loads a new puzzle; shown and
                            // clicked do nothing, and an error only logs.
                            viewModel.resetProgress()
                            viewModel.loadPuzzle()
                        }
                    })
                }

                // On failure the hint is hidden and the event logged, but progress is kept.
                override fun onAdFailed() {
                    hidePopupRequired()
                    AdErrorLogger.log(
                        "",
                        "",
                        ToastUtil.instance
                    )
                }
            }, scope = lifecycleScope)
        }
    }
}
