/*
 * Counts down a fixed span on a main-thread Handler. It calls onTick with the time left after each
 * interval, and onFinish once that time reaches zero. remaining and lastTick carry the count
 * across pause and start, so calling pause and then start continues the count instead of
 * restarting it. cancel resets the count to the full span, and release drops the listener.
 */
package androidx.core.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

// A countdown that can pause and resume: ticks every countDownInterval ms on the main thread
// until millisInFuture ms have run.
class CountDownTimerImpl(private val millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnTimerListener? = null
    private var remaining = millisInFuture
    private var lastTick = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            // Subtracts the real elapsed time, not the interval, so a late run still counts true
            // time: with 10000 left, a step posted for 1000 that runs after 1200 leaves 8800.
            remaining -= now - lastTick
            lastTick = now
            if (remaining <= 0) {
                running = false
                remaining = 0
                listener?.onFinish()
            } else {
                listener?.onTick(remaining)
                // Never waits longer than the time left: with 300 left and an interval of 1000,
                // the next run comes after 300 and finishes.
                handler.postDelayed(this, minOf(countDownInterval, remaining))
            }
        }
    }

    fun setOnTimerListener(listener: OnTimerListener?) {
        this.listener = listener
    }

    fun start() {
        if (running) return
        // A timer that already finished starts over from the full span.
        if (remaining <= 0) remaining = millisInFuture
        running = true
        lastTick = SystemClock.elapsedRealtime()
        handler.postDelayed(tick, minOf(countDownInterval, remaining))
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        // Subtracts the time since the last tick, so a later start resumes from that point.
        remaining -= SystemClock.elapsedRealtime() - lastTick
        running = false
    }

    fun cancel() {
        handler.removeCallbacks(tick)
        running = false
        // Resets to the full span, so the next start counts from the beginning.
        remaining = millisInFuture
        listener?.onCancel()
    }

    fun release() {
        handler.removeCallbacks(tick)
        running = false
        listener = null
    }
}
