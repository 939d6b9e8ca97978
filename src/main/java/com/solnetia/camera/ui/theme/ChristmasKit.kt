/*
 * Adds a festive layer to the Compose UI: a theme transform that swaps colour schemes and brand
 * colours, an overlay that draws snow and a bulb garland over app content, a corner sparkle
 * modifier, and a settings card that reads and writes the festive preferences through Xmas.
 * XmasOverlay shows the animated layers only while several checks all pass: the festive theme is on,
 * reduceMotion is false, the user animation toggle and system animations are on, and the host
 * lifecycle is resumed. When any check fails, the layers leave composition and their frame loops
 * and transitions are cancelled. SnowLayer keeps flake state in plain remembered arrays, changes
 * them from a frame callback and bumps a tick state so its Canvas redraws. LightsLayer and
 * xmasSparkle work everything out from the phase of an infinite transition.
 */
package com.solnetia.camera.ui.theme

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

/** Number of snow flakes. */
private const val FLAKES = 32

/** Minimum time between two snow position updates. */
private const val FRAME_MS = 40L

/** Bulb colours, cycled along the garland. */
private val BulbColors = listOf(
    Color(0xFFFF5A5F),
    Color(0xFF5FD38D),
    Color(0xFFFFD166),
    Color(0xFF7CC8FF),
)

/**
 * Swaps in the festive colour schemes and brand colours when [active] is true.
 */
fun ResolvedTheme.xmas(active: Boolean): ResolvedTheme {
    // When inactive the same instance comes back unchanged, so callers can apply this on every
    // recomposition without a check of their own.
    if (!active) return this
    // Arguments are positional: the first parameter gets Xmas.scheme(false), the second
    // Xmas.scheme(true, black), the third a new Brand of four fixed colours, and any later
    // parameters keep their current values.
    return copy(
        Xmas.scheme(false),
        Xmas.scheme(true, black),
        Brand(
            Color(0xFF7F1D1D),
            Color(0xFFD32F2F),
            Color(0xFF7DD494),
            Color(0xFFFFE08A),
        ),
    )
}

/**
 * Returns [content] wrapped in [XmasOverlay].
 */
@Composable
fun xmasWrap(content: @Composable () -> Unit, reduceMotion: Boolean = false): @Composable () -> Unit =
    remember<@Composable () -> Unit>(content, reduceMotion) {
        { XmasOverlay(reduceMotion, content) }
    }

/**
 * Draws [content] and, while the festive theme is active and motion is allowed,
 * falling snow and a garland of lights over it. Also keeps the launcher icon in sync.
 */
@Composable
fun XmasOverlay(
    reduceMotion: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // These three values are the keys of the LaunchedEffect below, so a change in any of them
    // between recompositions cancels and restarts it.
    val festiveOn = Xmas.rememberActive()
    val iconOn = Xmas.iconOn(context)
    val mode = Xmas.mode(context)

    // Re-sync the launcher icon whenever the state changes.
    LaunchedEffect(festiveOn, iconOn, mode) {
        // The effect also runs on first composition, so a sync is requested whenever the overlay
        // enters composition, not only after a change.
        Xmas.requestSync(context)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Content is drawn first, so snow and lights sit above it in the Box.
        content()
        // && short-circuits from left to right, so rememberResumed is only called once every
        // earlier check passes; its remembered state is created or dropped as those checks change,
        // and when the result turns false both layers leave composition and the snow frame loop is
        // cancelled.
        if (festiveOn && !reduceMotion && Xmas.animOn(context) &&
            Xmas.systemAnimationsOn(context) && rememberResumed()
        ) {
            SnowLayer(modifier = Modifier.fillMaxSize())
            // The 26 dp strip below the status bar holds the whole garland: the wire bottoms out
            // at 12 dp and the lowest bulb halo ends before 18 dp.
            LightsLayer(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .fillMaxWidth()
                    .height(26.dp),
            )
        }
    }
}

