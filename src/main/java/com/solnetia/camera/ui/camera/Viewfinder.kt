/*
 * Draws Compose overlays over a CameraX preview: a composition grid, a histogram, a level
 * indicator, an exposure readout and a focus ring with an exposure slider, plus a tap detector and
 * a shutter-time formatter. The histogram, level and readout overlays collect state flows from
 * CameraEngine, so they recompose whenever the engine publishes a new value. FocusUi is driven by
 * its caller: each new focusTime restarts its pop-in animation and its auto-hide timer. Its slider
 * maps evIndex 0..10 onto evRange and sends the dragged step index back through onEv.
 */
package com.solnetia.camera.ui.camera

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.GridType
import com.solnetia.camera.data.HistogramType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** A preview view with a black background. */
fun makePreviewView(ctx: Context): PreviewView =
    PreviewView(ctx).apply {
        // COMPATIBLE makes CameraX render into a TextureView, so the preview can be layered and
        // transformed like any other view.
        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        scaleType = PreviewView.ScaleType.FILL_CENTER   // fill the frame (avoid letterbox)
        setBackgroundColor(android.graphics.Color.BLACK)
    }

/** Composition grid drawn over the whole preview. */
@Composable
fun GridOverlay(type: GridType, modifier: Modifier = Modifier) {
    // None skips the Canvas entirely, so nothing is composed, rather than drawing an empty layer.
    if (type == GridType.None) return
    Canvas(modifier.fillMaxSize()) { drawGridLines(type, this) }
}

/**
 * Places lines at fixed fractions of the canvas width and height, with a stroke of 1dp. For
 * example, Thirds on a 1080-wide canvas puts vertical lines at x = 360 and x = 720.
 */
fun drawGridLines(type: GridType, d: DrawScope) {
    val c = Color.White.copy(alpha = 0.38f)
    // Converts 1dp to pixels; at density 2.75 the stroke is 2.75px.
    val t = 1f * d.density
    val w = d.size.width
    val h = d.size.height
    when (type) {
        GridType.Thirds -> {
            verticalLine(d, c, w / 3f, h, t); verticalLine(d, c, w * 2f / 3f, h, t)
            horizontalLine(d, c, w, h / 3f, t); horizontalLine(d, c, w, h * 2f / 3f, t)
        }
        GridType.Quarters -> {
            for (i in 1..3) {
                verticalLine(d, c, w * i / 4f, h, t)
                horizontalLine(d, c, w, h * i / 4f, t)
            }
        }
        GridType.Golden -> {
            // Lines sit at 38.2% and 61.8% of each dimension; on a 1000px width that is x = 382
            // and x = 618.
            val p = 0.382f
            verticalLine(d, c, w * p, h, t); verticalLine(d, c, w * (1f - p), h, t)
            horizontalLine(d, c, w, h * p, t); horizontalLine(d, c, w, h * (1f - p), t)
        }
        GridType.Square -> {
            // Finds the largest centred square; on a 1080x2400 canvas s = 1080, left = 0 and top =
            // 660.
            val s = min(w, h)
            val left = (w - s) / 2f
            val top = (h - s) / 2f
            d.drawRect(c, topLeft = Offset(left, top), size = Size(s, s), style = Stroke(width = t))
        }
        GridType.Crosshair -> {
            // Each arm reaches 18dp from the centre, so the cross spans 36dp, drawn 1.5 times
            // thicker than grid lines.
            val arm = 18f * d.density
            val cx = w / 2f
            val cy = h / 2f
            d.drawLine(c, Offset(cx - arm, cy), Offset(cx + arm, cy), t * 1.5f)
            d.drawLine(c, Offset(cx, cy - arm), Offset(cx, cy + arm), t * 1.5f)
        }
        GridType.Diagonal -> {
            d.drawLine(c, Offset(0f, 0f), Offset(w, h), t)
            d.drawLine(c, Offset(w, 0f), Offset(0f, h), t)
            // and simple center lines for reference
            verticalLine(d, c, w / 2f, h, t); horizontalLine(d, c, w, h / 2f, t)
        }
        // The when must cover every GridType, so None needs a branch here too.
        GridType.None -> {}
    }
}

/** Vertical grid line at x = [cx], full height. */
private fun verticalLine(
    d: DrawScope, c: Color, cx: Float, h: Float, t: Float,
) = d.drawLine(c, Offset(cx, 0f), Offset(cx, h), t)

/** Horizontal grid line at y = [cy], full width. */
private fun horizontalLine(
    d: DrawScope, c: Color, w: Float, cy: Float, t: Float,
) = d.drawLine(c, Offset(0f, cy), Offset(w, cy), t)

