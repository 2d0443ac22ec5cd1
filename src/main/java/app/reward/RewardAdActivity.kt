/*
 * Shows a full-screen, undimmed reward dialog for a coin amount passed in the launching intent,
 * and can let the user watch an ad to double it. initViews reads the extras, wires the two
 * buttons, draws the coin text through updateUi and, outside first-loading mode, requests a banner
 * into adFrame. The double button leads through tryShowAd to an ad request whose callbacks are
 * this activity's onAdLoaded and onAdFailed. A reported ad runs the task at taskPosition, and a
 * TaskCompletedEvent observed on the event bus adds its reward to coins and relaunches the dialog.
 * finish posts the final Coins event and schedules the reward popup unless doubling is still
 * pending or first loading is set.
 */
package app.reward

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads4.AdEvent
import app.dialog.base.AppResources
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.error.AppError
import databinding.RewardDialogBinding
import app.reward.task.Coins
import app.reward.task.AnalyticsCenter.TaskManagerImpl
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import task.reward.TaskPositionReward as TaskCompletedEvent
import app.util.ToastHelper
import app.helper.ActivityHelper
import app.util.banner.BannerUtil
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import kotlinx.coroutines.Dispatchers

/**
 * Serves as click listener for its own buttons and as AdCallback for the full-screen ad requests
 * made in tryShowAd and updateUi; the banner uses a separate anonymous callback.
 */
class RewardAdActivity : BaseDialogActivity(), View.OnClickListener, AdCallback {

