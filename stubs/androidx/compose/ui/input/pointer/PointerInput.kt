// Stand-in for androidx.compose.ui.input.pointer: pointerInput runs its block as a gesture session
// on the main thread, fed by the host's driver (ComposeHost.tap / longPress / swipe ...) with
// pointer events at the node's nominal position. A session starts when the first event reaches
// it and ends when a newer pass replaces the tree.
package androidx.compose.ui.input.pointer

import androidx.compose.runtime.RememberObserver

import androidx.compose.runtime.Composition

import android.os.SystemClock
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.PointerInputTarget
import androidx.compose.ui.node.RecordingElement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@JvmInline
value class PointerId(val value: Long)

enum class PointerEventPass { Initial, Main, Final }

@JvmInline
value class PointerEventType private constructor(val value: Int) {
    companion object {
        val Unknown = PointerEventType(0); val Press = PointerEventType(1); val Release = PointerEventType(2); val Move = PointerEventType(3)
    }
}

class PointerInputChange(
    val id: PointerId,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val previousUptimeMillis: Long,
    val previousPosition: Offset,
    val previousPressed: Boolean,
) {
    var isConsumed: Boolean = false; private set
    fun consume() { isConsumed = true }
    override fun toString() = "PointerInputChange(pressed=$pressed, position=$position, uptime=$uptimeMillis)"
}

fun PointerInputChange.changedToDown() = !isConsumed && !previousPressed && pressed
fun PointerInputChange.changedToDownIgnoreConsumed() = !previousPressed && pressed
fun PointerInputChange.changedToUp() = !isConsumed && previousPressed && !pressed
fun PointerInputChange.changedToUpIgnoreConsumed() = previousPressed && !pressed
fun PointerInputChange.positionChange(): Offset = if (isConsumed) Offset.Zero else position - previousPosition
fun PointerInputChange.positionChangeIgnoreConsumed(): Offset = position - previousPosition
fun PointerInputChange.positionChanged() = positionChange() != Offset.Zero

class PointerEvent(val changes: List<PointerInputChange>) {
    val type: PointerEventType get() {
        val c = changes.firstOrNull() ?: return PointerEventType.Unknown
        return when { c.pressed && !c.previousPressed -> PointerEventType.Press; !c.pressed && c.previousPressed -> PointerEventType.Release; else -> PointerEventType.Move }
    }
}

interface ViewConfiguration {
    val longPressTimeoutMillis: Long
    val doubleTapTimeoutMillis: Long
    val doubleTapMinTimeMillis: Long
    val touchSlop: Float
}

/** The platform's timeouts; the touch slop is 8dp. */
internal class PlatformViewConfiguration(density: Float) : ViewConfiguration {
    override val longPressTimeoutMillis = android.view.ViewConfiguration.getLongPressTimeout().toLong()
    override val doubleTapTimeoutMillis = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
    override val doubleTapMinTimeMillis = 40L
    override val touchSlop = 8f * density
}

interface AwaitPointerEventScope : Density {
    val size: IntSize
    val currentEvent: PointerEvent
    val viewConfiguration: ViewConfiguration
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis) { block() }
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T =
        kotlinx.coroutines.withTimeout(timeMillis) { block() }
}

interface PointerInputScope : Density {
    val size: IntSize
    val viewConfiguration: ViewConfiguration
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

/** One pointerInput block on one node: started by the first event, fed through a queue. */
internal class PointerSession(
    var node: LayoutNode,
    private val block: suspend PointerInputScope.() -> Unit,
    override val kept: Boolean = false,
) : PointerInputTarget, PointerInputScope, AwaitPointerEventScope {
    private val queue = Channel<PointerEvent>(Channel.UNLIMITED)
    private var scope: CoroutineScope? = null
    private var pending: PointerEvent? = null
    private val dens get() = node.density()
    /** A scope for work a gesture detector starts beside itself (onPress handlers). */
    val sessionScope: CoroutineScope get() = scope ?: start()

    override val density get() = dens.density
    override val fontScale get() = dens.fontScale
    override val size: IntSize get() = node.sizePx()
    override val viewConfiguration: ViewConfiguration by lazy { PlatformViewConfiguration(density) }
    override var currentEvent: PointerEvent = PointerEvent(emptyList()); private set

    private fun start(): CoroutineScope {
        val s = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope = s
        s.launch(start = CoroutineStart.UNDISPATCHED) { block() }
        return s
    }

    override fun send(events: List<PointerEvent>) {
        if (scope == null) start()
        events.forEach { queue.trySend(it) }
    }

    override fun cancel() { scope?.cancel(); scope = null }

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = block()

    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
        val e = pending ?: queue.receive()
        pending = null
        currentEvent = e
        return e
    }