/** Live RGB/luminance histogram with clipping warnings. */
@Composable
fun HistogramOverlay(engine: CameraEngine, type: HistogramType, modifier: Modifier = Modifier) {
    if (type == HistogramType.Off) return
    // The flow holds null until the engine produces a histogram.
    val hist by engine.histogram.collectAsState()
    // Returning before the Box means not even the dark background is shown until the first
    // histogram arrives.
    val h = hist ?: return
    Box(
        modifier.size(112.dp, 64.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black.copy(alpha = 0.45f))
            .padding(6.dp),
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // Luma draws one filled area; any other type draws three overlapping outlined curves,
            // one per RGB channel.
            if (type == HistogramType.Luma) {
                drawArea(h.luma, Color.White.copy(alpha = 0.8f), filled = true)
            } else {
                drawArea(h.r, Color(0xCCFF5252), filled = false)
                drawArea(h.g, Color(0xCC69F0AE), filled = false)
                drawArea(h.b, Color(0xCC448AFF), filled = false)
            }
            // clipping warnings on the edges
            if (h.clipHigh > 0.02f)
                // When clipHigh is above 0.02, a 3dp red bar is drawn on the right edge.
                drawRect(Color(0xFFFF5252), Offset(size.width - 3 * density, 0f),
                    Size(3 * density, size.height))
            if (h.clipLow > 0.02f)
                // When clipLow is above 0.02, a matching blue bar is drawn on the left edge.
                drawRect(Color(0xFF448AFF), Offset(0f, 0f), Size(3 * density, size.height))
        }
    }
}

/** Histogram curve closed along the bottom edge; filled or outlined. */
private fun DrawScope.drawArea(vals: FloatArray, color: Color, filled: Boolean) {
    val path = Path()
    // Spreads the bins evenly so the first bin lies at x = 0 and the last at full width; 256 bins
    // on 100px give dx = 100/255.
    val dx = size.width / (vals.size - 1)
    // Starting and ending on the bottom corners closes the shape along the baseline, so a fill
    // reaches the bottom. Each bin value is taken as a 0..1 fraction of the height: with height 52
    // and v = 0.5, the point is at y = 26.
    path.moveTo(0f, size.height)
    vals.forEachIndexed { i, v ->
        path.lineTo(i * dx, size.height - size.height * v)
    }
    path.lineTo(size.width, size.height)
    if (filled) {
        drawPath(path, color)
    } else {
        // An outlined path also strokes the vertical drops to the baseline at both ends.
        drawPath(path, color, style = Stroke(width = 1.2f * density))
    }
}

/** Electronic level: shown when roughly level; [accent] marks a level horizon. */
@Composable
fun LevelOverlay(engine: CameraEngine, accent: Color, modifier: Modifier = Modifier) {
    // The first element of the level pair is the tilt in degrees; it is the only part read here.
    val level by engine.level.collectAsState()
    val deg = level.first
    if (abs(deg) > 30f) return   // show only when roughly level
    val absDeg = abs(deg)
    val color = when {
        // Within 0.8 degrees either way, the line turns the accent colour to signal level.
        absDeg < 0.8f -> accent
        else -> Color.White.copy(alpha = 0.85f)
    }
    Canvas(modifier.fillMaxSize()) {
        val cx = size.width / 2f
        val cy = size.height / 2f
        val len = 40f * density
        val gap = 22f * density
        // fixed reference (horizontal, center)
        drawLine(Color.White.copy(alpha = 0.7f), Offset(cx - len - gap * 2, cy), Offset(cx - len - gap, cy), 2f * density)
        drawLine(Color.White.copy(alpha = 0.7f), Offset(cx + len + gap, cy), Offset(cx + len + gap * 2, cy), 2f * density)
        // moving line
        rotate(-deg, pivot = Offset(cx, cy)) {
            // The line is rotated by the negated tilt around the centre; at 0 degrees it lines up
            // with the fixed stubs.
            drawLine(color, Offset(cx - len, cy), Offset(cx + len, cy), 2f * density * 1.3f)
        }
    }
}

/** Rotates the canvas by [degrees] around [pivot] while [block] draws. */
private fun DrawScope.rotate(
    degrees: Float,
    pivot: Offset,
    block: DrawScope.() -> Unit,
) {
    // The inverse rotation after block is needed; without it, anything drawn later in the same
    // scope would stay rotated.
    drawContext.transform.rotate(degrees, pivot)
    block()
    drawContext.transform.rotate(-degrees, pivot)
}

