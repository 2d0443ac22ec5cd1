/*
 * Runs a daily check-in screen where each check-in or day claim waits for a rewarded ad, with
 * chances, expiry and points read from RewardStore and the key-value store. initViews wires the
 * buttons and day list, fills the header, collects the view model's day and label flows, and
 * starts a dialog chain: a first-run countdown, then a one-time reminder, then the count-up dialog
 * whose dismissal requests an ad. A granted reward flows into spendCheckInChance, which toggles
 * the reward dialog, may consume a chance and refreshes the header. Back presses go through
 * handleExit, which shows a retention dialog while chances remain.
 */
package app.calendar3

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import CyroLix.AnalyticsTracker
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import app.dialog.base.ActivityConfigurer
import app.dialog.base.AppResources
import app.dialog.base.BaseDialogActivity
import app.error.AppError
import app.calendar3.PulseDialog as ExitRetainDialog
import app.util3.StringDecoder
import databinding.ActivityCheckInBinding
import flipper.TextFlipperAdapter
import kotlin.random.Random
import kvstore.KeyValueStore as Prefs2
import app.util.ToastHelper
import app.helper.ActivityHelper

/**
 * 签到页：统一入口 + 划词轮播 + 签到主弹框。
 */
class CheckInActivity : BaseDialogActivity() {

    /**
     * Inflated on first access, so every later reference shares the same view tree.
     */
    override val binding by lazy { ActivityCheckInBinding.inflate(layoutInflater) }
    private val viewModel: DayPickerViewModel by viewModels()
    private val adapter = DayAdapter(this)
    /**
     * Kept between toggles; toggleSignDialog sets it to null after dismissing a showing dialog, so
     * the next toggle builds a fresh one.
     */
    private var activeDialog: RewardDialog? = null

    override val screenName: String get() = StringDecoder.decode("", "")
    override val presenter: DayPickerViewModel get() = viewModel

    /**
     * init views.
     */

