/*
 * Turns one press on the viewfinder, from first down until every pointer lifts, into gesture
 * callbacks. Events are awaited with a timeout only while no drag, pinch or long press has begun,
 * and the flags set along the way decide what the release means. lastTap and lastTapPos outlive
 * one call and carry the previous tap into the next press.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.hypot

/** The per-press loop of [viewfinderGestureInput]: dispatches taps, double taps, long presses,
 *  swipes, vertical drags and two-finger pinches until every pointer is released. */
internal suspend fun AwaitPointerEventScope.viewfinderGestureLoop(
    gestures: () -> VfGestures,
    lastTap: Ref.LongRef,
    lastTapPos: Ref.ObjectRef<Offset>,
) {
    // requireUnconsumed = false takes the down even if another handler already consumed it.
    val down = awaitFirstDown(requireUnconsumed = false)
    val slop = viewConfiguration.touchSlop
    // Long-press deadline: the platform timeout plus 150 ms.
    val longPressMillis = viewConfiguration.longPressTimeoutMillis + 150
    val downMillis = System.currentTimeMillis()
    var drag = Offset.Zero
    var dragging = false
    var pinching = false
    var pinchPrev = 0f
    var longFired = false
    // Decided once the drag clears slop: a mostly vertical drag goes to onVerticalDrag
    // (when set) instead of ending as a swipe.
    var vertical = false

    while (true) {
        val stillPointers = !dragging && !pinching && !longFired
        // This is the time left before the long press; once it is zero or less, the when below
        // fires the long press without waiting.
        val remaining = longPressMillis - (System.currentTimeMillis() - downMillis)
        val event = when {
            // Drag / pinch / after a long press: wait for the next motion without a deadline.
            !stillPointers -> awaitPointerEvent()
            remaining <= 0L -> null                            // long-press timeout
            else -> withTimeoutOrNull(remaining) { awaitPointerEvent() }
        }
        if (event == null) {
            // After firing, longFired stops the deadline wait, ignores single-finger moves and
            // suppresses a tap or swipe on release.
            gestures().onLongPress(down.position); longFired = true; continue
        }
        val pressed = event.changes.filter { it.pressed }
        var newDist = pinchPrev
        if (pressed.size >= 2) {
            val dist = hypot(
                pressed[0].position.x - pressed[1].position.x,
                pressed[0].position.y - pressed[1].position.y,
            )
            // The scale stays relative to the distance at the start of the pinch.
            if (!pinching) { pinching = true; newDist = dist; gestures().onPinch(1f, true) }
            else if (pinchPrev > 0f) gestures().onPinch(dist / pinchPrev, false)
            event.changes.forEach { it.consume() }
        } else if (pressed.size == 1 && !pinching && !longFired) {
            val d = pressed[0].positionChange()
            drag += d
            // Slop applies to the summed movement: with slop 8, moves of 5 then 5 reach 10 and
            // start the drag.
            if (!dragging && drag.getDistance() > slop) {
                vertical = gestures().onVerticalDrag != null && abs(drag.y) > abs(drag.x)
                dragging = true
            }
            if (vertical) gestures().onVerticalDrag?.invoke(d.y)
        }
        val anyPressed = event.changes.any { it.pressed }
        if (!anyPressed) {
            if (!pinching && !longFired) {
                if (dragging) {
                    if (!vertical) gestures().onSwipe(drag)
                } else {
                    val now = System.currentTimeMillis()
                    // A double tap needs under 300 ms and under 120 px since the last tap; zeroing
                    // lastTap afterwards keeps a third tap from pairing again.
                    val isDouble = now - lastTap.element < 300L &&
                        (down.position - lastTapPos.element).getDistance() < 120f
                    if (isDouble) { gestures().onDoubleTap(down.position); lastTap.element = 0L }
                    else { lastTap.element = now; lastTapPos.element = down.position
                        gestures().onTap(down.position) }
                }
            }
            return
        }
        // newDist changes only at the pinch start, so pinchPrev keeps that distance: 200 px at
        // start and 300 px now gives onPinch(1.5, false).
        pinchPrev = newDist.takeIf { pinching } ?: pinchPrev
    }
}

/**
 * Runs [viewfinderGestureLoop] for every press on this node, with [gestures] read at each event;
 * the node is named "Viewfinder" for accessibility.
 */
fun Modifier.viewfinderGestureInput(gestures: () -> VfGestures): Modifier =
    this.semantics { contentDescription = "Viewfinder" }.pointerInput(Unit) {
        val lastTap = Ref.LongRef()
        val lastTapPos = Ref.ObjectRef<Offset>().apply { element = Offset.Zero }
        awaitEachGesture { viewfinderGestureLoop(gestures, lastTap, lastTapPos) }
    }