/** True while the lifecycle owner is at least resumed. */
@Composable
private fun rememberResumed(): Boolean {
    val lifecycleOwner = LocalLifecycleOwner.current
    val resumed = remember {
        // The state is read synchronously, so the first composition is already correct before any
        // lifecycle event arrives.
        mutableStateOf(lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
    DisposableEffect(lifecycleOwner) {
        // Every event re-reads currentState rather than mapping the event itself, so only the
        // resulting state matters.
        val observer = LifecycleEventObserver { _, _ ->
            resumed.value = lifecycleOwner.lifecycle.currentState
                .isAtLeast(Lifecycle.State.RESUMED)
        }
        // addObserver replays events up to the current state, so a change between remember and
        // this effect is still caught.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the owner changes or the caller leaves composition stops
        // writes into state that nothing reads any more.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Reading value here subscribes the caller, so a pause or resume recomposes the overlay's
    // condition.
    return resumed.value
}

/**
 * Falling snow. Flakes move down at their own speed, sway sideways and wrap
 * back to the top at a new horizontal position. Positions advance at most once
 * every [FRAME_MS].
 */
@Composable
private fun SnowLayer(modifier: Modifier) {
    // A luminance above 0.5 counts as a light background; it picks the darker flake tint and
    // lowers flake alpha by 10 %.
    val lightBackground = MaterialTheme.colorScheme.background.luminance() > 0.5f

    // Per-flake state: normalised x and y, radius in dp, fall speed
    // (screen fraction per second) and sway phase.
    val xs = remember { FloatArray(FLAKES) { Random.nextFloat() } }
    // All five arrays have FLAKES entries and are indexed together, one slot per flake.
    val ys = remember { FloatArray(FLAKES) { Random.nextFloat() } }
    // Radii run from 0.8 to 2.6 dp.
    val radii = remember { FloatArray(FLAKES) { Random.nextFloat() * 1.8f + 0.8f } }
    // Speeds run from 0.025 to 0.075 screen heights per second, so a crossing takes roughly 14 to
    // 43 seconds.
    val speeds = remember { FloatArray(FLAKES) { Random.nextFloat() * 0.05f + 0.025f } }
    val sways = remember { FloatArray(FLAKES) { Random.nextFloat() * 6.28f } }

    // tick is the only Compose state here; the arrays are plain and writing to them invalidates
    // nothing.
    val tick = remember { mutableLongStateOf(0L) }
    // Keyed on Unit, the loop lives as long as this layer stays in composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        var lastFrame = 0L
        while (true) {
            withFrameNanos { now ->
                if (lastFrame == 0L) lastFrame = now
                // lastFrame is seeded on the first frame, so the first dtMs is 0; integer division
                // truncates to whole milliseconds.
                val dtMs = (now - lastFrame) / 1_000_000L
                // Short frames leave lastFrame untouched, so time accumulates: at about 16.7 ms
                // per frame the update runs every third frame, with dt near 0.05 s.
                if (dtMs >= FRAME_MS) {
                    val dt = dtMs / 1000f
                    for (i in 0 until FLAKES) {
                        // For example, speed 0.05 and dt 0.05 move a flake down by 0.0025 of the
                        // height.
                        ys[i] = speeds[i] * dt + ys[i]
                        // The sway phase grows by 0.8 rad per second and is never reduced, since
                        // sin accepts any value.
                        sways[i] = 0.8f * dt + sways[i]
                        // A 4 % margin past each edge lets flakes leave and re-enter out of view;
                        // x is re-rolled only on a wrap.
                        if (ys[i] > 1.04f) {
                            ys[i] = -0.04f
                            xs[i] = Random.nextFloat()
                        }
                    }
                    lastFrame = now
                    // The counter is bumped after all arrays are written, so the redraw sees a
                    // complete step.
                    tick.longValue = tick.longValue + 1
                }
            }
        }
    }

    val flakeColor = if (lightBackground) Color(0xFFA9C2DA) else Color.White
    Canvas(modifier = modifier) {
        // Reading the tick redraws the flakes after every update.
        @Suppress("UNUSED_EXPRESSION") tick.longValue
        for (i in 0 until FLAKES) {
            // Sway shifts a flake at most 1.2 % of the width either side of its x.
            val px = size.width * (sin(sways[i]) * 0.012f + xs[i])
            val py = size.height * ys[i]
            // Larger flakes are more opaque: a radius of 0.8 gives about 0.49 and a radius of 2.6
            // gives 0.8.
            var alpha = radii[i] / 2.6f * 0.45f + 0.35f
            if (lightBackground) alpha *= 0.9f
            drawCircle(
                color = flakeColor.copy(alpha = alpha),
                radius = radii[i] * density,
                center = Offset(px, py),
            )
        }
    }
}

/**
 * Garland of four hanging swags with twenty twinkling bulbs, five per swag.
 */
@Composable
private fun LightsLayer(modifier: Modifier) {
    // One phase, cycling every 2.6 s, drives all twenty bulbs.
    val infinite = rememberInfiniteTransition(label = "xmas-lights")
    val phase = infinite.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(2_600, easing = LinearEasing), RepeatMode.Restart),
        label = "p",
    )
    val wire = MaterialTheme.colorScheme.outline.copy(alpha = 0.55f)

    Canvas(modifier = modifier) {
        // swagWidth is the width of one swag, and sag and wireTop are pixel offsets.
        val swagWidth = size.width / 4
        val sag = 9.dp.toPx()
        val wireTop = 3.dp.toPx()

        // The wire: one quadratic swag per quarter of the width.
        val wirePath = Path()
        for (i in 0 until 4) {
            val startX = i * swagWidth
            if (i == 0) wirePath.moveTo(startX, wireTop)
            // Because moveTo is only issued for the first swag, the four curves join into one
            // path; with the control point at 2·sag+wireTop, each curve's midpoint lands at sag+wireTop.
            wirePath.quadraticTo(swagWidth / 2f + startX, 2f * sag + wireTop, startX + swagWidth, wireTop)
        }
        drawPath(wirePath, color = wire, style = Stroke(width = 1.dp.toPx()))

        for (i in 0 until 20) {
            // segF puts bulb i at a fractional swag position, for example 0.1 for i = 0, 1.1 for i
            // = 5 and 3.9 for i = 19; segB is the swag index and u the position within that swag.
            val segF = (i + 0.5f) / 5
            var segB = segF.toInt()
            if (segB > 3) segB = 3
            val u = segF - segB
            val bulbX = u * swagWidth + segB * swagWidth
            // The vertical offset is 0 at the swag ends and largest in the middle: u = 0.5 gives
            // wireTop + sag, on the wire's curve.
            val bulbY = (1 - u) * (sag * 4f * u) + wireTop
            // Offsetting each bulb's phase by 1.7 rad keeps neighbours out of step; s ranges from
            // 0 to 1.
            val s = sin(i * 1.7f + phase.value * 2f * PI.toFloat()) * 0.5f + 0.5f
            val baseC = BulbColors[i % BulbColors.size]
            // d stays between 0.45 and 1, so bulbs dim but never go dark.
            val d = s * 0.55f + 0.45f
            val bulbR = 2.4.dp.toPx()
            // Shifting the centre down by the bulb radius makes the bulb hang below its point.
            val center = Offset(bulbX, bulbY + bulbR)
            // The halo is drawn before the bulb core, which then paints over its centre.
            val haloR = 3.2f * bulbR
            // Soft halo fading out to transparent.
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(baseC.copy(alpha = 0.55f * d), Color.Transparent),
                    center = center,
                    radius = haloR,
                ),
                radius = haloR,
                center = center,
            )
            drawCircle(
                color = baseC.copy(alpha = d),
                radius = bulbR,
                center = center,
            )
        }
    }
}