    /**
     * Inflated once on first access; the synchronized lazy makes concurrent first reads share one
     * instance.
     */
    override val binding: RewardDialogBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RewardDialogBinding.inflate(layoutInflater)
    }

    override val presenter: ResourceViewModel by viewModels()

    override val screenName: String get() = StringDecoder.decode("", "")

    override fun initViews() {
        ActivityHelper.enableImmersiveMode(this, true)
        window.setDimAmount(0f)

        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // Each extra falls back to a default when the intent or key is missing, so a bare launch
        // shows zero coins with no doubling. These must be read before updateUi, which depends on
        // all of them.
        needDouble = intent?.getBooleanExtra(EXTRA_NEED_DOUBLE, false) ?: false
        coins = intent?.getIntExtra(EXTRA_COINS, 0) ?: 0
        taskPosition = intent?.getStringExtra(EXTRA_TASK_POSITION) ?: StringDecoder.decode("", "")
        firstLoading = intent?.getBooleanExtra(EXTRA_FIRST_LOADING, false) ?: false

        // Doubling is only offered from minDoubleCoins upwards
        if (coins < minDoubleCoins) {
            // For example, coins = 80 with the double flag set still shows the claim label,
            // because 80 is below 100.
            needDouble = false
        }
        binding.closeButton.setOnClickListener(this)
        binding.doubleButton.setOnClickListener(this)

        updateUi(needDouble)

        if (!firstLoading) {
            // Banner shown in the ad frame; the frame is hidden again on error or once reported
            val agent = AdLoader.lazyInstance
            // The request is tied to lifecycleScope and sized by the banner height dimension; a
            // failed load leaves adFrame untouched, since onAdFailed does nothing.
            agent.requestAd(
                1040,
                BannerUtil.getSlotId(this),
                resources.getDimension(AppResources.Dimens.bannerHeight).toInt(),
                object : AdCallback {
                    override fun onAdLoaded(adFlyweight: AdInstance) {
                        binding.adFrame.setVisibleIfPresent()
                        adFlyweight.show(
                            this@RewardAdActivity,
                            binding.adFrame,
                            object : AdStatusListener {
                                override fun onAdShown() {}
                                override fun onAdClicked() {}

                                override fun onAdError(adError: AppError) {
                                    binding.adFrame.setGoneIfPresent()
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
                                    ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                                    binding.adFrame.setGoneIfPresent()
                                }
                            })
                    }

                    override fun onAdFailed() {}
                },
                lifecycleScope
            )
        }

        // Observes TaskCompletedEvent, keyed by its class name, only while at least STARTED, and
        // delivers on the main dispatcher without re-posting when already on it.
        val immediate = Dispatchers.Main.immediate
        val eventBus = ServiceRegistry.get(EventBus::class.java)
        val eventType = (TaskCompletedEvent::class.java).name
        eventBus.safeObserve(this, eventType, Lifecycle.State.STARTED, immediate, false) { event: TaskCompletedEvent ->
            lifecycleScope.launchWhenResumed {
                kotlinx.coroutines.delay(600)

                // The task reward is added to the current amount; for example, 150 coins plus a
                // reward of 150 relaunches with 300.
                coins += event.taskReward

                if (firstLoading) {
                    launch(this@RewardAdActivity, true, coins, StringDecoder.decode("", ""))
                } else {
                    launch(this@RewardAdActivity, false, coins, StringDecoder.decode("", ""))
                }
                // The new total goes to a fresh instance. This one then finishes, and because
                // finish reads needDouble and coins, it posts Coins only if doubling is no longer
                // pending.
                finish()
            }
        }
    }

    /**
     * Fallback when the full-screen ad errors or fails to load. In normal mode it drops the
     * doubling offer and redraws, so the button claims the base amount; in first-loading mode it
     * closes the dialog.
     */
    fun handleClose() {
        dismissProgressDialog()
        if (!firstLoading) {
            ToastHelper.show(StringDecoder.decode("", ""))
            needDouble = false
            updateUi(false)
        } else {
            ToastHelper.show(StringDecoder.decode("", ""))
            finish()
        }
    }

    /**
     * Whether the double button currently offers the ad; updateUi writes it and finish reads it to
     * decide whether to post coins.
     */
    @JvmField
    var needDouble = false

    /**
     * Coin amount shown and posted; it grows by the task reward when a TaskCompletedEvent arrives.
     */
    @JvmField
    var coins = 0

    /**
     * When true, updateUi requests the ad at once, the banner is skipped and finish posts nothing.
     */
    @JvmField
    var firstLoading = false

    /**
     * Set by the close button; a later tryShowAd finishes instead of requesting an ad.
     */
    @JvmField
    var closeRequested = false

    /**
     * Never reset, so repeated taps on the double button issue at most one ad request per
     * instance.
     */
    @JvmField
    var timerStarted = false

    @JvmField
    var taskPosition: String = ""

    fun tryShowAd() {
        if (closeRequested) {
            finish()
            return
        }
        if (timerStarted) return
        timerStarted = true

        showHintText(StringDecoder.decode("", ""))

        // Results come back to this activity's onAdLoaded or onAdFailed.
        AdLoader.lazyInstance.requestAd(2000, callback = this)

    }

    /**
     * Shows the loaded ad in adContainer; only the error and report callbacks change state, while
     * the shown and clicked callbacks do nothing.
     */
    override fun onAdLoaded(adFlyweight: AdInstance) {
        adFlyweight.show(
            this,
            binding.adContainer,
            object : AdStatusListener {
                override fun onAdShown() {

                }

                override fun onAdClicked() {

                }

                override fun onAdError(adError: AppError) {
                    handleClose()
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
                    ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)

                    showHintText(StringDecoder.decode("", ""))

                    // Runs the task at taskPosition with the ad's report data; coins change here
                    // only through the TaskCompletedEvent observed in initViews.
                    TaskManagerImpl.runTaskAt(taskPosition, AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
                }
            })
    }

    override fun onAdFailed() {
        handleClose()
    }

    /**
     * Redraws the coin text and button label from nd and coins. In first-loading mode it also
     * hides the loading view and starts an ad request, so each call there issues a new request.
     */
    fun updateUi(nd: Boolean) {
        needDouble = nd

        if (firstLoading) {
            binding.loadingView.visibility = View.INVISIBLE
        }

        var text: String
        // Amounts of 100 and up are passed to the format as coins / 10000 as a float, so 12345
        // coins gives 1.2345; smaller amounts use a fixed text.
        text = if (coins >= minDoubleCoins) {
            String.format(StringDecoder.decode("", ""), (coins.toFloat() / (10000)))
        } else {
            StringDecoder.decode("", "")
        }

        // Enlarge the part of the text before the first space
        var spannableString = android.text.SpannableString(text)
        // The span covers index 0 up to, but not including, the first space, at 25
        // device-independent pixels.
        spannableString.setSpan(AbsoluteSizeSpan(25, true), 0, text.indexOf(" "), android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.coinText.text = spannableString

        // The label follows nd, not the coin threshold; initViews has already cleared needDouble
        // below minDoubleCoins.
        if (needDouble) {
            binding.doubleButton.setText(AppResources.Labels.doubleLabel)
        } else {
            binding.doubleButton.setText(AppResources.Labels.claimLabel)
        }

        if (firstLoading) {
            showHintText(StringDecoder.decode("", ""))
            AdLoader.lazyInstance.requestAd(2000, callback = this)
        }
    }


    /**
     * The close button sets closeRequested and finishes. The double button either starts the ad
     * flow or, when doubling is off, finishes, which is where coins are posted.
     */
    override fun onClick(v: View?) {
        if (v == binding.closeButton) {
            closeRequested = true
            finish()
            return
        }
        if (v == binding.doubleButton) {
            if (needDouble) {
                tryShowAd()
            } else {
                finish()
            }
            return
        }
    }

    override fun finish() {
        // Posts Coins only when no doubling is pending, the amount is positive and first loading
        // is off, so a zero amount or a pending double posts nothing.
        if (!needDouble && coins > 0 && !firstLoading) {
            val coinsEvent = Coins(coins)
            val eventBus = ServiceRegistry.get(EventBus::class.java)
            val eventType = (Coins::class.java).name
            eventBus.safePostDelayed(eventType, coinsEvent, 0L)
        }
        super.finish()

        if (!needDouble && !firstLoading) {
            // Runs 200 ms later on the main looper through the companion, so the popup goes to
            // whatever activity is on top after this one closes.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                showRewardPopup()
            }, 200)
        }
    }

    companion object {
        /**
         * This threshold clears doubling in initViews and selects the formatted coin text in
         * updateUi.
         */
        const val minDoubleCoins = 100

        @JvmField
        val EXTRA_FIRST_LOADING = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_COINS = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_NEED_DOUBLE = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_TASK_POSITION = StringDecoder.decode("", "")

        @JvmStatic
        fun showRewardPopup() {
            RewardPopup.showForTopActivity(
                AppResources.Drawable2.popupLogo,
                AppResources.Drawable2.popupPic,
                AppResources.Labels.popupTitle,
                AppResources.Labels.popupDesc,
                null
            )
        }

        fun launch(context: Context?, needDouble: Boolean, coins: Int, taskPosition: String, isFirstLoading: Boolean = false) {
            // A null context starts nothing. A non-Activity context gets an extra flag before
            // starting, and isFirstLoading defaults to false.
            if (context != null) {
                val intent = Intent(context, RewardAdActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(268435456)
                }
                intent.putExtra(StringDecoder.decode("", ""), coins)
                intent.putExtra(StringDecoder.decode("", ""), needDouble)
                intent.putExtra(StringDecoder.decode("", ""), taskPosition)
                intent.putExtra(StringDecoder.decode("", ""), isFirstLoading)
                intent.addFlags(65536)
                context.startActivity(intent)
            }
        }
    }
}