/** Readout: ISO / shutter / aperture + extra text. */
@Composable
fun ReadoutOverlay(
    engine: CameraEngine,
    extra: String,
    modifier: Modifier = Modifier,
) {
    val r by engine.readout.collectAsState()
    val parts = buildList {
        // Fields that are zero or negative are left out. If all three are missing and extra is
        // blank, nothing is shown.
        if (r.iso > 0) add("ISO ${r.iso}")
        if (r.exposureNs > 0) add(shutterLabel(r.exposureNs))
        // Formats with one decimal place using the default locale; an aperture of 2.8 gives
        // "ƒ/2.8".
        if (r.aperture > 0f) add("ƒ/" + String.format("%.1f", r.aperture))
        if (extra.isNotBlank()) add(extra)
    }
    if (parts.isEmpty()) return
    Text(
        parts.joinToString("  ·  "),
        modifier = modifier.clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.4f))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = Color.White.copy(alpha = 0.92f),
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Monospace,
    )
}

/** Focus ring at [focusPoint] with an exposure slider; hides about 3 s after the last touch unless [locked]. */
@Composable
fun BoxScope.FocusUi(
    focusPoint: Offset?,
    focusTime: Long,
    locked: Boolean,
    accent: Color,
    evIndex: Int,
    evRange: ClosedFloatingPointRange<Float>,
    onEv: (Int) -> Unit,
) {
    // A null focus point shows no ring and no slider.
    focusPoint ?: return
    // The ring starts at 1.4 times its size and shrinks to 1, giving a pop-in effect.
    val anim = remember { Animatable(1.4f) }
    var visible by remember { mutableStateOf(true) }
    var lastTouch by remember { mutableLongStateOf(0L) }
    // Keyed on focusTime, so every new focus request shows the ring again, records the touch time
    // and replays the pop-in.
    LaunchedEffect(focusTime) {
        visible = true
        lastTouch = System.currentTimeMillis()
        anim.snapTo(1.4f)
        anim.animateTo(1f, tween(220))
    }
    // A change to any key cancels the pending delay and starts a new one. After 3.2 s, the ring
    // hides only if at least 3 s have passed since the last touch, so a slider drag that updates
    // lastTouch keeps it visible. While locked, the timer never runs.
    LaunchedEffect(focusTime, lastTouch, locked) {
        if (locked) return@LaunchedEffect
        delay(3200)
        if (System.currentTimeMillis() - lastTouch >= 3000) {
            visible = false
        }
    }
    // Half of the 68dp ring; the offset moves the Row's top-left corner this far up and to the
    // left of the focus point.
    val half = with(LocalDensity.current) { 34.dp.toPx() }
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.offset { focusOffset(focusPoint, half, this) },
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(spring(stiffness = 400f)),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Canvas(Modifier.size(68.dp)) {
                // The ring turns green while focus is locked.
                val c = if (locked) Color(0xFF5CE07A) else Color.White
                val t = 1.1f * density
                scale(anim.value) {
                    drawCircle(c, radius = size.minDimension / 2f, style = Stroke(width = t))
                    val mid = size.width / 2f
                    val r = size.minDimension / 2f
                    // Four ticks point inward from the top, bottom, left and right edges, each 45%
                    // of the radius long.
                    drawLine(c, Offset(mid, 0f), Offset(mid, r * 0.45f), t)
                    drawLine(c, Offset(mid, size.height), Offset(mid, size.height - r * 0.45f), t)
                    drawLine(c, Offset(0f, mid), Offset(r * 0.45f, mid), t)
                    drawLine(c, Offset(size.width, mid), Offset(size.width - r * 0.45f, mid), t)
                }
            }
            val unit = evRange
            val arc = unit.endInclusive - unit.start
            // Maps evIndex 0..10 linearly onto the range. For -2..2 and evIndex 7: -2 + 7 * 0.4 =
            // 0.8. The result is clamped, so indices outside 0..10 stick to the ends.
            val target = (unit.start + evIndex * (arc / 10f)).coerceIn(unit.start, unit.endInclusive)
            // Remembered without a key, so it keeps its first value and only follows later targets
            // through the animation below.
            val touch = remember { Animatable(target) }
            // True while a drag is in progress, so outside target changes do not move the marker
            // under the finger.
            var pit by remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            // When not dragging, the marker slides to each new target within 70 ms.
            LaunchedEffect(target) { if (!pit) touch.animateTo(target, tween(70)) }
            Canvas(
                Modifier.size(7.dp, 118.dp).semantics { contentDescription = "Brightness" }
                    .pointerInput(unit) {
                        // Keyed on the range, so the detector restarts if evRange changes. Upward
                        // drags have negative amounts and raise the value. With a span of 300px,
                        // an arc of 4 and a drag of 30px upward: steps = 1 and the value rises by
                        // 4/10 = 0.4, so the full height spans the range. The clamped value is
                        // rounded to an index 0..10 and sent through onEv on every drag event,
                        // even when the index has not changed.
                        detectVerticalDragGestures(
                            onDragStart = {
                                pit = true
                                lastTouch = System.currentTimeMillis()
                            },
                            onVerticalDrag = { _, amount ->
                                val span = size.height.coerceAtLeast(1)
                                val steps = -amount / (span / 10f)
                                val next = touch.value + (arc / 10f) * steps
                                val clamped = next.coerceIn(unit.start, unit.endInclusive)
                                scope.launch { touch.snapTo(clamped) }
                                val step = ((clamped - unit.start) / arc * 10f).roundToInt()
                                onEv(step)
                            },
                            onDragEnd = {
                                lastTouch = System.currentTimeMillis()
                                pit = false
                            },
                            onDragCancel = { pit = false },
                        )
                    },
            ) {
                val s = size
                val cx = s.width / 2f
                val t = 0.8f * density
                val green = Color(0xFF5CE07A)
                // The central rail is inset by 8 raw pixels, not dp, at each end; a short
                // horizontal mark crosses it at the midpoint.
                drawLine(Color.White, Offset(cx, 8f), Offset(cx, s.height - 8f), 1.25f * density)
                drawLine(Color.White, Offset(1f * density, s.height / 2f), Offset(s.width - 1f * density, s.height / 2f), 1.25f * density)
                // Green chevrons at the top and bottom, each drawn as two strokes meeting near the
                // edge.
                drawLine(green, Offset(cx - 4f * density, 10f * density), Offset(cx, 2f * density), 2f * density)
                drawLine(green, Offset(cx + 4f * density, 10f * density), Offset(cx, 2f * density), 2f * density)
                drawLine(green, Offset(cx - 4f * density, s.height - 10f * density), Offset(cx, s.height - 2f * density), 2f * density)
                drawLine(green, Offset(cx + 4f * density, s.height - 10f * density), Offset(cx, s.height - 2f * density), 2f * density)
                val green2 = Color.White
                // Eleven ticks mark the tenths of the track, with the two end ticks slightly
                // thicker.
                for (i in 0..10) {
                    val y = s.height * i / 10f
                    val edge = i == 0 || i == 10
                    drawLine(
                        green2,
                        Offset(2f * density, y),
                        Offset(s.width - 2f * density, y),
                        (if (edge) 1.15f else 0.9f) * t,
                    )
                }
                // The range start maps to the bottom of the track and the end to the top; halfway
                // through the range gives half the height.
                val target2 = s.height * (1f - ((touch.value - unit.start) / arc).coerceIn(0f, 1f))
                val left = 0f * density
                val right = s.width - 0f * density
                drawLine(green2, Offset(left, target2), Offset(right, target2), 1.2f * density)
                val br = 1.7f * density
                // Only the y of each point is used, so this draws full-width lines at target2 -
                // br, target2 and target2 + br, thickening the marker into a bar.
                listOf(
                    Offset(left, target2 - br),
                    Offset(left, target2 + br),
                    Offset(left + br, target2),
                    Offset(right, target2 - br),
                    Offset(right, target2 + br),
                    Offset(right - br, target2),
                ).forEach { point ->
                    drawLine(green2, Offset(left, point.y), Offset(right, point.y), 2f * t)
                }
            }
        }
    }
}

