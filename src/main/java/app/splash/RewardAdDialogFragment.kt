/*
 * Shows a full-screen reward dialog that the user cannot cancel. It counts down three seconds and
 * then requests and shows an ad in slot 2001, or does so earlier if the close button is tapped.
 * When the enter animation ends, the pulse and hand animations start and the loader is asked to
 * show slots 2001 and 1020. The adRequested flag allows only one request at a time, and a load
 * error or failure clears it so a later call can retry. When the ad reports its reward, the task
 * count goes up, a task runs with an event key chosen by total price, and the dialog dismisses
 * itself.
 */
package app.splash

import android.animation.Animator
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import app.ads4.AdEvent
import app.animation.AnimHelper
import CyroLix.AnalyticsTracker
import ad.flyweight.ActivityTracker
import app.dialog.base.AppResources
import app.dialog.base.AppSettingsRepository
import app.dialog.base.BaseBindingDialogFragment
import app.error.AppError
import app.events.AdActionEvent
import app.reward.task.TaskManagerImpl as TaskManager
import eventbus.EventBus
import eventbus.ServiceLocator as ServiceRegistry
import app.splash.databinding.RewardAdDialogBinding
import app.util2.ToastUtil
import CyroLix.AnalyticsTracker as EventTracker
import app.util2.AppEnv
import app.util2.CountdownTimer
import app.util2.setGoneIfPresent
import app.util3.StringDecoder

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdDialogFragment : BaseBindingDialogFragment<RewardAdDialogBinding>(), AdCallback, AdStatusListener {

	/**
	 * Set before each ad request and cleared by onAdError or onAdFailed; while it is true, further
	 * showAd calls return at once.
	 */
	private var adRequested = false

	/**
	 * Elapsed-realtime timestamp of the latest request, which onAdLoaded uses to hold the ad back
	 * until at least two seconds have passed.
	 */
	private var lastShownAt = 0L

	/**
	 * Becomes true when the countdown finishes, so a later onResume still shows the ad if the
	 * fragment was not resumed at that moment.
	 */
	private var closeOnResume = false

	override fun getScreenName(): String =
		 StringDecoder.decode("", "")

	override fun getDimAmount(): Float = 0f

	override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

	override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardAdDialogBinding = RewardAdDialogBinding.inflate(inflater, container, false)

	override fun initViews() {
		setOutsideTouchCancelable(false)
		setCancelable(false)
		startIntroAnimations()
		// After the last tick the countdown text is hidden and the close button stops taking
		// clicks. The ad is shown right away only while the fragment is resumed; otherwise
		// onResume shows it through closeOnResume.
		CountdownTimer.startCountdown(
			seconds = 3,
			scope = lifecycleScope,
			onTick = { sec ->
				binding.countdownText.text = getString(AppResources.RewardStrings.COUNTDOWN_FORMAT, sec)
			},
			onFinish = {
				closeOnResume = true
				binding.countdownText.setGoneIfPresent()
				binding.closeButton.isClickable = false
				if (isResumed) showAd(true)
			}
		)
		binding.closeButton.setOnClickListener { showAd(false) }
		// The number shown is the stored reward count divided by the local manager's weight.
		binding.rewardCountText.text = (AppSettingsRepository.rewardSystem.count / TaskManager.instance.localManager.weight).toString()
		binding.handAnimation.setAnimation(StringDecoder.decode("", ""))
		binding.handAnimation.imageAssetsFolder = StringDecoder.decode("", "")
		binding.handAnimation.addAnimatorListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {}
			override fun onAnimationEnd(animation: Animator) {
				// Replays the hand animation 600 ms after each run ends, so it loops with a pause;
				// the coroutine stops with the fragment's lifecycle.
				lifecycleScope.launch {
					delay(600)
					binding.handAnimation.playAnimation()
				}
			}
			override fun onAnimationCancel(animation: Animator) {}
			override fun onAnimationRepeat(animation: Animator) {}
		})
		EventTracker.trackEvent(AppResources.RewardEvents.DIALOG_OPENED)
	}

	private fun startIntroAnimations() {
		val pulse = AnimHelper.createPulseAnimator(binding.pulseIcon)
		val hands = AnimHelper.createHandWaveAnimator(binding.handLeft, binding.handRight)
		val enter = AnimHelper.createDialogEnterAnimator(binding.animationLayer)
		enter.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {}
			override fun onAnimationEnd(animation: Animator) {
				pulse.start()
				hands.start()
				// These are the same slot numbers that showAd requests and that the post-click
				// follow-up checks.
				AdLoader.getInstance().showAd(2001)
				AdLoader.getInstance().showAd(1020)
				binding.handAnimation.playAnimation()
			}
			override fun onAnimationCancel(animation: Animator) {}
			override fun onAnimationRepeat(animation: Animator) {}
		})
		enter.start()
	}

	/**
	 * isAutoClosed only picks which string is logged: it is true from the countdown or onResume
	 * and false from the close button.
	 */
	private fun showAd(isAutoClosed: Boolean) {
		if (adRequested) return
		adRequested = true
		AnalyticsTracker.logAdAction(StringDecoder.decode(
			if (isAutoClosed) "" else "",
			""
		))
		EventTracker.trackEvent(AppResources.RewardEvents.DIALOG_AUTO_OPENED)
		showLoading()
		lastShownAt = SystemClock.elapsedRealtime()
		AdLoader.getInstance().requestAd(2001, callback = this, scope = lifecycleScope)
	}

	override fun onAdLoaded(adFlyweight: AdInstance) {
		// launchWhenResumed suspends this block while the fragment is not resumed, so the ad is
		// never shown over a paused screen.
		lifecycleScope.launchWhenResumed {
			val elapsedRealtime = SystemClock.elapsedRealtime()
			// Wait until at least two seconds have passed since the ad was requested.
			if (elapsedRealtime - lastShownAt < 2000L) {
				// If the ad loads 700 ms after the request, this waits 1300 ms more; if it loads
				// after 2500 ms, it shows at once.
				delay(2000 - (elapsedRealtime - lastShownAt))
			}
			notifyHostDismissOne()
			adFlyweight.show2(requireActivity(), binding.rootLayout, this@RewardAdDialogFragment)
		}
	}

	override fun onAdError(adError: AppError) {
		adRequested = false
	}

	override fun onAdShown() {
		AnalyticsTracker.logImpression(StringDecoder.decode("", ""))
	}

	override fun onAdClicked() {
		AnalyticsTracker.logAdEvent(StringDecoder.decode("", ""))
		// Each click registers another observer on the event bus for AdActionEvent, and each event
		// it receives logs an ad action.
		ServiceRegistry.instance.get(EventBus::class.java).observe<Any>(
			lifecycleOwner = this,
			eventKey = AdActionEvent::class.java.name,
			minState = Lifecycle.State.DESTROYED,
			coroutineContext = Dispatchers.Main.immediate,
			sticky = false
		) {
			AnalyticsTracker.logAdAction(StringDecoder.decode("", ""))
		}
		notifyHostDismissOne()
		// Ten seconds after a click, if the loader reports a 1020 ad, it is requested and shown in
		// the activity tracked at that moment; with no current activity, the loaded ad is not
		// shown.
		lifecycleScope.launch {
			delay(10000)
			if (AdLoader.getInstance().hasAdWithSize(1020, 0, 0)) {
				AdLoader.getInstance().requestAd(
					1020,
					callback = object : AdCallback {
						override fun onAdLoaded(adFlyweight: AdInstance) {
							val safeActivity = ActivityTracker.getInstance().currentActivity ?: return
							adFlyweight.show2(safeActivity, binding.rootLayout, null)
						}
						override fun onAdFailed() {}
					},
					scope = lifecycleScope
				)
			}
		}
	}

	override fun onAdFailed() {
		notifyHostDismissOne()
		adRequested = false
		ToastUtil.showToast("", "", AppEnv)
	}

	override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
		ParamValidator.checkParams(
			firstNameData = "",
			firstNameKey = "",
			firstValue = uuid,
			secondNameData = "",
			secondNameKey = "",
			secondValue = adId,
			thirdNameData = "",
			thirdNameKey = "",
			thirdValue = requestId
		)
		AnalyticsTracker.logAdReward(StringDecoder.decode("", ""))
		TaskManager.instance.incrementTaskCount()
		lifecycleScope.launchWhenResumed {
			showHostHint(StringDecoder.decode("", ""))
			val taskIndex = FirstTaskManager.loadConfig()
			// With an ad price of 2,500,000 and a config price of 600,000, the sum is 3,100,000,
			// which is over 3,000,000, so the first key is used; a null config counts as 0.
			val eventKey = if (price + (taskIndex?.price ?: 0) > 3000000L) {
				StringDecoder.decode("", "")
			} else {
				StringDecoder.decode("", "")
			}
			TaskManager.instance.runTask(flag = true)
			TaskManager.instance.getServerManager().runTaskAt(eventKey, AdEvent(uuid, slotId, platformId, adId, price, adActivityTime))
			// Dismissal comes only after both task calls, and allowing state loss avoids an
			// exception if the state was already saved.
			dismissAllowingStateLoss()
		}
	}

	override fun onResume() {
		super.onResume()
		// The 400 ms check runs on every resume; if a request is already under way, the
		// adRequested guard in showAd stops a second one.
		lifecycleScope.launch {
			delay(400)
			if (closeOnResume) showAd(true)
		}
	}

}