    /** The next event if one is already queued (not taken from the queue). */
    fun peek(): PointerEvent? = pending ?: queue.tryReceive().getOrNull()?.also { pending = it }
}

/** The next already-queued event of this scope's session, if any (gesture detectors use it to tell a double tap). */
fun AwaitPointerEventScope.peekQueuedEvent(): PointerEvent? = (this as? PointerSession)?.peek()

/** The scope a pointer input session runs in (for work a detector starts beside itself). */
val PointerInputScope.sessionScope: CoroutineScope get() = (this as PointerSession).sessionScope

/**
 * The session of one pointerInput call site, kept while the composition keeps the call with the
 * same keys, so a gesture goes on across recompositions (a held shutter still sees its release).
 */
private class SessionHolder : RememberObserver {
    var session: PointerSession? = null
    override fun onRemembered() {}
    override fun onForgotten() { session?.cancel() }
    override fun onAbandoned() { session?.cancel() }
}

private class PointerInputElement(val keys: List<Any?>, val block: suspend PointerInputScope.() -> Unit) : RecordingElement {
    private val holder = Composition.composerOrNull()?.rememberAt(keys.toTypedArray()) { SessionHolder() }
    override fun record(node: LayoutNode) {
        val s = holder?.session ?: PointerSession(node, block, kept = holder != null).also { holder?.session = it }
        s.node = node
        node.pointerInputs.add(s)
    }
    override fun toString() = "pointerInput"
}

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this.then(PointerInputElement(listOf(key1), block))
fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    this.then(PointerInputElement(listOf(key1, key2), block))
fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    this.then(PointerInputElement(keys.toList(), block))

/** Events of one pointer at [points] (down at the first, moves, up at the last), [stepMs] apart from now. */
fun pointerGesture(points: List<Offset>, startMillis: Long = SystemClock.uptimeMillis(), stepMs: Long = 16): List<PointerEvent> {
    val id = PointerId(startMillis)
    val out = ArrayList<PointerEvent>()
    var t = startMillis
    var prev = points.first()
    out.add(PointerEvent(listOf(PointerInputChange(id, t, prev, true, t, prev, false))))
    for (p in points.drop(1)) {
        val nt = t + stepMs
        out.add(PointerEvent(listOf(PointerInputChange(id, nt, p, true, t, prev, true))))
        t = nt; prev = p
    }
    out.add(PointerEvent(listOf(PointerInputChange(id, t + stepMs, prev, false, t, prev, true))))
    return out
}

/**
 * Two fingers [radius] px either side of [center], moving apart (or together) until their
 * distance has grown by [scale], in ten steps; then both lift.
 */
fun pinchGesture(center: Offset, scale: Float, radius: Float = 100f, startMillis: Long = SystemClock.uptimeMillis(), stepMs: Long = 16): List<PointerEvent> {
    val a = PointerId(startMillis); val b = PointerId(startMillis + 1)
    fun at(r: Float) = Offset(center.x - r, center.y) to Offset(center.x + r, center.y)
    val out = ArrayList<PointerEvent>()
    var t = startMillis
    var (pa, pb) = at(radius)
    out.add(PointerEvent(listOf(PointerInputChange(a, t, pa, true, t, pa, false))))
    out.add(PointerEvent(listOf(PointerInputChange(a, t, pa, true, t, pa, true), PointerInputChange(b, t, pb, true, t, pb, false))))
    for (i in 1..10) {
        val (na, nb) = at(radius * (1f + (scale - 1f) * i / 10f))
        val nt = t + stepMs
        out.add(PointerEvent(listOf(PointerInputChange(a, nt, na, true, t, pa, true), PointerInputChange(b, nt, nb, true, t, pb, true))))
        t = nt; pa = na; pb = nb
    }
    out.add(PointerEvent(listOf(PointerInputChange(a, t + stepMs, pa, false, t, pa, true), PointerInputChange(b, t + stepMs, pb, false, t, pb, true))))
    return out
}