/** Where the focus ring's top-left corner goes: [half] up and to the left of [focusPoint]. */
fun focusOffset(focusPoint: Offset, half: Float, d: Density): IntOffset =
    IntOffset((focusPoint.x - half).roundToInt(), (focusPoint.y - half).roundToInt())

/** Calls [onTap] on a tap: a press released quickly without moving past the touch slop. */
fun Modifier.viewfinderTap(onTap: () -> Unit): Modifier =
    this.pointerInput(Unit) {
        // Kept per gesture: the press position and the time it went down.
        var start: Offset? = null
        var downAt = 0L
        awaitEachGesture {
            val down = awaitFirstDown()
            start = down.position
            downAt = down.uptimeMillis
            // Null means the gesture was cancelled or consumed, so it counts as no tap.
            val up = waitForUpOrCancellation() ?: return@awaitEachGesture
            val from = start ?: up.position
            // A tap needs both conditions: the finger moved less than the touch slop, and it was
            // released before the long-press timeout.
            if ((up.position - from).getDistance() < viewConfiguration.touchSlop &&
                up.uptimeMillis - downAt < viewConfiguration.longPressTimeoutMillis
            ) {
                onTap()
            }
        }
    }

/**
 * Times of one second or more are shown in seconds with one decimal, so 1_500_000_000 gives 1.5".
 * Shorter times are shown as a rounded reciprocal, so 8_000_000 ns gives 1/125. Zero or a negative
 * value gives a dash.
 */
fun shutterLabel(ns: Long): String {
    if (ns <= 0L) return "—"
    return if (ns >= 1_000_000_000L) "%.1f\"".format(ns / 1_000_000_000.0)
    else "1/${(1_000_000_000.0 / ns).roundToLong()}"
}
