/*
 * Shows a quiz question with two answer buttons, keeps a score label current and reacts to the
 * user's choice. initViews loads the question database, collects the view model's pass count and
 * current question, then applies a config and asks for a question. Each question puts the correct
 * answer on one button at random and marks both buttons by tag, which onClick reads to pick its
 * branch. A correct answer opens a reward dialog whose two callbacks share a flag; a wrong one
 * shakes the button and logs events.
 */
package app.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AdController
import CyroLix.AnalyticsTracker as EventTracker
import app.ads3.RewardListener
import CyroLix.AnalyticsTracker
import app.animation.AnimHelper
import app.dialog.base.ActivityConfigurer
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingFragment
import app.dialog.base.RewardDialogs
import app.quiz.db.QaDatabaseLoader
import app.quiz.ui.QuestionBinding
import app.util3.StringDecoder

class QuizFragment :
    BaseBindingFragment<QuestionBinding>(),
    View.OnClickListener {

    /**
     * Scoped to this fragment by viewModels() and supplies the pass count, the current question
     * and advancePass.
     */
    private val viewModel: QaViewModel by viewModels()
    /**
     * Lazy, so if nothing else touches it first, onPause creates it just to pause it.
     */
    private val stats by lazy { AdController() }

    override fun getScreenName(): String =  StringDecoder.decode("", "")

    override fun initViews() {
        val ctx = requireContext()
        QaDatabaseLoader.initialize(ctx)

        // Runs in the view lifecycle scope, so it stops when the view is destroyed; each count
        // rewrites the hint through scoreFormat.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.passCountState.collect { count ->
                binding.qaHintText.text = getString(R.string.scoreFormat, count)
            }
        }

        // Both buttons share this listener, and onClick tells them apart only by tag, not by id.
        binding.answerButton0.setOnClickListener(this)
        binding.answerButton1.setOnClickListener(this)

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.currentQuestion.collect { question ->
                question?.let { q ->
                    binding.questionText.text = q.question

                    // Place the correct answer on a random button
                    if ((1..2).random() == 1) {
                        // random() yields 1 or 2 with equal odds: 1 puts the correct answer on
                        // button 0, and 2 puts it on button 1, re-rolled for every question.
                        setCorrectAnswer(binding.answerButton0, q.answerCorrect)
                        setIncorrectAnswer(binding.answerButton1, q.answerIncorrect)
                    } else {
                        setCorrectAnswer(binding.answerButton1, q.answerCorrect)
                        setIncorrectAnswer(binding.answerButton0, q.answerIncorrect)
                    }
                }
            }
        }

        viewModel.applyConfig(QaConfig(addWords = 5))
        // The loaded question arrives through the currentQuestion collector above, not as a return
        // value.
        viewModel.loadQuestion()
    }

    fun setCorrectAnswer(btn: Button, text: String) {
        // Resetting the background clears the correctBackground that a previous correct click left
        // on this button.
        btn.setBackgroundResource(R.drawable.answerBackground)
        btn.text = text
        btn.tag = StringDecoder.decode("", "")
    }

    fun setIncorrectAnswer(btn: Button, text: String) {
        btn.setBackgroundResource(R.drawable.answerBackground)
        btn.text = text
        btn.tag = incorrectAnswerTag
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QuestionBinding = QuestionBinding.inflate(inflater, container, false)

    override fun onClick(v: View) {
        // Matches the value setCorrectAnswer stores in the tag; any other tag takes the
        // wrong-answer branch.
        if (v.tag == StringDecoder.decode("", "")) {
            AnalyticsTracker.logEvent(StringDecoder.decode("", ""), mapOf(
                StringDecoder.decode("", "") to viewModel.passCount
            ))

            v.setBackgroundResource(R.drawable.correctBackground)

            // Whichever of onReward or the dismiss callback runs first sets this and calls
            // advancePass, and the later one returns early, so reward followed by dismiss advances
            // only once.
            var isDismissInRewardEarnedInDismiss = false

            val taskDialog = RewardDialogs.createTaskDialog(StringDecoder.decode("", "")).apply {
                setRewardListenerValue(object: RewardListener {
                    override fun onReward() {
                        if (isDismissInRewardEarnedInDismiss) return
                        
                        isDismissInRewardEarnedInDismiss = true
                        viewModel.advancePass()
                    }
                })
                setOnDismissListener(object: ActivityConfigurer {
                    override fun configure(activity: FragmentActivity) {
                        if (isDismissInRewardEarnedInDismiss) return
                        
                        isDismissInRewardEarnedInDismiss = true
                        viewModel.advancePass()
                    }
                })

            }

            taskDialog.show(childFragmentManager, StringDecoder.decode("", ""))
        } else {
            AnalyticsTracker.logEvent(StringDecoder.decode("", ""))

            // The question and tags stay unchanged, so the user can still pick the other button.
            val wrongShake = AnimHelper.ShakeAnimations.createHorizontalShakeAnimator(v)

            wrongShake.start()

            EventTracker.track(AppResources.Events.answerIncorrect)
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Releases the ad controller with the fragment; no resume call pairs with the pause below.
        stats.destroy()
    }

    override fun onPause() {
        super.onPause()

        stats.pause()
    }

    companion object {
        private const val incorrectAnswerTag = ""
    }
}
