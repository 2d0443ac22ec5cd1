/*
 * Shows one question at a time from the shared ShuffleViewModel list. A tap reveals the answer,
 * and another moves to the next question, wrapping to the first after the last. The current index
 * in position is only ever read modulo the list size.
 */
package app.battery4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.binding2.GuessQuestionBinding
import app.dialog.base.BaseBindingFragment
import app.helper.ActivityHelper
import app.util3.StringDecoder

class ShuffleFragment : BaseBindingFragment<GuessQuestionBinding>() {
    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Scoped to the activity, so every fragment there shares one instance and sees the same
     * shuffled order.
     */
    val viewModel by activityViewModels<ShuffleViewModel>()

    var position = 0

    override fun initViews() {
        // The top margin equals the status bar height, which keeps the title below the status bar.
        val layoutParams = binding.guessTitleView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, ActivityHelper.getStatusBarHeight(requireContext()), 0, 0)

        // Modulo wraps the index: with 13 items, position 13 shows item 0 again.
        binding.questionView.text = viewModel.items[position % viewModel.items.size].question

        binding.showAnswerView.setOnClickListener {
            binding.answerView.text = viewModel.items[position % viewModel.items.size].answer.toString()
        }

        binding.nextQuestionView.setOnClickListener {
            position += 1
            binding.questionView.text = viewModel.items[position % viewModel.items.size].question
            // Clears the old answer, so the new question stays hidden until the answer is tapped.
            binding.answerView.text = ""
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GuessQuestionBinding {
        return GuessQuestionBinding.inflate(inflater, container, false)
    }
}
