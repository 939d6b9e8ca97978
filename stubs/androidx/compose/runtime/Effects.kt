// Stand-in for the Compose runtime's remember and effects (androidx.compose.runtime remember,
// RememberObserver, LaunchedEffect, DisposableEffect, SideEffect, rememberCoroutineScope,
// produceState, collectAsState, snapshotFlow, withFrameNanos). Effects start after the pass that
// first reaches them and end when a pass no longer reaches them or their keys change.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned()
}

@Composable
fun <T> remember(calculation: () -> T): T = Composition.composer().rememberAt(null, calculation)
@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T = Composition.composer().rememberAt(arrayOf(key1), calculation)
@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    Composition.composer().rememberAt(arrayOf(key1, key2), calculation)
@Composable
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    Composition.composer().rememberAt(arrayOf(key1, key2, key3), calculation)
@Composable
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = Composition.composer().rememberAt(keys, calculation)

/** Runs [block] in a coroutine on the main thread while it stays in the composition with the same keys. */
internal class LaunchedEffectImpl(private val scope: CoroutineScope, private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() { job = scope.launch(block = block) }
    override fun onForgotten() { job?.cancel(); job = null }
    override fun onAbandoned() { job?.cancel() }
}

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = Composition.composer()
    c.rememberAt(arrayOf(key1)) { LaunchedEffectImpl(c.composition.effectScope, block) }
}
@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = Composition.composer()
    c.rememberAt(arrayOf(key1, key2)) { LaunchedEffectImpl(c.composition.effectScope, block) }
}
@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = Composition.composer()
    c.rememberAt(arrayOf(key1, key2, key3)) { LaunchedEffectImpl(c.composition.effectScope, block) }
}
@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = Composition.composer()
    c.rememberAt(keys) { LaunchedEffectImpl(c.composition.effectScope, block) }
}

class DisposableEffectScope : P0.J_2 {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult { override fun dispose() = onDisposeEffect() }
}

interface DisposableEffectResult { fun dispose() }

internal class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = DisposableEffectScope().effect() }
    override fun onForgotten() { result?.dispose(); result = null }
    override fun onAbandoned() {}
}

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    Composition.composer().rememberAt(arrayOf(key1)) { DisposableEffectImpl(effect) }
}
@Composable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    Composition.composer().rememberAt(arrayOf(key1, key2)) { DisposableEffectImpl(effect) }
}
@Composable
fun DisposableEffect(key1: Any?, key2: Any?, key3: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    Composition.composer().rememberAt(arrayOf(key1, key2, key3)) { DisposableEffectImpl(effect) }
}
@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    Composition.composer().rememberAt(keys) { DisposableEffectImpl(effect) }
}

/** Runs [effect] after every pass that reaches it. */
@Composable
fun SideEffect(effect: () -> Unit) = Composition.composer().sideEffect(effect)

/** A scope that lives as long as this call stays in the composition; its coroutines run on the main thread. */
internal class RememberedScope(context: CoroutineContext) : RememberObserver {
    // A Job inside getContext becomes the parent of this scope's SupervisorJob here. The Compose
    // runtime rejects a context that carries a Job and instead returns a scope that has already
    // failed with an IllegalArgumentException.
    val scope = CoroutineScope(context + SupervisorJob(context[Job]))
    override fun onRemembered() {}
    override fun onForgotten() { scope.cancel() }
    override fun onAbandoned() { scope.cancel() }
}

@Composable
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope {
    val c = Composition.composer()
    return c.rememberAt(null) { RememberedScope(c.composition.effectScope.coroutineContext + getContext()) }.scope
}

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

@Composable
fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initialValue) }
    LaunchedEffect(*keys) {
        val scope = this
        object : ProduceStateScope<T>, MutableState<T> by result, CoroutineScope by scope {}.producer()
    }
    return result
}

@Composable
fun <T> produceState(initialValue: T, key1: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    produceState(initialValue, *arrayOf(key1), producer = producer)

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val flow = this
    return produceState(initial, flow, context) {
        if (context == EmptyCoroutineContext) flow.collect { value = it }
        else withContext(context) { flow.collect { value = it } }
    }
}

/** A flow of [block]'s result: run again whenever a state it read is written; equal results are not emitted twice. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val signal = Channel<Unit>(Channel.CONFLATED)
    val reader = StateReader { signal.trySend(Unit) }
    StateObservation.register(reader)
    try {
        var last: Any? = Composer.Empty
        while (true) {
            reader.reads.clear()
            val v = StateObservation.reading(reader, block)
            if (v != last) { last = v; emit(v) }
            signal.receive()
        }
    } finally { StateObservation.unregister(reader) }
}

/** Suspends until the next frame (a frame every 16 ms on the main looper's clock) and gives its time. */
suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    // Here a frame is a fixed 16 ms delay, and the frame time is uptimeMillis scaled to
    // nanoseconds, so it only moves in whole milliseconds. The Compose runtime instead waits on
    // the composition's frame clock (Choreographer on Android) and passes that frame's own time.
    delay(16)
    return onFrame(android.os.SystemClock.uptimeMillis() * 1_000_000L)
}

suspend fun <R> withFrameMillis(onFrame: (frameTimeMillis: Long) -> R): R = withFrameNanos { onFrame(it / 1_000_000L) }
