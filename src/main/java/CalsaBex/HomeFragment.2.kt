/*
 * Drives a home screen: it resets the home tab, runs two count-up labels, shows a wallet balance
 * and a salary list, and routes button clicks to navigation or to showApply. The two animators
 * count from 5 to 100 over 2000 ms after a 400 ms delay. They are kept in fields so that
 * onOnlyData and onDestroyView can cancel them. Tapping any salary item shows a guide overlay.
 * Dismissing that overlay logs an event and opens a reward dialog, and that dialog's dismiss
 * listener may open a second dialog depending on the channel.
 */
package CalsaBex

import CyroLix.AnalyticsTracker
import databinding.GuideTipBinding
import guide.GuideComponent
import app.dialog.base.ActivityConfigurer
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.RewardDialogs
import app.reward.WalletManager
import app.util3.StringDecoder
import toast.TopToastBus
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.binioter.guideview.GuideBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.splash2.BaseFragment

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Created through viewModels(), so it is scoped to this fragment and outlives configuration
     * changes; showApply reads its first salary entry.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Replaced on each onOnlyData call; cancelled and cleared when the entrance gate is off and in
     * onDestroyView.
     */
    private var entranceAnim: ValueAnimator? = null
    private var progressAnim: ValueAnimator? = null

    /**
     * Applies the same tab reset that onOnlyData starts with, but leaves the entrance label alone.
     */
    override fun onBlurData() {
        binding.tabHome.apply {
            iconRes = R.drawable.icon_tab_home
            badgeText = ""
            badgeBackgroundColor = null
        }
    }

    override fun onOnlyData() {
        binding.tabHome.apply {
            iconRes = R.drawable.icon_tab_home
            badgeText = ""
            badgeBackgroundColor = null
        }
        // With the salary entrance gate off, any running count is cancelled and the label is
        // emptied and hidden. The early return keeps a new animator from starting.
        if (!FeatureGate.isEnabled(FeatureGate.F_SALARY_ENTRANCE_ENABLED)) {
            entranceAnim?.cancel()
            entranceAnim = null
            binding.tvEntranceProgress.text = ""
            binding.tvEntranceProgress.visibility = android.view.View.GONE
            return
        }
        binding.tvEntranceProgress.visibility = android.view.View.VISIBLE
        // Each frame writes the current value (5, then up to 100) into the label. Starting it
        // inside the view-lifecycle coroutine means a view destroyed during the 400 ms delay
        // cancels the launch, so the animator never starts.
        entranceAnim = ValueAnimator.ofInt(5, 100).apply {
            duration = 2000
            addUpdateListener { anim ->
                binding.tvEntranceProgress.text = String.format(
                    StringDecoder.decodeValue("JTNkJSVzJQ=="),
                    anim.animatedValue as Int,
                    StringDecoder.decodeValue("")
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                delay(400L)
                start()
            }
        }
    }

    /**
     * Both animators are cancelled before super.onDestroyView so their update listeners stop
     * writing into this view's labels.
     */
    override fun onDestroyView() {
        entranceAnim?.cancel()
        entranceAnim = null
        progressAnim?.cancel()
        super.onDestroyView()
    }


    override fun initView() {
        super.initView()

        // Hands the decoded URI to whichever activity handles ACTION_VIEW.
        binding.btnLink.setOnClickListener {
            val intent =
                StringDecoder.decodeText("cy37Nn1zKjUocXl7fHFyfn57ewk=")
                    .toUri()
            startActivity(Intent(Intent.ACTION_VIEW, intent).apply {
                addFlags(Intent.FLAG_FROM_BACKGROUND)
            })
        }


        binding.btnSalaryList.setOnClickListener {
            PageNav.SalaryList()
        }

        binding.btnApply.setOnClickListener {
            // Only the apply and logging modes act; any other mode makes the button do nothing.
            when (FeatureGate.currentMode()) {
                FeatureGate.MODE_APPLY -> {
                    showApply()
                }

                FeatureGate.MODE_LOGGING -> {
                    PageNav.Logging()
                }

                else -> {}
            }
        }


        binding.btnSetting.setOnClickListener {
            PageNav.Setting()
        }

        binding.btnMoreSalary.setOnClickListener {
            PageNav.SalaryList()
        }

        collectTopToast()
    }

    // Collects the shared top-toast events for as long as the fragment's scope lives.
    private fun collectTopToast() {
        lifecycleScope.launch {
            TopToastBus.events.collect { message ->
                TopToastBus.show(message)
            }
        }
    }

    /**
     * The gate is checked first, so a disabled gate always shows the restricted dialog even when
     * salary data exists. An empty list goes straight to the apply page.
     */
    private fun showApply(){
        val data = viewModel.salaryList.value.firstOrNull()
        when{
            FeatureGate.isEnabled(FeatureGate.F_APPLY_GATE_ENABLED).not() -> {
                RewardDialogGate.showRestricted(this)
            }

            data == null -> {
                PageNav.Apply()
            }

            else -> {
                // loadState suspends, so the mapping runs in the fragment's scope. For example,
                // with the gate on and a first entry whose state is Pending, the processing dialog
                // opens. Approved goes to the salary list, Rejected shows the restricted dialog,
                // and NotApplied or any other state opens the apply page.
                lifecycleScope.launch {
                    val state = data.loadState()
                    when(state){
                        is ApplyState.Approved -> {
                            PageNav.SalaryList()
                        }
                        is ApplyState.NotApplied -> {
                            PageNav.Apply()
                        }
                        is ApplyState.Rejected -> {
                            RewardDialogGate.showRestricted(this@HomeFragment)
                        }
                        is ApplyState.Pending -> {
                            if (lifecycleScope.isActive) {
                                RewardDialogGate.showProcessing(this@HomeFragment)
                            }

                        }
                        else -> {
                            PageNav.Apply()
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        // Repeats the entrance count on tvProgress each time initData runs.
        progressAnim = ValueAnimator.ofInt(5, 100).apply {
            duration = 2000
            addUpdateListener { animation ->
                binding.tvProgress.text = String.format(
                    StringDecoder.decodeText("JTNkJSVzJQ=="),
                    animation.animatedValue as Int,
                    StringDecoder.decodeText("")
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                delay(400L)
                start()
            }
        }


        // Collects balances for the view's lifetime. The label shows the Contract entry through
        // toAdaptText, or null text when the map has no such entry.
        viewLifecycleOwner.lifecycleScope.launch {
            WalletManager.balances().collect { data ->
                binding.tvBalance.text = data.get(WalletManager.Contract)?.toAdaptText()
            }
        }


        // Each emission builds a new adapter over a copy of the list. llData is hidden whenever
        // the list is empty.
        StringDecoder.liveDataOf(viewModel) { it.salaryList }.observe(viewLifecycleOwner) {
            binding.recyclerView.adapter = SalaryAdapter(ArrayList(it)).apply {
                // Every item shows the same guide tip, whatever its position, without marking it
                // completed.
                setOnItemClickListener { adapter, view, position ->
                    binding.root.withGuide(
                        GuideTipComponent(),
                        markCompleted = false,
                        GuideDismissListener(this@HomeFragment)
                    )
                }
            }
            binding.llData.isVisible = it.isNotEmpty()
        }
    }

    /**
     * Supplies the guide overlay's tip view along with fixed values passed as-is: x offset 0, y
     * offset 10, padding 32 and direction 4.
     */
    private class GuideTipComponent : GuideComponent {

        override fun createView(inflater: LayoutInflater): View {
            return GuideTipBinding.inflate(inflater).apply {
                tvTip.text = StringDecoder.decode("", "")
            }.root
        }
        override fun getXOffset() = 0
        override fun getYOffset() = 10
        override fun getPadding() = 32
        override fun getDirection() = 4
    }

    private class GuideDismissListener(
        private val fragment: HomeFragment
    ) : GuideBuilder.OnVisibilityChangedListener {

        override fun onShown() {}

        /**
         * Logs the event first, then shows the reward dialog on childFragmentManager, which ties
         * the dialog to this fragment.
         */
        override fun onDismiss() {
            AnalyticsTracker.track(
                StringDecoder.decode("", "")
            )

            RewardDialogs.createRewardDialog().apply {
                setOnDismissListener(ShowDialogCallback(this))
                show(fragment.childFragmentManager, StringDecoder.decode("", ""))
            }
        }

        private class ShowDialogCallback(
            private val dialogFragment: BaseBindingDialogFragment<*>
        ) : ActivityConfigurer {

            /**
             * Opens the second dialog on the activity's support fragment manager, only when
             * RewardDialogs.channel equals the decoded value.
             */
            override fun configure(activity: FragmentActivity) {
                if (RewardDialogs.channel == StringDecoder.decode("", "")) {
                    RewardDialogs.createDialog(StringDecoder.decode("", "")).show(
                        dialogFragment.requireActivity()
                            .supportFragmentManager, StringDecoder.decode("", "")
                    )
                }
            }
        }
    }
}
