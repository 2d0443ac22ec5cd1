package app.battery5

import Fi98Fii2ii.ActivityHelper
import app.util.ToastHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.binding2.TipsBinding
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder as Strings

class TipsFragment : BaseBindingFragment<TipsBinding>() {
    val viewModel: ShuffledWordsViewModel by activityViewModels()

    // Position in the view model's word list, wrapped around its size
    var index = 0
    override fun getScreenName(): String {
        return Strings.decode("", "")
    }

    override fun initViews() {
        val params = binding.headerView.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            0,
            ActivityHelper.getStatusBarHeight(requireContext()),
            0,
            0
        )
        binding.wordText.setText(viewModel.words[index % viewModel.words.size])
        binding.nextButton.setOnClickListener { onNextClick() }
        binding.refreshButton.setOnClickListener { onRefreshClick() }
    }

    private fun onNextClick() {
        index++
        ToastHelper.show(Strings.decode("", ""))
        binding.wordText.setText(viewModel.words[index % viewModel.words.size])
    }

    private fun onRefreshClick() {
        index++
        ToastHelper.show(Strings.decode("", ""))
        binding.wordText.setText(viewModel.words[index % viewModel.words.size])
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TipsBinding {
        return TipsBinding.inflate(inflater, container, false)
    }

}
