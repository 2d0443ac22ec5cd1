/*
 * Tests the EventBus taken from ServiceLocator, using owners whose lifecycle state the test sets
 * directly. Subscribers register through subscribe and observeEvent with a minimum state of
 * STARTED. Events go out through post, or through postEvent with a delay, and are handled on
 * Dispatchers.Main.immediate, so the main looper is idled before each check.
 */
package eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventBusTest {
    class Ping(val n: Int)
    class Pong

    private class Owner(state: Lifecycle.State) : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test body can set the state directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = state }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun postedEventReachesLiveSubscribersOfItsTypeOnly() {
        val bus = ServiceLocator.get(EventBus::class.java)
        val started = Owner(Lifecycle.State.RESUMED)
        // Stays at CREATED, below the STARTED minimum, so its subscriber must receive nothing.
        val created = Owner(Lifecycle.State.CREATED)
        val pings = mutableListOf<Int>()
        val belowMinState = mutableListOf<Int>()
        val pongs = mutableListOf<Pong>()
        bus.subscribe<Ping>(
            publisher = started,
            eventType = Ping::class.java.name,
            minState = Lifecycle.State.STARTED,
            eventDispatcher = Dispatchers.Main.immediate,
            cleanupOnFail = false
        ) { pings += it.n }
        bus.observeEvent(created, Ping::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { e: Ping ->
            belowMinState += e.n
        }
        bus.observeEvent(started, Pong::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { e: Pong ->
            pongs += e
        }
        ShadowLooper.idleMainLooper()

        bus.post(Ping::class.java.name, Ping(1), 0L)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1), pings)
        assertEquals(emptyList<Int>(), belowMinState)
        assertEquals(0, pongs.size)

        // after the delay only
        ServiceLocator.TrackerHolder.get(EventBus::class.java).postEvent(Ping::class.java.name, Ping(2), 300L)
        // After 100 ms of the 300 ms delay the second ping has not arrived. After about 600 ms in
        // all it has.
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1), pings)
        Thread.sleep(500)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(1, 2), pings)

        // a destroyed owner no longer hears anything
        started.registry.currentState = Lifecycle.State.DESTROYED
        bus.post(Ping::class.java.name, Ping(3), 0L)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1, 2), pings)
    }
}
