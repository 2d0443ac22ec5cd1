/*
 * Makes a button pulse: startPulse builds an AnimatorSet once, in one of two styles, starts it,
 * and posts a delayed message to the private Handler, whose handleMessage calls startPulse again,
 * so the pulse repeats on its own. In the second style, the set's end listener replays the main
 * burst once and then runs a secondary burst. stopPulse removes the pending message, cancels both
 * sets and clears posted callbacks. useSecondStyle should be set before the first startPulse,
 * because the animators are built only while animatorSet is null.
 */
package BelviTo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatButton

import app.util3.StringDecoder

class PulseButton : AppCompatButton {


    /**
     * Once animatorSet exists, this flag only changes the delay added in startPulse, not which
     * animation plays.
     */
    private var useSecondStyle = false

    fun setUseSecondStyle(useSecondStyle: Boolean) {
        this.useSecondStyle = useSecondStyle
    }



    private var animatorSet: AnimatorSet? = null
    private var secondaryAnimatorSet: AnimatorSet? = null
    /**
     * Toggled by the style-2 end listener: false means the next end replays the main burst, and
     * true means it starts the secondary burst.
     */
    private var secondPhase = false

    /**
     * Pause in milliseconds added after each burst before startPulse runs again.
     */
    private var pulseInterval = 2500L

    fun setPulseInterval(pulseInterval: Long) {
        this.pulseInterval = pulseInterval
    }

    /**
     * The nullable context is forced with !!, so a null context throws here.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    @Suppress("DEPRECATION")
    fun startPulse() {
        if (animatorSet == null) {
            if (useSecondStyle) {
                // Style 2: the main burst plays twice, then the secondary burst follows
                val bandUpX = ObjectAnimator.ofFloat(
                    this,
                    StringDecoder.decode("",
                                ""),
                    1f, 1.10f, 0.97f, 1.02f, 1f
                )
                // Keyframes are spread evenly over the set's 500 ms, so each of the four linear
                // segments takes 125 ms.
                val bandUpY = ObjectAnimator.ofFloat(
                    this,
                    StringDecoder.decode("",
                                ""),
                    1f, 1.10f, 0.97f, 1.02f, 1f
                )
                bandUpX.interpolator = LinearInterpolator()
                bandUpY.interpolator = LinearInterpolator()

                // Setting duration on the set overrides the children's own durations.
                animatorSet = AnimatorSet().apply {
                    playTogether(bandUpX, bandUpY)
                    duration = 500
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The secondary set is built lazily on the first end and reused after
                            // that. It has no listener, so the chain stops after it plays.
                            if (secondaryAnimatorSet == null) {
                                val bandSecondX = ObjectAnimator.ofFloat(
                                    this@PulseButton,
                                    StringDecoder.decode("",
                                                ""),
                                    1f, 1.08f, 0.97f, 1.025f, 1f
                                )
                                val bandSecondY = ObjectAnimator.ofFloat(
                                    this@PulseButton,
                                    StringDecoder.decode("",
                                                ""),
                                    1f, 1.08f, 0.97f, 1.025f, 1f
                                )
                                bandSecondX.interpolator = LinearInterpolator()
                                bandSecondY.interpolator = LinearInterpolator()
                                secondaryAnimatorSet = AnimatorSet().apply {
                                    playTogether(bandSecondX, bandSecondY)
                                    duration = 600
                                }
                            }

                            if (secondPhase) {
                                // Main burst played twice → start the secondary burst
                                secondPhase = false
                                // The posted runnables are dropped by removeCallbacksAndMessages
                                // in stopPulse.
                                handler.postDelayed({ secondaryAnimatorSet!!.start() }, 200)
                            } else {
                                // Main burst played once → replay it
                                handler.postDelayed({ animatorSet!!.start() }, 150)
                                secondPhase = true
                            }
                        }
                    })
                }
            } else {
                // Style 1: single scale pulse, repeated once
                val scaleX = ObjectAnimator.ofFloat(this, StringDecoder.decode("",
                                ""), 1f, 1.15f, 1f)
                val scaleY = ObjectAnimator.ofFloat(this, StringDecoder.decode("",
                                ""), 1f, 1.15f, 1f)
                // Repeating once makes each animator run twice, so style 1 lasts 2 × 1000 ms.
                scaleX.repeatCount = 1
                scaleY.repeatCount = 1
                animatorSet = AnimatorSet().apply {
                    interpolator = LinearInterpolator()
                    playTogether(scaleX, scaleY)
                    duration = 1000
                }
            }
        }

        // Start the burst unless it is running, then schedule the next one
        if (animatorSet?.isStarted == true) return
        // Because of the isStarted check, a call during a running burst neither restarts it nor
        // schedules a second message.
        animatorSet?.start()

        // Burst time added to the pulse interval
        val styleBurstTime = when {
            useSecondStyle -> 1450
            else -> 2000
        }
        // With style 1 and the default interval, the next startPulse comes 2000 + 2500 = 4500 ms
        // after this one.
        handler.sendEmptyMessageDelayed(0, styleBurstTime + pulseInterval)
    }

    fun stopPulse() {
        handler.removeMessages(0)
        // The main set is cancelled only if it is started, which avoids an extra end callback.
        if (animatorSet?.isStarted == true) animatorSet?.cancel()
        secondaryAnimatorSet?.cancel()
        // cancel ends the burst, whose listener posts the next one: drop it
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the button, which is
     * why the deprecation warning is suppressed.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) = startPulse()
    }

}