/**
 * A brief white four-pointed sparkle near the top right corner, shown during
 * the first 30 % of each cycle while the festive theme and animations are on.
 */
fun Modifier.xmasSparkle(): Modifier = composed {
    val context = LocalContext.current
    // This gate checks Xmas.active but not reduceMotion or the lifecycle; when it fails, the
    // receiver is returned unchanged and no transition is created.
    if (Xmas.active(context) && Xmas.animOn(context) && Xmas.systemAnimationsOn(context)) {
        val infinite = rememberInfiniteTransition(label = "xmas-sparkle")
        val phase = infinite.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(3_600, easing = LinearEasing), RepeatMode.Restart),
            label = "s",
        )
        drawWithContent {
            drawContent()
            // Reading the value inside the draw lambda only invalidates drawing, not composition.
            val cycleFrac = phase.value
            // The burst takes the first 1.08 s of each 3.6 s cycle.
            if (cycleFrac < 0.3f) {
                // Grows and shrinks once across the burst.
                val q = sin(cycleFrac / 0.3f * PI.toFloat())
                val center = Offset(size.width * 0.86f, size.height * 0.2f)
                val side = 5.5.dp.toPx() * q
                val path = Path().apply {
                    moveTo(center.x, center.y - side)
                    // Every curve uses the centre as its control point, which bends the edges
                    // inward into four concave points.
                    quadraticTo(center.x, center.y, center.x + side, center.y)
                    quadraticTo(center.x, center.y, center.x, center.y + side)
                    quadraticTo(center.x, center.y, center.x - side, center.y)
                    quadraticTo(center.x, center.y, center.x, center.y - side)
                    close()
                }
                // Alpha follows q and peaks at 0.95.
                drawPath(path, Color.White.copy(alpha = q * 0.95f))
            }
        }
    } else {
        this
    }
}

