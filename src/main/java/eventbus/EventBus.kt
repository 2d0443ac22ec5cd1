package eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * 应用内事件总线：事件按事件名（通常为事件类的全名）分发。
 * 订阅者随其 LifecycleOwner 存活（销毁时自动取消），只在生命周期至少处于 minState 时收到事件，
 * 并在指定的调度器上处理；sticky 的订阅者在订阅时还会收到该事件名最近一次发送的事件。
 */
class EventBus {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private fun flowOf(eventName: String, sticky: Boolean): MutableSharedFlow<Any> =
        if (sticky) {
            stickyFlows.getOrPut(eventName) { MutableSharedFlow(replay = 1, extraBufferCapacity = Int.MAX_VALUE) }
        } else {
            flows.getOrPut(eventName) { MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE) }
        }

    /** 发送事件：delay 毫秒后交给该事件名的所有订阅者 */
    fun postEvent(eventName: String, event: Any, delay: Long) {
        if (delay <= 0L) {
            emit(eventName, event)
        } else {
            scope.launch {
                delay(delay)
                emit(eventName, event)
            }
        }
    }

    private fun emit(eventName: String, event: Any) {
        flowOf(eventName, false).tryEmit(event)
        flowOf(eventName, true).tryEmit(event)
    }

    fun post(eventName: String, event: Any, delay: Long) = postEvent(eventName, event, delay)
    fun tryPost(eventName: String, event: Any, delay: Long) = postEvent(eventName, event, delay)
    fun register(eventName: String, event: Any, delay: Long) = postEvent(eventName, event, delay)
    fun openFragment(eventName: String, event: Any, delay: Long) = postEvent(eventName, event, delay)
    fun schedule(eventName: String, event: Any, delay: Long) = postEvent(eventName, event, delay)
    fun safePostDelayed(eventName: String, event: Any, delay: Long) = postEvent(eventName, event, delay)

    /** 订阅事件：owner 存活期间，生命周期至少为 minState 时在 dispatcher 上回调 onReceived */
    @Suppress("UNCHECKED_CAST")
    fun <T> observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineContext,
        sticky: Boolean,
        onReceived: (T) -> Unit
    ): Job = owner.lifecycleScope.launch(dispatcher) {
        flowOf(eventName, sticky).collect { event ->
            if (owner.lifecycle.currentState.isAtLeast(minState)) {
                onReceived(event as T)
            }
        }
    }

    /** 不随生命周期的订阅：应用存活期间在主线程回调 */
    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(eventName: String, sticky: Boolean, onReceived: (T) -> Unit): Job =
        scope.launch(Dispatchers.Main.immediate) {
            flowOf(eventName, sticky).collect { onReceived(it as T) }
        }

    fun <T> subscribe(
        publisher: LifecycleOwner,
        eventType: String,
        minState: Lifecycle.State,
        eventDispatcher: CoroutineDispatcher,
        cleanupOnFail: Boolean,
        onEvent: (T) -> Unit
    ): Job = observeEvent(publisher, eventType, minState, eventDispatcher, cleanupOnFail, onEvent)

    fun <T> subscribe(
        any: LifecycleOwner,
        type: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineContext,
        sticky: Boolean,
        onEvent: (T) -> Unit
    ): Job = observeEvent(any, type, minState, dispatcher, sticky, onEvent)

    fun <T> subscribe(
        owner: LifecycleOwner,
        eventName: String,
        minActiveState: Lifecycle.State,
        dispatcher: CoroutineContext.Element,
        replayLast: Boolean,
        handler: (T) -> Unit
    ): Job = observeEvent(owner, eventName, minActiveState, dispatcher, replayLast, handler)

    fun <T> observe(
        lifecycleOwner: LifecycleOwner,
        eventKey: String,
        minState: Lifecycle.State,
        coroutineContext: CoroutineContext,
        sticky: Boolean,
        onEvent: (T) -> Unit
    ): Job = observeEvent(lifecycleOwner, eventKey, minState, coroutineContext, sticky, onEvent)

    fun <T> observe(
        owner: LifecycleOwner,
        eventName: String,
        lifecycleState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        sticky: Boolean,
        onEvent: (T) -> Unit
    ): Job = observeEvent(owner, eventName, lifecycleState, dispatcher, sticky, onEvent)

    fun <T> safeObserve(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineContext,
        sticky: Boolean,
        onEvent: (T) -> Unit
    ): Job = observeEvent(owner, eventName, minState, dispatcher, sticky, onEvent)
}
