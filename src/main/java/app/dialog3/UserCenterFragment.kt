/*
 * A user-center screen that shows the user's name, level, avatar and coin count, and gates
 * submission of an input field behind login, balance and level checks before requesting an ad.
 * Login goes through requireLogin, which either runs the action or sends an auth request whose
 * result comes back later on the event bus. Every ad request passes this fragment as the callback,
 * so a loaded ad is shown into the scroll area and a reported ad is handed to TaskManagerImpl
 * together with sourceTag. Two collectors on lifecycleScope keep the user info and the coin count
 * in step with the UserRepository and WalletManager flows.
 */
package app.dialog3

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import ads.load.AdLoader
import app.ads3.ValueDialogFragment
import app.ads4.AdEvent
import CyroLix.AnalyticsTracker
import BelviTo.CountUpdateListener
import app.auth.AuthResult
import app.auth.WeChatLogin
import app.banner.BannerUtil
import app.calvator.dialog.CalvaTorDialog
import app.channel.AppChannel
import app.databinding.FragmentUserCenterBinding
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingFragment
import app.dialog.base.BaseDialogActivity
import app.dialog2.ActionCallbacks
import app.dialog2.UserRepository
import app.error.AppError
import eventbus.EventBus
import eventbus.ServiceLocator as TrackerHolder
import app.helper.ActivityHelper
import app.util.ToastHelper as UiMessages
import app.random.MoneyLog
import app.random.MoneyManager
import app.reward.WalletManager
import app.reward.task.TaskManagerImpl
import analytics.AnalyticsSink
import app.util.ToastHelper
import app.util2.formatPercentLong
import app.util3.StringDecoder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.proto.GetUinfo
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import env.probe.AdConfig
import env.probe.AppPreferences
import android.animation.ValueAnimator
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import kotlinx.coroutines.Dispatchers

class UserCenterFragment : BaseBindingFragment<FragmentUserCenterBinding>(), AdCallback, AdStatusListener, ActionCallbacks {

    /**
     * Replaced in initViews from the fragment arguments and sent with every reported ad, so it
     * must be set before any ad report arrives.
     */
    private var sourceTag = StringDecoder.decode("", "") // 解密文本

    /**
     * Created lazily by showAdDialog and then reused; dismissAdDialog acts only while it is added.
     */
    private var adDialog: CalvaTorDialog? = null

    override fun getScreenName(): String =
         StringDecoder.decode("", "") // 解密文本

    /**
     * Stays null until onAdClicked rolls a 1 or a 5, then keeps the last chosen slot; the locals
     * in showFirstAd and showSecondAd shadow it.
     */
    private var adSlotId: Int? = null

    override fun initViews() {
        AdLoader.getInstance().showAd(2000)

        // 设置状态栏间距
        (binding.ivAvatar.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The top margin equals the status bar height, so the avatar sits below the status
            // bar.
            setMargins(0, ActivityHelper.statusBarHeight(requireContext()), 0, 0)
        }

        // 解包参数
        sourceTag = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "") // Bundle参数Key

        // 显示用户信息
        binding.tvUserName.text = MoneyManager.getUserName()
        binding.tvUserNameSub.text = MoneyManager.getUserName()
        binding.tvLevel.text = String.format(StringDecoder.decode("", ""), MoneyManager.getLevel().toString()) // 用户等级格式

        // 点击 - 登录
        binding.btnLogin.setOnClickListener {
            // The submission runs only when the user is already logged in; otherwise the tap just
            // starts auth and has to be repeated afterwards.
            requireLogin {
                submitInput()
            }
        }

        // 拉取用户信息
        lifecycleScope.launchWhenCreated {
            // Null emissions are skipped, so a cleared user info leaves the last name and avatar
            // on screen.
            UserRepository.userInfoFlow.collect {
                if (it != null) updateUserInfo(it)
            }
        }

        // 点击 - 积分模块
        binding.btnCoin.setOnClickListener {
            AnalyticsTracker.logEventDefaults(StringDecoder.decode("", ""))
            // A pending value of exactly 0 blocks the fill; any other value fills the field with
            // the formatted current money, not with the pending value.
            if (WalletManager.pendingFlow.value == 0) {
                UiMessages.showToast(StringDecoder.decode("", "")) // 提示文本
                return@setOnClickListener
            }
            binding.inputField.setText(MoneyManager.getMoney().formatPercentLong())
        }

        // 点击 - 设置
        binding.btnSettings.setOnClickListener { openAppSettings() }

        // 显示头像
        binding.ivAvatar.load(MoneyManager.getUserId()) {
            transformations(CircleCropTransformation())
            crossfade(true)
        }

        // 设置多彩文本
        binding.tvHighlight.text = buildHighlightedText()

        // 设置下划线按钮
        setupUnderlineLabel()

        // 点击 - 兑换按钮
        binding.tvRecharge.setOnClickListener {
            AnalyticsTracker.logEventDefaults(StringDecoder.decode("", ""))
            showRechargeDialog()
        }

