/*
 * Shows one group's messages as a chat-style list and gates each message action behind a reward
 * dialog. initViews sets up the title bar and the bottom-anchored list, starts three collectors on
 * the view model's flows, then calls load with the group type and title from the launching intent.
 * A message click stores the message id and position and opens the reward dialog; onReward passes
 * both to claimReward. The ad controller is shown at setup and on restart, and paused, resumed and
 * destroyed with the activity.
 */
package app.chat

import app.ads.AdController
import app.helper.ActivityHelper
import CyroLix.AnalyticsTracker
import app.databinding.ItemListBinding
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads3.RewardListener
import app.dialog.base.AppResources
import app.dialog.base.BaseDialogActivity
import app.dialog.base.RewardDialogs
import app.util3.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

class ItemListActivity : BaseDialogActivity(), OnMessageClickListener, RewardListener {
    private val viewModel: ItemListViewModel by viewModels()
    override val binding: ItemListBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ItemListBinding.inflate(layoutInflater) }
    override val presenter: ItemListViewModel
        get() = viewModel
    /**
     * Built on first use, with an icon resource id read from the intent extras (default 0); this
     * activity receives the adapter's message clicks.
     */
    val adapter by lazy {
        ChatRpAdapter(
            context = this,
            iconResId = intent.getIntExtra(StringDecoder.decode("", ""), 0),
            onChatRpClickListener = this,
        )
    }
    val adController by lazy { AdController() }
    val layoutManager by lazy { LinearLayoutManager(this) }

    override val screenName: String
        get() = StringDecoder.decode("", "")

    // Message waiting for the reward dialog to complete
    private var pendingMessageId: Int = 0
    /**
     * Both pending fields are reset to 0 after a reward, so a zero id is also what "nothing
     * pending" looks like.
     */
    private var pendingPosition: Int = 0

    companion object {
        /**
         * Packs the title, title resource and group type into extras; initViews reads the title
         * and group type back through StringDecoder.decode.
         */
        fun start(title: String, titleRes: Int, groupType: Int, context: Context) {
            val intent = Intent(context, ItemListActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), title)
            intent.putExtra(StringDecoder.decode("", ""), titleRes)
            intent.putExtra(StringDecoder.decode("", ""), groupType)
            context.startActivity(intent)
        }
    }

    override fun onMessageClick(messageId: Int, position: Int) {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        val rewardFragment = RewardDialogs.createTaskDialog(StringDecoder.decode("", ""))
        rewardFragment.setRewardListenerValue(this)
        rewardFragment.show(supportFragmentManager, StringDecoder.decode("", ""))

        // Stored after the dialog is shown; a second click before any reward overwrites the first
        // message's id and position.
        pendingMessageId = messageId
        pendingPosition = position
    }

    override fun initViews() {
        (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, ActivityHelper.getStatusBarHeight(this), 0, 0)
        binding.backButton.setOnClickListener { finish() }
        title = intent.getStringExtra(StringDecoder.decode("", ""))
        binding.titleView.text = title

        // Stacking from the end keeps a short list against the bottom edge, as in a chat view.
        layoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Each flow gets its own lifecycle-scoped coroutine, so list replacements, single
        // additions and range updates are applied independently.
        lifecycleScope.launchWhenCreated {
            viewModel.itemsFlow.collect(ItemsCollector(this@ItemListActivity))
        }
        lifecycleScope.launchWhenCreated {
            viewModel.itemFlow.collect(ItemCollector(this@ItemListActivity))
        }
        lifecycleScope.launchWhenCreated {
            viewModel.rangeFlow.collect(RangeCollector(this@ItemListActivity))
        }
        val groupType = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        viewModel.load(groupType, title.toString())

        adController.show(AppResources.Placements.TOP, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        adController.destroy()
    }

    override fun onPause() {
        super.onPause()
        adController.pause()
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when returning from a stopped state, so the bottom placement appears
        // on return, not on first launch.
        adController.show(AppResources.Placements.BOTTOM, 0)
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.setImmersive(this, true)
        adController.resume()
    }

    override fun onReward() {
        // The id and position captured by the last onMessageClick are handed over, then cleared.
        viewModel.claimReward(pendingMessageId, pendingPosition)
        pendingMessageId = 0
        pendingPosition = 0
    }

    private class ItemsCollector(
        val activity: ItemListActivity,
    ) : FlowCollector<List<GroupMessage>?> {
        /**
         * Null is skipped; otherwise the whole list is replaced and the view jumps to the last
         * row, e.g. 12 items scroll to position 11.
         */
        override suspend fun emit(value: List<GroupMessage>?) {
            if (value != null) {
                activity.adapter.updateItems(value, false)
                activity.layoutManager.scrollToPosition(activity.adapter.itemCount - 1)
            }
        }
    }

    private class ItemCollector(
        val activity: ItemListActivity,
    ) : FlowCollector<GroupMessage?> {
        override suspend fun emit(value: GroupMessage?) {
            if (value != null) {
                activity.adapter.addItem(value)
                // The jump is skipped during a smooth scroll so a newly added item does not cut
                // that scroll short.
                if (!activity.layoutManager.isSmoothScrolling) {
                    activity.layoutManager.scrollToPosition(activity.adapter.itemCount - 1)
                }
            }
        }
    }

    private class RangeCollector(
        val activity: ItemListActivity,
    ) : FlowCollector<Pair<Int, Int>?> {
        override suspend fun emit(value: Pair<Int, Int>?) {
            if (value != null) {
                // The pair's first value is both the start passed to setItemType and the position
                // scrolled to.
                activity.adapter.setItemType(value.first, value.second)
                activity.layoutManager.scrollToPosition(value.first)
            }
        }
    }
}
