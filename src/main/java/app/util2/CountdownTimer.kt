package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.time.Duration

/** Second-by-second countdowns and fixed-interval ticks for the dialogs, run in the caller's scope. */
object CountdownTimer {
    val instance: CountdownTimer get() = this

    /** Calls [onTick] with seconds, seconds-1 … 0, one second apart, then [onFinish]. */
    fun startCountdown(
        seconds: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit = {},
        onFinish: () -> Unit = {}
    ): Job = scope.launch {
        for (remaining in seconds downTo 0) {
            onTick(remaining)
            if (remaining > 0) delay(1000)
        }
        onFinish()
    }

    /** Emits 0 until [count]-1, waiting [intervalInMillis] after each. */
    fun periodicTicks(intervalInMillis: Duration, count: Int): Flow<Int> = flow {
        repeat(count) {
            emit(it)
            delay(intervalInMillis)
        }
    }

    fun ticksEvery(delayBetweenTicks: Duration, repeat: Int): Flow<Int> = periodicTicks(delayBetweenTicks, repeat)
}
