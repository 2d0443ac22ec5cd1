/*
 * A full-screen dialog that shows the user's nickname, a title and the current time, plays a
 * chained entrance animation, and on confirm closes itself and then either schedules calendar
 * events or asks for calendar permission. newInstance stores cashNum in the arguments bundle, and
 * initViews reads it back under the same decoded key. In the animation chain, each animator's end
 * listener starts the next one. confirmAnimators holds the final two animators so onDestroyView
 * can stop them.
 */
package app.reward

import ads.load.AdLoader
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.helper.ActivityHelper
import CyroLix.AnalyticsTracker
import app.calendar2.CalendarEventHelper
import app.databinding.CashDialogBinding
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.dialog2.UserRepository
import app.protocol.ConfigRepository
import app.protocol.TimeHelper
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CashDialog : BaseBindingDialogFragment<CashDialogBinding>() {

    /**
     * Overwritten in initViews from the arguments, or with the default when the argument is
     * missing or null.
     */
    var cashNum: String = StringDecoder.decode("", "")

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    override fun getDimAmount(): Float {
        return 0.9f
    }

    override fun getHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Empty until initViews runs, so onDestroyView cancels nothing if the view is torn down
     * earlier.
     */
    private var confirmAnimators: List<Animator> = emptyList()

    override fun onDestroyView() {
        super.onDestroyView()
        // confirm repeats forever and its listener writes to binding views, so without this cancel
        // it would keep running after the view is gone.
        confirmAnimators.forEach { it.cancel() }
    }

    override fun initViews() {
        AdLoader.getInstance().preloadAd(2000)
        // If newInstance received null, the bundle holds null and getString returns it, so the
        // default below is used.
        cashNum =
            arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        // With both outside touch and back cancel turned off, the confirm button's dismiss is the
        // way out shown here.
        setOutsideTouchCancelable(false)
        setCancelable(false)


        // With no user info this is null, and a TextView given null text shows nothing.
        val username = UserRepository.getUserInfo()?.nickname
        binding.nicknameText.text = username
        binding.titleText.text = getString(AppResources.Labels.cashTitle)
        binding.timeText.text = TimeHelper.currentTimeText()

        // The scale runs 1 to 0.9 in 350 ms, then REVERSE brings it back in another 350 ms,
        // looping endlessly as a pulse.
        val confirm = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { binding.confirmButton.scaleX = it.animatedValue as Float
                binding.confirmButton.scaleY = it.animatedValue as Float
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }
        // Fades the confirm button from half to full opacity in 60 ms, and only its end starts the
        // endless pulse.
        val btnAlpha = ValueAnimator.ofFloat(0.5f, 1f).apply {
            addUpdateListener { binding.confirmButton.alpha = it.animatedValue as Float }
            duration = 60
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    confirm.start()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        }
        // The close button dips from 1 to 0.8 and back over 240 ms, so each half takes about 120
        // ms with the linear interpolator.
        val item = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            addUpdateListener { binding.closeButton.scaleX = it.animatedValue as Float
                binding.closeButton.scaleY = it.animatedValue as Float
            }
            interpolator = LinearInterpolator()
            duration = 240
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    // The 300 ms wait runs in the fragment's lifecycleScope, so it is dropped if
                    // the fragment is destroyed first.
                    lifecycleScope.launch {
                        delay(300)
                        binding.confirmButton.setVisibleIfPresent()
                        btnAlpha.start()
                    }
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        }
        // Runs in step with pulseAlpha, since both start together and last 240 ms. Only this one's
        // end moves the chain on.
        val pulseScale = ValueAnimator.ofFloat(3f, 1f).apply {
            addUpdateListener { binding.pulseView.scaleX = it.animatedValue as Float
                binding.pulseView.scaleY = it.animatedValue as Float
            }
            interpolator = LinearInterpolator()
            duration = 240
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    item.start()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        }
        val pulseAlpha = ValueAnimator.ofFloat(0.1f, 1f).apply {
            addUpdateListener { binding.pulseView.alpha = it.animatedValue as Float }
            interpolator = LinearInterpolator()
            duration = 240
        }

        // Starts the chain. The confirm button starts pulsing about 210 + 240 + 240 + 300 + 60 =
        // 1050 ms after the dialog opens.
        val elev = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { binding.contentLayout.alpha = it.animatedValue as Float }
            interpolator = LinearInterpolator()
            duration = 210
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    pulseScale.start()
                    pulseAlpha.start()
                    // The pulse view is shown in the same callback, after its two animators have
                    // been started.
                    binding.pulseView.setVisibleIfPresent()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        }
        elev.start()
        // Assigned after elev.start(), which is fine because the list is only read at destroy.
        confirmAnimators = listOf(btnAlpha, confirm)

        // The dialog is dismissed before the permission check, so neither branch depends on the
        // dialog staying open.
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            if (CalendarEventHelper.hasCalendarPermission(activity)) {
                // GlobalScope is not tied to the dismissed dialog, so the IO work is not cancelled
                // when the dialog goes away.
                GlobalScope.launch(Dispatchers.IO) {
                    CalendarEventHelper.scheduleEvents(
                        activity = activity,
                        writeAllowedOrNull = true
                    )
                }
            } else {
                // No events are scheduled on this path; only the request and a warning log happen.
                CalendarEventHelper.requestCalendarPermission(activity)
                AnalyticsTracker.logWarning(StringDecoder.decode("", ""))
            }
        }

    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CashDialogBinding {
        // The binding is inflated without attaching to container, leaving the fragment to add the
        // view itself.
        return CashDialogBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar is reapplied after returning from another
        // screen.
        ActivityHelper.updateStatusBar(requireActivity(), true)
    }

    companion object {
        /**
         * This uses the same decoded key that initViews reads, and cashNum may be null.
         */
        fun newInstance(cashNum: String?) = CashDialog().apply {
            arguments = Bundle().apply {
                putString(StringDecoder.decode("", ""), cashNum)
            }
        }
    }
}
