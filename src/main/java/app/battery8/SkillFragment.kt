/*
 * Shows a list of skill items and a rotating title, both taken from the view model, with the
 * header pushed below the status bar. initViews loads both once, and the button then loops through
 * the titles.
 */
package app.battery8

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.binding2.ChargeSkillBinding
import app.dialog.base.BaseBindingFragment
import app.helper.getStatusBarHeight

class SkillFragment : BaseBindingFragment<ChargeSkillBinding>() {
    private val viewModel by viewModels<TaskViewModel>()
    private val adapter by lazy { SkillAdapter(requireActivity()) }

    override fun getScreenName(): String =
        ""

    override fun initViews() {
        (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
            val top = requireContext().getStatusBarHeight()
            val dp8 = resources.getDimension(2131165867)
            // The top margin is the status bar height plus the resource dimension, cut to an Int:
            // 63 + 8.5 gives 71.
            setMargins(0, (dp8 + top).toInt(), 0, 0)
        }

        // 设置列表适配器
        binding.chargeWarningList.adapter = adapter

        // 设置初始数据
        adapter.setItems(viewModel.getItems())

        // 获取标题列表
        val titles = viewModel.getTitles()

        // 设置初始标题
        binding.skillTextView.text = titles[currentIndex]

        // The index grows on every click and is wrapped only when read: with 3 titles, the third
        // click gives 3 % 3 = 0, the first title again.
        binding.nextKnowledgeButton.setOnClickListener {
            currentIndex++
            binding.skillTextView.text = titles[currentIndex % titles.size]
        }
    }

    /**
     * This is 0 before initViews reads it, so the title list must not be empty.
     */
    private var currentIndex = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ChargeSkillBinding.inflate(inflater, container, false)
}