        // 监听积分变化
        lifecycleScope.launchWhenCreated {
            WalletManager.pendingFlow.collect {
                // An empty count text is set directly; any existing text is animated from instead.
                if (binding.tvCoinCount.text.isEmpty()) {
                    binding.tvCoinCount.text = (it / TaskManagerImpl.getLocalManager().weight).toString()
                } else {
                    // 从当前显示值动画过渡到新值
                    val textView = binding.tvCoinCount
                    // The start value is the displayed text parsed as a float, so that text must
                    // hold a plain number; the target is pending divided by weight, e.g. 2500 with
                    // weight 100 gives 25.
                    val animator = ValueAnimator.ofFloat(
                        textView.text.toString().toFloat(),
                        (it / TaskManagerImpl.getLocalManager().weight).toFloat()
                    ).setDuration(400L)
                    val countText = StringDecoder.decode("", "") + StringDecoder.decode("", "") + ""
                    // Runs for 400 ms with an accelerating curve, and CountUpdateListener receives
                    // the view and countText on each frame.
                    animator.interpolator = AccelerateInterpolator()
                    animator.addUpdateListener(CountUpdateListener(textView, countText))
                    animator.start()
                }
            }
        }

        // Sets the initial count; onResume sets it again each time the screen returns.
        binding.tvCoinCount.text = MoneyManager.getMoney().formatPercentLong()

