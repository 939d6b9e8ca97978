// Stand-in for androidx.compose.foundation.gestures' detectors, written over the pointer events
// the host feeds a pointerInput session: awaitEachGesture, awaitFirstDown,
// waitForUpOrCancellation, detectTapGestures (tap, double tap, long press, press / release),
// drag and transform detectors (one pointer: pan only).
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.peekQueuedEvent
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

/** Runs [block] for each gesture: after it returns, waits until every pointer is up. */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    while (currentCoroutineContext().isActive) {
        awaitPointerEventScope {
            try { block() } catch (e: CancellationException) { if (!currentCoroutineContext().isActive) throw e }
            while (currentEvent.changes.any { it.pressed }) awaitPointerEvent()
        }
    }
}

suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true, pass: PointerEventPass = PointerEventPass.Main): PointerInputChange {
    while (true) {
        val e = awaitPointerEvent(pass)
        if (e.changes.isNotEmpty() && e.changes.all { if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed() })
            return e.changes[0]
    }
}

/** The up that ends the press, or null when the press is consumed or leaves the node. */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(pass: PointerEventPass = PointerEventPass.Main): PointerInputChange? {
    while (true) {
        val e = awaitPointerEvent(pass)
        if (e.changes.all { it.changedToUp() }) return e.changes[0]
        if (e.changes.any { it.isConsumed || it.position.x < 0 || it.position.y < 0 || it.position.x > size.width || it.position.y > size.height }) return null
    }
}

interface PressGestureScope : Density {
    suspend fun awaitRelease()
    suspend fun tryAwaitRelease(): Boolean
}

private class PressScope(density: Density) : PressGestureScope, Density by density {
    private var released = CompletableDeferred<Boolean>()
    fun reset() { released = CompletableDeferred() }
    fun release() { released.complete(true) }
    fun cancel() { released.complete(false) }
    override suspend fun awaitRelease() { if (!tryAwaitRelease()) throw CancellationException("The press gesture was cancelled") }
    override suspend fun tryAwaitRelease(): Boolean = released.await()
}

private val NoPressGesture: suspend PressGestureScope.(Offset) -> Unit = {}

/**
 * Taps: a press released before the long-press timeout is a tap; a press held past it is a long
 * press (when [onLongPress] is given). With [onDoubleTap], a second press already following within
 * the double-tap timeout makes a double tap, else the first is a tap. [onPress] runs from each
 * press and can await its release.
 */
suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend PressGestureScope.(Offset) -> Unit = NoPressGesture,
    onTap: ((Offset) -> Unit)? = null,
) = coroutineScope {
    val press = PressScope(this@detectTapGestures)
    awaitEachGesture {
        val down = awaitFirstDown()
        down.consume()
        press.reset()
        if (onPress !== NoPressGesture) launch { press.onPress(down.position) }
        var up: PointerInputChange? = null
        val beforeTimeout = if (onLongPress == null) { up = waitForUpOrCancellation(); true }
            else withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { up = waitForUpOrCancellation(); true } ?: false
        if (!beforeTimeout) {
            onLongPress!!(down.position)
            val end = waitForUpOrCancellation()
            if (end != null) { end.consume(); press.release() } else press.cancel()
            return@awaitEachGesture
        }
        val first = up
        if (first == null) { press.cancel(); return@awaitEachGesture }
        first.consume()
        press.release()
        val next = if (onDoubleTap != null) peekQueuedEvent()?.changes?.firstOrNull() else null
        if (next == null || !next.changedToDown() || next.uptimeMillis - first.uptimeMillis >= viewConfiguration.doubleTapTimeoutMillis) {
            onTap?.invoke(first.position)
            return@awaitEachGesture
        }
        val second = awaitFirstDown()
        second.consume()
        press.reset()
        if (onPress !== NoPressGesture) launch { press.onPress(second.position) }
        val secondUp = waitForUpOrCancellation()
        if (secondUp != null) { secondUp.consume(); press.release(); onDoubleTap!!(secondUp.position) }
        else { press.cancel(); onTap?.invoke(first.position) }
    }
}

/** Drags along [axis] ("x", "y" or "xy"): starts once the pointer moved past the touch slop. */
private suspend fun PointerInputScope.detectDrag(
    axis: String,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
) = awaitEachGesture {
    val down = awaitFirstDown(requireUnconsumed = false)
    var total = Offset.Zero
    var started = false
    while (true) {
        val c = awaitPointerEvent().changes.firstOrNull() ?: continue
        if (c.changedToUpIgnoreConsumed()) { if (started) onDragEnd(); break }
        if (!c.pressed) { if (started) onDragCancel(); break }
        val d = c.position - c.previousPosition
        val delta = when (axis) { "x" -> Offset(d.x, 0f); "y" -> Offset(0f, d.y); else -> d }
        if (!started) {
            total += delta
            if (total.getDistance() > viewConfiguration.touchSlop) {
                started = true
                onDragStart(down.position)
                c.consume()
                onDrag(c, total - total / total.getDistance() * viewConfiguration.touchSlop)
            }
        } else {
            c.consume()
            onDrag(c, delta)
        }
    }
}

suspend fun PointerInputScope.detectDragGestures(
    onDragStart: (Offset) -> Unit = {}, onDragEnd: () -> Unit = {}, onDragCancel: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) = detectDrag("xy", onDragStart, onDragEnd, onDragCancel, onDrag)

suspend fun PointerInputScope.detectVerticalDragGestures(
    onDragStart: (Offset) -> Unit = {}, onDragEnd: () -> Unit = {}, onDragCancel: () -> Unit = {},
    onVerticalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
) = detectDrag("y", onDragStart, onDragEnd, onDragCancel) { c, d -> onVerticalDrag(c, d.y) }

suspend fun PointerInputScope.detectHorizontalDragGestures(
    onDragStart: (Offset) -> Unit = {}, onDragEnd: () -> Unit = {}, onDragCancel: () -> Unit = {},
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
) = detectDrag("x", onDragStart, onDragEnd, onDragCancel) { c, d -> onHorizontalDrag(c, d.x) }

/**
 * Pan of the fingers' centroid and zoom by the change of their spread (no rotation), once the
 * pan passed the touch slop or a second finger changed the spread.
 */
suspend fun PointerInputScope.detectTransformGestures(
    panZoomLock: Boolean = false,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit,
) = awaitEachGesture {
    awaitFirstDown(requireUnconsumed = false)
    var total = Offset.Zero
    var started = false
    while (true) {
        val changes = awaitPointerEvent().changes
        val down = changes.filter { it.pressed && it.previousPressed }
        if (changes.none { it.pressed }) break
        if (down.isEmpty()) continue
        fun centroid(now: Boolean) = down.fold(Offset.Zero) { s, c -> s + (if (now) c.position else c.previousPosition) } / down.size.toFloat()
        val now = centroid(true); val before = centroid(false)
        val pan = now - before
        val zoom = if (down.size < 2) 1f else
            (down[0].position - down[1].position).getDistance() / (down[0].previousPosition - down[1].previousPosition).getDistance()
        total += pan
        if (!started && (zoom != 1f || total.getDistance() > viewConfiguration.touchSlop)) started = true
        if (started && (zoom != 1f || pan != Offset.Zero)) {
            changes.forEach { it.consume() }
            onGesture(now, pan, zoom, 0f)
        }
    }
}
