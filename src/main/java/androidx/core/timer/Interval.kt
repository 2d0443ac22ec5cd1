/*
 * Counts periods on a main-thread Handler. After each period, count rises by one and every
 * subscriber gets end minus count. When that value reaches zero, the finishers get count and
 * posting stops. Blocks run with the Interval as their receiver. start resets count to 0, pause
 * removes the pending step but leaves running set, and resume reposts the step with a full period.
 */
package androidx.core.timer

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

// Counts `end` periods of `period` units on the main thread; subscribers get the periods left
// after each one, finish listeners run when the count reaches the end. Pausable.
class Interval(val end: Long, private val period: Long, private val unit: TimeUnit) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    var count = 0L
        private set
    private var running = false

    private val step = object : Runnable {
        override fun run() {
            // With end 3, the three runs pass 2, 1 and 0 to subscribers, and the third run also
            // calls the finishers with 3.
            count++
            val left = end - count
            subscribers.forEach { it(left) }
            if (left <= 0) {
                running = false
                finishers.forEach { it(count) }
            } else {
                handler.postDelayed(this, unit.toMillis(period))
            }
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval = apply { subscribers.add(block) }

    fun finish(block: Interval.(Long) -> Unit): Interval = apply { finishers.add(block) }

    fun start(): Interval = apply {
        // Removing the pending step first keeps a restart from leaving two steps posted.
        handler.removeCallbacks(step)
        count = 0
        running = true
        handler.postDelayed(step, unit.toMillis(period))
    }

    /**
     * running stays true so that resume can tell a paused count from a finished or cancelled one;
     * the part of the period already waited is not kept.
     */
    fun pause() {
        handler.removeCallbacks(step)
    }

    fun resume() {
        if (running) {
            handler.removeCallbacks(step)
            handler.postDelayed(step, unit.toMillis(period))
        }
    }

    fun cancel() {
        handler.removeCallbacks(step)
        running = false
    }
}
