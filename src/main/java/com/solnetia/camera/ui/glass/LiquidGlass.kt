/*
 * Builds glass-styled Compose surfaces. Backdrops are small draw lambdas that can be colors,
 * images or stacked layers. liquidGlass hands a backdrop, shape and style to a node element, and
 * liquidGel adds a press-driven swell and highlight on top. LiquidTiltLight feeds a tilt-based
 * light angle into the shared LiquidGlass state while it stays in composition and the lifecycle is
 * resumed. liquidContrastTint picks a tint strength that keeps text readable.
 */
package com.solnetia.camera.ui.glass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.launch
import kotlin.math.max

@Composable
fun LiquidGlassSurface(
    backdrop: LiquidBackdrop, modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(24),
    style: LiquidGlassStyle = LiquidGlassStyle(), content: @Composable BoxScope.() -> Unit,
) {
    // The clip comes after liquidGlass in the chain, so it clips the inner content, not the glass
    // modifier ahead of it.
    Box(modifier = modifier.liquidGlass(backdrop, shape, style).clip(shape), content = content)
}

@Composable
fun LiquidTiltLight(enabled: Boolean = true) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on enabled and lifecycle, so changing either disposes the old registration, which
    // unregisters and resets the angle, before a new one is set up.
    DisposableEffect(enabled, lifecycle) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
        // Scratch buffers for the 3x3 rotation matrix and the three orientation angles, reused on
        // every sensor event.
        val rot = FloatArray(9); val ori = FloatArray(3)
        val listener = TiltSensorListener(rot, ori)
        // Only listen to the sensor while the lifecycle is resumed
        val observer = LifecycleEventObserver { _, e ->
            when (e) {
                // If enabled is false or the device has no game rotation vector sensor, nothing
                // registers and the angle is never set.
                Lifecycle.Event.ON_RESUME -> if (enabled && sensor != null) sensorManager?.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
                Lifecycle.Event.ON_PAUSE -> sensorManager?.unregisterListener(listener)
                else -> Unit
            }
        }
        // Adding an observer replays events up to the current state, so an already resumed screen
        // registers at once.
        lifecycle.addObserver(observer)
        TiltLightDisposableEffect(lifecycle, observer, sensorManager, listener)
    }
}

fun Modifier.liquidBackdropSource(backdrop: LiquidLayerBackdrop): Modifier = then(SourceElement(backdrop))

fun Modifier.liquidGlass(
    backdrop: LiquidBackdrop, shape: Shape = RoundedCornerShape(24), style: LiquidGlassStyle = LiquidGlassStyle(),
    onDraw: (DrawScope.() -> Unit)? = null,
): Modifier = then(GlassElement(backdrop, shape, style, onDraw))

fun liquidColorBackdrop(color: Color): LiquidBackdrop = LiquidBackdrop { drawRect(color, size = Size(100000f, 100000f)) }
fun liquidImageBackdrop(image: ImageBitmap, dstSize: IntSize, dstOffset: IntOffset = IntOffset.Zero): LiquidBackdrop = LiquidBackdrop {
    val w = image.width; val h = image.height
    // The whole source image is scaled into dstSize at dstOffset, so the drawn aspect ratio
    // follows dstSize, not the image.
    drawImage(image, IntOffset.Zero, IntSize(w, h), dstOffset, dstSize)
}
fun liquidBackdrops(vararg layers: LiquidBackdrop): LiquidBackdrop {
    // Layer order is kept: earlier layers draw first and later ones paint over them.
    val list = layers.toList()
    return LiquidBackdrop {
        list.forEach { with(it) { drawBackdrop() } }
    }
}

@Composable
fun rememberLiquidLayerBackdrop(): LiquidLayerBackdrop = remember { LiquidLayerBackdrop() }

// Raises the tint amount in steps until the blended color reaches the wanted contrast against `text`
fun liquidContrastTint(base: Color, tint: Color, text: Color, start: Float = 0f, minContrast: Float = 4.5f): Float {
    var t = start.coerceIn(0f, 1f)
    var steps = 0
    // Each pass adds 0.04 until the contrast holds, t reaches 0.92, or 24 passes run. Starting at
    // 0.5 with the contrast never met, t ends near 0.94, so the result can pass 0.92 by one step.
    while (t < 0.92f && steps++ < 24 && contrastRatio(lerp(base, tint, t), text) < minContrast) t += 0.04f
    return t
}

private fun contrastRatio(a: Color, b: Color): Float {
    val l1 = a.luminance() + 0.05f; val l2 = b.luminance() + 0.05f
    // The ratio divides the larger luminance plus 0.05 by the smaller, so it is at least 1. White
    // against black gives 1.05 / 0.05 = 21.
    return if (l1 > l2) l1 / l2 else l2 / l1
}

fun Modifier.liquidGel(shape: Shape = RoundedCornerShape(24), enabled: Boolean = true, swell: Float = 0.05f): Modifier {
    if (!enabled) return this
    return composed {
        val animatable = remember { Animatable(0f) }
        var touch by remember { mutableStateOf(Offset.Unspecified) }
        val scope = rememberCoroutineScope()
        // Observe presses without consuming them, so the content still gets its events
        pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    // Only the first pointer is tracked, and other fingers in the event are
                    // ignored.
                    val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull()
                    if (change != null) {
                        if (change.pressed) {
                            touch = change.position
                            // The swell starts only on the down transition, and moves while
                            // pressed only update the touch point.
                            if (!change.previousPressed) scope.launch { animatable.animateTo(1f, spring(dampingRatio = 0.6f, stiffness = 900f)) }
                        } else if (change.previousPressed) {
                            // Release uses lower damping and stiffness than press, so the surface
                            // settles back with a softer overshoot.
                            scope.launch { animatable.animateTo(0f, spring(dampingRatio = 0.42f, stiffness = 420f)) }
                        }
                    }
                }
            }
        }.graphicsLayer {
            val p = animatable.value
            // With the default swell 0.05 and p at 1, the scale is 1.05. At rest it is exactly 1.
            val s = swell * p + 1f; scaleX = s; scaleY = s
            val t = touch
            // Lean slightly towards the touch point
            if (t.isSpecified && size.width > 0f) {
                // In a 100 px wide box touched at x = 100 with p = 1, the shift is (100 - 50) *
                // 0.035 = 1.75 px right.
                translationX = (t.x - size.width / 2f) * 0.035f * p
                translationY = (t.y - size.height / 2f) * 0.035f * p
            }
        }.drawWithContent {
            drawContent()
            val p = animatable.value
            val t = touch
            // The highlight is skipped once the animation is nearly back at zero, or before any
            // touch has been seen.
            if (p > 0.01f && t.isSpecified) {
                val l = shape.createOutline(size, layoutDirection, this)
                // The glow reaches 70% of the larger side, with peak alpha 0.22 scaled by
                // progress, centred on the last touch.
                val r = max(size.width, size.height) * 0.7f
                drawOutline(l, Brush.radialGradient(listOf(Color.White.copy(alpha = p * 0.22f), Color.Transparent), t, r))
            }
        }
    }
}