        // 事件监听 - 登录结果
        TrackerHolder.get(EventBus::class.java)
            .observe(this, AuthResult::class.java.name, lifecycleState = Lifecycle.State.STARTED, dispatcher = Dispatchers.Main.immediate, false) { result: AuthResult ->
                WeChatLogin.handleAuthResponse(requireActivity() as BaseDialogActivity, result, object : ActionCallbacks {
                    // A confirmed login logs an event and requests the second ad; the other
                    // outcomes do nothing.
                    override fun onConfirm() {
                        AnalyticsTracker.logDismiss(StringDecoder.decode("", ""))
                        showSecondAd()
                    }

                    override fun onDismiss2() {}

                    override fun onError() {}

                    override fun onRetry() {}
                })
            }
    }

    /**
     * 构建多彩文本
     */
    fun buildHighlightedText(): SpannableString {
        val res = requireContext().resources
        val text = StringDecoder.decode("", "") // 完整文本
        val highlight1 = StringDecoder.decode("", "") // 高亮关键词

        val spannable = SpannableString(text)
        val color = ResourcesCompat.getColor(res, AppResources.ColorIds.highlight, requireContext().theme)
        // If the keyword is missing, indexOf returns -1 and setSpan throws, so the full text must
        // contain the keyword.
        val start1 = text.indexOf(highlight1)

        spannable.setSpan(ForegroundColorSpan(color), start1, start1 + highlight1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return spannable
    }

    /**
     * 设置下划线按钮
     */
    fun setupUnderlineLabel() {
        val text = requireContext().resources.getString(AppResources.StringIds.underlineLabel)
        val spannable = SpannableString(text)
        // The underline covers the whole label, from 0 to its length.
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvRecharge.text = spannable
    }

    /**
     * 处理提交输入
     */
    private fun submitInput() {
        if (binding.inputField.text == null) return

        // 输入为空
        if (TextUtils.isEmpty(binding.inputField.text)) {
            UiMessages.showToast(StringDecoder.decode("", "")) // 提示文本
            return
        }

        when {
            // 积分不足
            !MoneyManager.hasEnoughMoney() -> {
                UiMessages.showToast(StringDecoder.decode("", "")) // 提示文本
                return
            }
            // 等级不足
            MoneyManager.getLevel() < 17 -> {
                UiMessages.showToast(StringDecoder.decode("", "")) // 提示文本
                return
            }
        }

        // 显示对话框，关闭后请求广告
        ValueDialogFragment.newInstance().apply {
            // The first ad is requested only after the dialog is dismissed, not when it opens.
            dismissCallback = { showFirstAd() }
        }.show(childFragmentManager, StringDecoder.decode("", "")) // 对话框标签
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the count on every resume, overwriting any value an animation left.
        binding.tvCoinCount.text = MoneyManager.getMoney().formatPercentLong()
    }

    /**
     * 检查登录状态
     */
    fun requireLogin(yesLogin: () -> Unit) {
        val isLoginAlready = UserRepository.isLoggedIn()
        // The event records whether the user was already logged in.
        AnalyticsTracker.logEventDefaults(StringDecoder.decode("", ""), params = mapOf(StringDecoder.decode("", "") to isLoginAlready))
        if (isLoginAlready) {
            yesLogin()
        } else {
            // yesLogin is not called here; the result arrives through the AuthResult observer set
            // up in initViews.
            WeChatLogin.sendAuthRequest(requireActivity() as BaseDialogActivity)
            AnalyticsTracker.logDismiss(StringDecoder.decode("", ""))
        }
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(userInfo: GetUinfo.GetUserInfoResp?) {
        if (userInfo == null) return

        // An empty avatar or nickname leaves the stored value and the view unchanged.
        if (userInfo.avatar.isNotEmpty()) {
            // The avatar is saved through setUserId and read back as the image source, the same
            // source initViews loads at start.
            MoneyManager.setUserId(userInfo.avatar)
            binding.ivAvatar.load(MoneyManager.getUserId()) {
                transformations(CircleCropTransformation())
                crossfade(true)
            }
        }
        if (userInfo.nickname.isNotEmpty()) {
            MoneyManager.setUserName(userInfo.nickname)
            binding.tvUserName.text = MoneyManager.getUserName()
            binding.tvUserNameSub.text = MoneyManager.getUserName()
        }
    }

    /**
     * 显示第一个广告
     */
    private fun showFirstAd() {
        showHint(StringDecoder.decode("", "")) // 广告状态文本
        val adSlotId = 2000 // 广告位ID
        // Passing lifecycleScope ties the request to this fragment's lifecycle, and this fragment
        // receives the outcome.
        AdLoader.getInstance().requestAd(adSlotId, callback = this, scope = lifecycleScope)
    }

    /**
     * 显示第二个广告
     */
    private fun showSecondAd() {
        val adSlotId = 2000 // 广告位ID
        // Requests the same slot, 2000, as showFirstAd, but without showing a hint first.
        AdLoader.getInstance().requestAd(adSlotId, callback = this, scope = lifecycleScope)
    }

    fun showAdDialog() {
        if (adDialog == null) adDialog = CalvaTorDialog()
        // An instance that is already added is dismissed first, so show is not called on it while
        // it is still added.
        if (adDialog?.isAdded == true) {
            adDialog?.dismissAllowingStateLoss()
        }
        adDialog?.show(childFragmentManager, StringDecoder.decode("", "")) // 对话框标签
    }

    fun showRechargeDialog() {
        // Creates a new dialog instance on every call.
        DismissDialogFragment().show(childFragmentManager, StringDecoder.decode("", "")) // 对话框标签
    }

    fun openAppSettings() {
        val intent = Intent().apply {
            // The action is the package name plus a suffix; startActivity throws if no activity
            // matches it.
            action = requireActivity().packageName + StringDecoder.decode("", "")
        }
        startActivity(intent)
    }

    fun dismissAdDialog() {
        if (adDialog?.isAdded == true) {
            adDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onAdShown() {
    }

    override fun onConfirm() {}

    override fun onDismiss2() {}

    override fun onError() {}

    override fun onRetry() {}

    override fun onAdClicked() {
        // Shows banner slot 1040 at the computed width and the bannerHeight dimension.
        AdLoader.getInstance().showBanner(1040, BannerUtil.banner_size(requireActivity()), resources.getDimension(AppResources.DimenIds.bannerHeight).toInt())
        // 随机决定是否追加请求广告位，其余情况保留原值
        when ((1..5).random()) {
            1 -> adSlotId = 1030
            5 -> adSlotId = 1020
        }
        if (adSlotId != null) {
            AdLoader.getInstance().requestAd(adSlotId!!)
        }
    }

    override fun onAdLoaded(adFlyweight: AdInstance) {
        // The popup is hidden before the ad is shown into scrollContent, with this fragment as the
        // status listener.
        hidePopupRequired()
        adFlyweight.show2(requireActivity(), binding.scrollContent, this@UserCenterFragment)
    }

    override fun onAdError(adError: AppError) {
        ToastHelper.showToast(StringDecoder.decode("", "")) // 失败提示文本
        // Both failure paths show a toast and hide the popup, the same as after a load.
        hidePopupRequired()
    }

    override fun onAdFailed() {
        ToastHelper.showToast(StringDecoder.decode("", "")) // 失败提示文本
        hidePopupRequired()
    }

    override fun onAdReported(
        uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String
    ) {
        showHint(StringDecoder.decode("", "")) // 广告状态文本
        // The AdEvent copies the report fields except requestId, and it runs under the current
        // sourceTag.
        TaskManagerImpl.runTaskAt(sourceTag, AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
    }

    fun logDeviceInfo() {
        val channelLabel = StringDecoder.decode("", "")
        val channel = AppChannel.getChannel()
        val sessionLabel = StringDecoder.decode("", "")
        // The session is flushed, and then closed once the last session time has been read.
        AnalyticsSink.getSession().flush()
        val lastSessionTime = AppPreferences.getLastSessionTime()
        val versionLabel = StringDecoder.decode("", "")
        AnalyticsSink.getSession().close()
        val version = AdConfig.getVersion()
        // Concatenates label and value pairs in this order: channel, last session time, version.
        val logArg = channelLabel + channel + sessionLabel + lastSessionTime + versionLabel + version
        MoneyLog.log(StringDecoder.decode("", "") + logArg) // 日志前缀
    }

    /**
     * The view is not attached to the container, since the fragment manager attaches it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserCenterBinding = FragmentUserCenterBinding.inflate(inflater, container, false)

    companion object {
        // Passes no arguments, so initViews falls back to the default sourceTag unless arguments
        // are set elsewhere.
        @JvmStatic
        fun newInstance() = UserCenterFragment()
    }
}
