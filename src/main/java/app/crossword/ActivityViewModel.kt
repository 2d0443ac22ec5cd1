package app.crossword

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.crossword.databinding.LevelItemBinding
import app.dialog.base.BaseListAdapter

/**
 * The crossword's level strip: one cell per [LevelReward] of the current ten, the current level
 * selected, levels not reached yet dimmed.
 */
class ActivityViewModel(context: Context) : BaseListAdapter<LevelReward, LevelItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): LevelItemBinding =
        LevelItemBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(viewBinding: LevelItemBinding, data: LevelReward) {
        viewBinding.levelText.text = data.levelInt.toString()
        viewBinding.levelText.isSelected = data.levelStatus == LevelReward.Status.CURRENT
        viewBinding.root.alpha = if (data.levelStatus == LevelReward.Status.UNANSWERED) 0.5f else 1f
    }
}