    override fun initViews() {
        ActivityHelper.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("", "")), false)

        binding.signButton.setOnClickListener { onSignClick(it) }
        binding.redeemButton.setOnClickListener { onRedeemClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        // Only days in state 1 react beyond logging, and the adapter marks the day only after the
        // ad reward, through the callback passed to attemptCheckInDay.
        adapter.onItemClick = { day ->
            AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
            if (day.state == 1) {
                attemptCheckInDay(day.index) {
                    adapter.markDayChecked(day)
                }
            }
        }

        binding.recycler.setAdapter(adapter)
        // refreshPoints later rewrites pointsText, but messageText keeps the expiry days set here.
        val expiry = RewardStore.daysUntilExpiry()
        binding.messageText.text = getString(AppResources.Text.chanceTimeFormat, expiry.toString())
        val chances = RewardStore.getRemainingChances()
        binding.pointsText.text = getString(AppResources.Text.pointsFormat, chances.toString())
        observeMessages()
        showFirstSignDialog()
        startPulseAnimation()

        lifecycleScope.launchWhenCreated {
            viewModel.itemsState
                .collect { items ->
                    adapter.setItems(items)
                }
        }
        // The recomputed items reach the adapter through the itemsState collector launched above.
        viewModel.refreshSelection()
    }

    /**
     * Kept so onDestroy can cancel the animation, which repeats without end.
     */
    private var pulseAnimator: ValueAnimator? = null

    /**
     * Start pulse animation.
     */
    fun startPulseAnimation() {
        // Scale runs 1 to 0.8 and back over 800 ms and restarts forever; at about 400 ms both
        // views are drawn at 80% size.
        val animator = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(::onPulseAnimationUpdate)
        }
        animator.start()
        pulseAnimator = animator
    }

    /**
     * Handle pulse animation updates.
     */
    private fun onPulseAnimationUpdate(animator: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat.
        val scale = animator.animatedValue as Float
        binding.signButton.scaleX = scale
        binding.signButton.scaleY = scale
        binding.pointsText.scaleX = scale
        binding.pointsText.scaleY = scale
    }

    /**
     * 签到入口：每次签到都需要激励广告。
     */
    private fun onSignClick(view: View?) {
        // Passing true to showRewardAd skips the tickets check, so only expiry can block this
        // path, and the reward consumes one chance.
        AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
        // 每次签到都展示激励广告
        showRewardAd(true) { spendCheckInChance() }
    }

    /**
     * 兑换入口。
     */
    private fun onRedeemClick(view: View?) {
        showUpdateDialog()
    }

    /**
     * 关闭页面。
     */
    private fun onCloseClick(view: View?) {
        finish()
    }

    /**
     * 刷新顶部额度与文案。
     */
    fun refreshPoints() {
        // Points are compared with a 10000 goal: with 2500 stored, the countdown shows the
        // formatted 7500, dayText the formatted 2500 and the progress bar 25.
        val points = Prefs2.getInstance().getLong(StringDecoder.decode("", ""), 0L)
        val remaining = RewardStore.formatMoney(10000L - points)
        val countdown = getString(AppResources.Text.countdownFormat, remaining)
        val spannable = RewardStore.highlightText(this, AppResources.Colors.highlightColor, countdown, remaining)
        binding.counterText.text = spannable
        binding.dayText.text = RewardStore.formatMoney(points)
        binding.progress.progress = (points / 100).toInt()
        val chances = RewardStore.getRemainingChances()
        binding.pointsText.text = getString(AppResources.Text.pointsFormat, chances.toString())
    }

    /**
     * 订阅划词标签流。
     */
    fun observeMessages() {
        lifecycleScope.launchWhenCreated {
            viewModel.labelsState.collect { labels ->
                val flipperAdapter = TextFlipperAdapter(this@CheckInActivity)
                flipperAdapter.setItems(labels.map { label ->
                    val value = Random.nextInt(2, 20)
                    getString(AppResources.Text.itemFormat, label, value.toString())
                })
                binding.flipper.setAdapter(flipperAdapter)
                binding.flipper.startFlipping()
            }
        }
    }

    /**
     * 切换签到弹框，按需扣减次数并刷新额度。
     */
    fun spendCheckInChance(minusCnt: Boolean = true) {
        // Toggling first closes a showing reward dialog or opens one; attemptCheckInDay passes
        // false so claiming a day does not consume a chance.
        toggleSignDialog()
        if(minusCnt) RewardStore.decrementChances()
        refreshPoints()
    }

    /**
     * 已记录的天只提示，否则看完激励广告后记录该天。
     */
    fun attemptCheckInDay(day: Int, changeUi: () -> Unit) {
        // Days already recorded only get a toast; others are added after the ad reward, then the
        // header refreshes and the caller's UI callback runs last.
        if (RewardStore.getCounterDigits().contains(day)) {
            ToastHelper.showToast(StringDecoder.decode("", ""))
        } else {
            showRewardAd {
                RewardStore.addDays(day)
                spendCheckInChance(false)
                changeUi.invoke()
            }
        }
    }

    /**
     * Shows a reward ad.
     *
     * @param onRewarded Callback invoked when the user has watched the ad
     *                   and the reward should be granted.
     */
    fun showRewardAd(isSign: Boolean = false, onRewarded: () -> Unit) {
        // Expiry blocks every caller; the tickets check applies only when isSign is false.
        if (RewardStore.isExpired()) {
            ToastHelper.showToast(StringDecoder.decode("", ""))
            return
        }
        // 非签到入口才校验额度
        if (!isSign && !RewardStore.hasTicketsLeft()) {
            ToastHelper.showToast(StringDecoder.decode("", ""))
            return
        }
        showSignReminderLoading()
        // onRewarded runs only from onAdReported; when loading fails or the ad reports an error,
        // the caller's callback never runs.
        AdLoader.getInstance().requestAd(2000, callback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdInstance) {
                // The ad is shown inside the page's scroll view.
                val container = binding.scrollView
                adFlyweight.show(this@CheckInActivity, container, object : AdStatusListener {
                    override fun onAdShown() {
                        // 广告展示，不做额外操作
                    }

                    override fun onAdClicked() {
                        markAdClicked()
                        // Each click overwrites the stored value with the current time in
                        // milliseconds.
                        Prefs2.getInstance().putLong(StringDecoder.decode("", ""), System.currentTimeMillis())
                    }

                    override fun onAdError(adError: AppError) {
                        // 广告展示错误，不做额外操作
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
                        // Called right before the reward is granted.
                        ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                        onRewarded()
                    }
                })
            }

            override fun onAdFailed() {
                // 广告加载失败，不做额外操作
            }
        })
    }

    /**
     * 首次签到进入逻辑。
     */
    fun showFirstSignDialog() {
        // The flag and campaign setup are written right after the dialog is shown, not on its
        // dismissal, so leaving early still counts as the first visit.
        val prefs = Prefs2.getInstance()
        val key = StringDecoder.decode("", "")
        if (prefs.getBoolean(key, false)) {
            showSignReminder()
        } else {
            val dialog = CountdownDialog()
            // Not cancelable, so the chain continues only through the dismiss listener that opens
            // the reminder.
            dialog.setCancelable(false)
            dialog.dismissListener = object: ActivityConfigurer {
                override fun configure(activity: FragmentActivity) {
                    showSignReminder()
                }
            }
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            prefs.putBoolean(key, true)
            RewardStore.startCampaign()
            RewardStore.resetChances()
        }
    }

    /**
     * With chances left, the retention dialog decides whether to finish; without any, the page
     * closes at once.
     */
    fun handleExit() {
        if (RewardStore.hasChances()) {
            val dialog = ExitRetainDialog()
            dialog.onCloseAction = {
                finish()
            }
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        } else {
            finish()
        }
    }

    /**
     * 签到提醒弹框逻辑，仅首次展示。
     */
    fun showSignReminder() {
        // Both branches end in showUpdateDialog(true), so the reminder chain always refreshes the
        // header once the count-up dialog closes.
        val prefs = Prefs2.getInstance()
        val key = StringDecoder.decode("", "")
        if (prefs.getBoolean(key, false)) {
            showUpdateDialog(true)
        } else {
            val dialog = AutoDismissDialog()
            dialog.dismissListener = object: ActivityConfigurer {
                override fun configure(activity: FragmentActivity) {
                    showUpdateDialog(true)
                }
            }
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            prefs.putBoolean(key, true)
        }
    }

    /**
     * onDismiss always requests an ad that spends a chance, while the header refresh happens only
     * when needUpdate is true; the redeem button passes false.
     */
    fun showUpdateDialog(needUpdate: Boolean = false) {
        val dialog = CountUpDialog()
        dialog.onDismiss = {
            showRewardAd{
                spendCheckInChance()
            }
        }
        dialog.dismissListener = object: ActivityConfigurer{
            override fun configure(activity: FragmentActivity) {
                if (needUpdate) refreshPoints()
            }
        }
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * A showing dialog is dismissed and forgotten; otherwise the existing instance is reused or a
     * new one made, its listener reset and shown.
     */
    fun toggleSignDialog() {
        val existing = activeDialog
        if (existing != null) {
            val showing = existing.dialog?.isShowing == true
            if (showing) {
                existing.dismiss()
                activeDialog = null
                return
            }
        }
        if (activeDialog == null) {
            activeDialog = RewardDialog()
        }
        activeDialog?.let { dialog ->
            dialog.dismissListener = object : ActivityConfigurer {
                override fun configure(activity: FragmentActivity) {
                    refreshPoints()
                }
            }
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * super is not called, so leaving goes only through handleExit.
     */
    override fun onBackPressed() {
        handleExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops updates that would otherwise keep scaling the binding's views after
        // destruction.
        pulseAnimator?.cancel()
    }

    // Loading animation shown while the reward ad loads; it closes itself when it ends
    private fun showSignReminderLoading() {
        // A new instance is shown on every ad request.
        AutoDismissDialog.newInstance().show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    private fun markAdClicked() {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Started without extras; the screen reads all its state from stores and the view
            // model.
            context.startActivity(Intent(context, CheckInActivity::class.java))
        }
    }
}
