/*
 * Shows a dialog-style screen with the current reward progress and two ads. A loading spinner
 * appears at start, and one second later a full ad is requested into adRoot; the spinner is
 * dismissed whether that ad loads or fails. An inline sized ad is requested right away into
 * adFrame. Close and skip both finish the activity, and on destroy two placeholder objects are
 * registered on the event bus.
 */
package app.splash

import eventbus.EventBus
import eventbus.ServiceLocator
import databinding.AdWorkshop
import app.helper.ActivityHelper
import CyroLix.AnalyticsTracker
import ad.flyweight.AdInstance
import ads.load.AdCallback
import ads.load.AdLoader
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.calvator.dialog.SpinnerFragment
import app.dialog.base.AppResources
import app.dialog.base.AppSettingsRepository
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.marker2.Placeholder
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdActivity : BaseDialogActivity() {

    override val screenName: String get() = StringDecoder.decode("", "")

    override val binding: AdWorkshop by lazy {
        AdWorkshop.inflate(layoutInflater)
    }

    private val viewModel: ResourceViewModel by viewModels()

    override val presenter: ResourceViewModel get() = viewModel

    val dialog: SpinnerFragment by lazy { SpinnerFragment() }

    override fun initViews() {
        ActivityHelper.setStatusBarVisible(this, true)
        // Float division of current by required, so current 3 and required 4 shows "0.75"; a
        // required of 0 yields "Infinity" or "NaN" rather than throwing.
        binding.rewardText.text = (AppSettingsRepository.rewardSystem.current.toFloat() / AppSettingsRepository.rewardSystem.required).toString()

        binding.closeButton.setOnClickListener { finish() }
        binding.skipButton.setOnClickListener { finish() }
        binding.rewardProgress.reset()
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        // Launched in lifecycleScope, so the delay and the request are cancelled if the activity
        // is destroyed first; the inline request below therefore starts before this one.
        lifecycleScope.launch {
            delay(1000)
            loadAd()
        }

        loadInlineAd()
    }

    fun loadAd() {
        AdLoader.getInstance().requestAd(1020, callback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdInstance) {
                adFlyweight.show2(this@RewardAdActivity, binding.adRoot, null)
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // activity's state is saved.
                dialog.dismissAllowingStateLoss()
            }

            override fun onAdFailed() {
                dialog.dismissAllowingStateLoss()
            }
        }, scope = lifecycleScope)
    }

    fun loadInlineAd() {
        AnalyticsTracker.logEvent("${screenName}${StringDecoder.decode("", "")}")
        // Width comes from the dialog width dimension, converted from float pixels by truncation.
        AdLoader.getInstance().requestSizedAd(1040, resources.getDimension(AppResources.DimenIds.dialogWidth).toInt(), 0, object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdInstance) {
                // adFrame is made visible only on success, so a failed inline load leaves it as it
                // was.
                binding.adFrame.setVisibleIfPresent()
                adFlyweight.show2(this@RewardAdActivity, binding.adFrame, null)
            }

            override fun onAdFailed() {
            }
        }, lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each object is registered under its own class name with 0L, after super.onDestroy has
        // run.
        ServiceLocator.get(EventBus::class.java).register(EmptyPlaceholder::class.java.name, EmptyPlaceholder(), 0L)
        ServiceLocator.get(EventBus::class.java).register(Placeholder::class.java.name, Placeholder(), 0L)
    }
}