/**
 * Settings card for the festive theme: Auto / On / Off mode chips plus
 * switches for the app icon and for snow and lights.
 */
@Composable
fun XmasSettingsSection(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val mode = Xmas.mode(context)
    // The card and its controls are driven by these direct reads, not by local state, so what they
    // show changes only when a recomposition reads Xmas again.
    val festiveOn = Xmas.active(context)

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                "Christmas",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                if (festiveOn) "Festive colours are on."
                else "Festive colours, a Santa-hat icon, snow and twinkling lights.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // There is one chip per enum constant, in declaration order; clicking the chip
                // that is already selected sets the same mode again.
                for (option in Xmas.Mode.values()) {
                    val selected = mode == option
                    FilterChip(
                        selected = selected,
                        onClick = { Xmas.setMode(context, option) },
                        label = { Text(option.label, fontSize = 13.sp) },
                    )
                }
            }
            // The switch is controlled: checked comes from Xmas.iconOn, and a toggle only calls
            // the setter.
            XmasSwitchRow(
                title = "Festive app icon",
                subtitle = "Santa hat on the launcher icon. Turn off to go back.",
                checked = Xmas.iconOn(context),
                onCheckedChange = { Xmas.setIcon(context, it) },
            )
            // The system-animations rule in the subtitle is enforced by XmasOverlay and
            // xmasSparkle; this switch only records the preference.
            XmasSwitchRow(
                title = "Snow and lights",
                subtitle = "Falling snow and twinkling lights. Off when system animations are off.",
                checked = Xmas.animOn(context),
                onCheckedChange = { Xmas.setAnim(context, it) },
            )
        }
    }
}

/** Title and subtitle on the left, a switch on the right. */
@Composable
private fun XmasSwitchRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text the remaining width so long lines wrap instead of pushing the
        // switch out of the row.
        Column(
            modifier = Modifier.weight(1f).padding(end = 12.dp),
        ) {
            Text(
                title,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
            )
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}
