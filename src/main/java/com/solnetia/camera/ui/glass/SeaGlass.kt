/*
 * Draws frosted-glass panels that show a blurred copy of other content lying under them. A source
 * modifier records a subtree's drawing into a layer shared through a GlassBackdrop, along with
 * that subtree's root position and background colour. Each glass surface re-records the part of
 * that layer beneath itself into its own layer, applies a blur (or blur plus lens) render effect,
 * and then draws a contrast-tuned tint, a sheen and a rim on top. The style composition local
 * decides per subtree whether glass is on and whether blur is possible; otherwise plain Material
 * surfaces or opaque tints are used.
 */
package com.solnetia.camera.ui.glass

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.RuntimeShader
import android.graphics.Shader
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import kotlin.math.ceil
import kotlin.math.min

/**
 * Live-blur glassmorphism ("Sea Glass").
 *
 * Content drawn through [glassSource] is recorded into a graphics layer held by a [GlassBackdrop];
 * [seaGlass] surfaces redraw that layer blurred (and optionally lensed) inside their shape, under a
 * tint whose opacity is raised until the content colour reaches a 4.5:1 contrast.
 * Without blur support the surfaces fall back to an opaque tint or a plain Material surface.
 */

/**
 * AGSL lens: inside a band along the rounded-rect edge the sample point is pushed toward the
 * centre, fading out with distance from the edge.
 */
private const val LENS_AGSL = "\nuniform shader content;\nuniform float2 size;\nuniform float radius;\nuniform float band;\nuniform float amount;\nhalf4 main(float2 p) {\n    float2 c = size * 0.5;\n    float2 q = abs(p - c) - (c - float2(radius));\n    float d = length(max(q, 0.0)) + min(max(q.x, q.y), 0.0) - radius;\n    float e = clamp(1.0 + d / band, 0.0, 1.0);\n    e = e * e;\n    float2 n = (p - c) / max(c, float2(1.0));\n    float2 sp = p - n * e * amount;\n    return content.eval(clamp(sp, float2(0.5), size - float2(0.5)));\n}\n"

/** The glass style in effect for a subtree. */
val LocalSeaGlass: ProvidableCompositionLocal<SeaGlassStyle> = staticCompositionLocalOf { SeaGlassStyle() }

/** The backdrop that [seaGlass] surfaces blur by default; null when none is provided. */
val LocalGlassBackdrop: ProvidableCompositionLocal<GlassBackdrop?> = compositionLocalOf { null }

// The Java holders' state, as the properties this file reads and writes.
private var GlassBackdrop.layer: GraphicsLayer? get() = `getLayer$app_release`() as GraphicsLayer?; set(v) = `setLayer$app_release`(v)
private var GlassBackdrop.origin: Offset get() = Offset(`getOrigin_F1C5BW0$app_release`()); set(v) = `setOrigin_k_4lQ0M$app_release`(v.packedValue)
private var GlassBackdrop.background: Color get() = Color(`getBackground_0d7_KjU$app_release`().toULong()); set(v) = `setBackground_8_81llA$app_release`(v.value.toLong())
private var PosHolder.value: Offset get() = Offset(getValue_F1C5BW0()); set(v) = setValue_k_4lQ0M(v.packedValue)


/** Provides [style], merged with the system high-contrast and animation-off settings, to a subtree. */
@Composable
fun ProvideSeaGlass(style: SeaGlassStyle, content: @Composable () -> Unit) {
    val context = LocalContext.current
    // The settings are read once per context and cached, so recompositions don't query the content
    // resolver again.
    val a11y = remember(context) { a11yFlags(context) }
    // User flags are OR-ed with the system flags, so a system setting can switch these modes on
    // but never off.
    val merged = remember(style, a11y) {
        style.copy(
            highContrast = style.highContrast || a11y.first,
            reduceMotion = style.reduceMotion || a11y.second,
        )
    }
    CompositionLocalProvider(LocalSeaGlass provides merged, content = content)
}

/** (high text contrast enabled, animations turned off); false where a setting can't be read. */
private fun a11yFlags(context: Context): Pair<Boolean, Boolean> {
    val resolver = context.contentResolver
    // Any exception while reading yields false rather than failing composition.
    val highContrast = runCatching {
        Settings.Secure.getInt(resolver, "high_text_contrast_enabled", 0) == 1
    }.getOrDefault(false)
    val reduceMotion = runCatching {
        // An animator duration scale of 0 means animations are turned off; the default of 1
        // applies when the setting is absent.
        Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f
    }.getOrDefault(false)
    return Pair(highContrast, reduceMotion)
}

/** Call inside a dialog's content: on API 31+ the window behind the dialog is blurred. */
@Composable
fun GlassDialogWindow() {
    val style = LocalSeaGlass.current
    val view = LocalView.current
    // Nothing is done when the style can't blur, so the dialog keeps its normal dim.
    if (!style.canBlur) return
    DisposableEffect(view) {
        // The window is found only when the composed view's parent is a dialog window provider;
        // elsewhere the effect does nothing.
        val window = (view.parent as? DialogWindowProvider)?.window
        if (window != null && Build.VERSION.SDK_INT >= 31) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            val attributes = window.attributes
            // The 24dp radius is converted to pixels, so at density 3 this gives 72px. The
            // attributes object is assigned back because the window applies changes only on
            // assignment.
            attributes.blurBehindRadius = (24 * view.resources.displayMetrics.density).toInt()
            window.attributes = attributes
        }
        onDispose { }
    }
}

/** A [Box] whose drawing becomes the content of [backdrop]. */
@Composable
fun GlassSource(
    backdrop: GlassBackdrop,
    modifier: Modifier = Modifier,
    background: Color = MaterialTheme.colorScheme.background,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier.glassSource(backdrop, background), content = content)
}

/**
 * The backdrop is remembered at this call site, so the same instance is kept across
 * recompositions.
 */
@Composable
fun rememberGlassBackdrop(): GlassBackdrop = remember { GlassBackdrop() }

/**
 * Glass counterpart of a Material [Surface]; a plain [Surface] while the glass style is off.
 */
@Composable
fun GlassSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surfaceContainer,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val style = LocalSeaGlass.current
    // With glass off, two Surface calls are needed because the clickable Surface is a separate
    // overload.
    if (!style.on) {
        if (onClick != null) {
            Surface(
                onClick = onClick,
                modifier = modifier,
                shape = shape,
                color = color,
                contentColor = contentColor,
                tonalElevation = tonalElevation,
                shadowElevation = shadowElevation,
                content = content,
            )
        } else {
            Surface(
                modifier = modifier,
                shape = shape,
                color = color,
                contentColor = contentColor,
                tonalElevation = tonalElevation,
                shadowElevation = shadowElevation,
                content = content,
            )
        }
        return
    }

    // The shadow is softened to 60% of the requested elevation and isn't clipped, so it can spread
    // outside the shape.
    val shadow = if (shadowElevation > 0.dp) {
        Modifier.shadow(
            shadowElevation * 0.6f,
            shape,
            clip = false,
            ambientColor = Color.Black.copy(alpha = 0.25f),
            spotColor = Color.Black.copy(alpha = 0.25f),
        )
    } else {
        Modifier
    }
    // The order matters here: the shadow draws first, then the glass behind the content, and the
    // clip applies only to what follows (the input handling and the content).
    val glass = modifier.then(shadow).seaGlass(shape, color, contentColor).clip(shape)
    val input = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier.pointerInput(Unit) {}

    // Min constraints are passed through, so a single child fills the surface's minimum size the
    // way it does in a Surface.
    Box(modifier = glass.then(input), propagateMinConstraints = true) {
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}

/** [color] as a glass container colour while the glass style is on. */
@Composable
fun glassContainer(color: Color): Color =
    if (LocalSeaGlass.current.on) glassTint(color, blurred = false) else color

/** Remembered [tintFor] with the current style and the theme's primary colour as accent. */
@Composable
fun glassTint(
    base: Color = MaterialTheme.colorScheme.surfaceContainer,
    onColor: Color = MaterialTheme.colorScheme.onSurface,
    blurred: Boolean = LocalSeaGlass.current.canBlur,
): Color {
    val style = LocalSeaGlass.current
    val accent = MaterialTheme.colorScheme.primary
    // The tint is recomputed only when the style, the colours or the blur flag change.
    return remember(style, base, onColor, accent, blurred) { tintFor(style, base, onColor, accent, blurred) }
}

/**
 * The fill drawn over the glass: [base] (mixed toward [accent] when tinted) at the lowest alpha
 * from the style's tint upward that keeps [onColor] at 4.5:1 contrast, capped at 0.97.
 */
fun tintFor(style: SeaGlassStyle, base: Color, onColor: Color, accent: Color, blurred: Boolean): Color {
    var color = base
    if (style.tinted) {
        // The tint moves 16% of the way from base toward accent, and the result is fully opaque
        // before alpha is chosen.
        color = mix(base, accent, 0.16f)
    }
    if (style.highContrast) {
        // High contrast skips the search and uses a fixed, nearly opaque fill.
        return color.copy(alpha = 0.95f)
    }
    // Darkest and lightest grey the fill may end up over.
    val (darkest, lightest) = if (blurred) 0.06f to 0.82f else 0f to 1f
    // The search starts at the style's tint alpha. Unblurred fills start no lower than 0.72
    // because nothing softens what lies behind them.
    var alpha = style.strength.tint.coerceAtLeast(if (!blurred) 0.72f else 0f)
    // Alpha rises in 0.02 steps until the content colour reaches 4.5:1 over both extreme greys.
    // Example: black base, white text, blurred, start 0. Over grey 0.82 the result must darken to
    // about 0.465, so the loop stops at alpha 0.44.
    while (alpha < 0.97f &&
        min(
            contrast(onColor, mixOver(color, alpha, darkest)),
            contrast(onColor, mixOver(color, alpha, lightest)),
        ) < 4.5f
    ) {
        alpha += 0.02f
    }
    // The cap is also needed when the starting tint is already above 0.97, because then the loop
    // never runs.
    return color.copy(alpha = alpha.coerceAtMost(0.97f))
}

/** WCAG contrast ratio of two colours. */
private fun contrast(a: Color, b: Color): Float {
    // Adding 0.05 to each luminance keeps black from dividing by zero. White against black gives
    // 1.05 / 0.05 = 21.
    val la = a.luminance() + 0.05f
    val lb = b.luminance() + 0.05f
    return if (la > lb) la / lb else lb / la
}

/**
 * This is a linear blend per channel: t = 0 returns a and t = 1 returns b.
 */
private fun mix(a: Color, b: Color, t: Float): Color = Color(
    red = (b.red - a.red) * t + a.red,
    green = (b.green - a.green) * t + a.green,
    blue = (b.blue - a.blue) * t + a.blue,
    alpha = 1f,
)

/** Opaque result of [color] at [alpha] composited over the grey [grey]. */
private fun mixOver(color: Color, alpha: Float, grey: Float): Color {
    // This is source-over compositing onto an opaque grey. For example, channel 0.2 at alpha 0.5
    // over grey 0.8 gives 0.1 + 0.4 = 0.5.
    val under = (1 - alpha) * grey
    return Color(
        red = color.red * alpha + under,
        green = color.green * alpha + under,
        blue = color.blue * alpha + under,
        alpha = 1f,
    )
}

private fun glassEffect(
    style: SeaGlassStyle,
    size: Size,
    cornerPx: Float,
    density: Float,
): androidx.compose.ui.graphics.RenderEffect {
    // The blur radius is in dp scaled to pixels, so 20dp at density 2.5 gives 50px.
    val blurPx = style.strength.blurDp * density
    // The lens needs runtime-shader render effects, which exist only from API 33. If the shader
    // can't be built, the code falls back to plain blur.
    if (style.lensing && Build.VERSION.SDK_INT >= 33) {
        val lens = lensEffect(size, cornerPx, blurPx, density)
        if (lens != null) {
            return lens
        }
    }
    return BlurEffect(blurPx, blurPx)
}

/** Blur followed by the [LENS_AGSL] lens; null if the shader can't be built. */
@RequiresApi(33)
private fun lensEffect(
    size: Size,
    cornerPx: Float,
    blurPx: Float,
    density: Float,
): androidx.compose.ui.graphics.RenderEffect? = runCatching {
    val shader = RuntimeShader(LENS_AGSL)
    shader.setFloatUniform("size", size.width, size.height)
    // The corner radius is clamped to half the shorter side, so a 100x60 panel with a 50px corner
    // uses 30px and the shader's rounded rect stays valid.
    shader.setFloatUniform("radius", cornerPx.coerceIn(0f, min(size.width, size.height) / 2f))
    // The band and the displacement are given in dp, so the lens looks the same across densities.
    shader.setFloatUniform("band", 14f * density)
    shader.setFloatUniform("amount", density * 6f)
    val blur = RenderEffect.createBlurEffect(blurPx, blurPx, Shader.TileMode.CLAMP)
    val lens = RenderEffect.createRuntimeShaderEffect(shader, "content")
    // The chain applies the inner blur first and then the lens to the blurred image.
    RenderEffect.createChainEffect(lens, blur).asComposeRenderEffect()
}.getOrNull()

/** Records this node's drawing into [backdrop] so glass surfaces can show it blurred. */
@Composable
fun Modifier.glassSource(
    backdrop: GlassBackdrop,
    background: Color = MaterialTheme.colorScheme.background,
): Modifier {
    val style = LocalSeaGlass.current
    // The background is written after every successful composition, so surfaces always fill with
    // the current colour.
    SideEffect { backdrop.background = background }
    if (!style.canBlur) {
        // Without blur, the layer is dropped, so surfaces fall back to the tint alone.
        DisposableEffect(Unit) {
            backdrop.layer = null
            onDispose { }
        }
        return this
    }
    val layer = rememberGraphicsLayer()
    // The layer is published while this node is composed. On dispose it is cleared only if no
    // other source has replaced it since.
    DisposableEffect(layer) {
        backdrop.layer = layer
        onDispose {
            if (backdrop.layer === layer) {
                backdrop.layer = null
            }
        }
    }
    return this
        .onGloballyPositioned { backdrop.origin = it.positionInRoot() }
        .drawWithContent {
            // The content is recorded into the layer and then drawn from it, so this node still
            // appears normally on screen.
            layer.record { this@drawWithContent.drawContent() }
            drawLayer(layer)
        }
}

/**
 * Draws a glass panel in [shape] behind the content: the blurred [backdrop] (when blur is
 * available), the contrast tint from [glassTint], a top sheen and a 1dp rim.
 */
@Composable
fun Modifier.seaGlass(
    shape: Shape,
    base: Color = MaterialTheme.colorScheme.surfaceContainer,
    onColor: Color = MaterialTheme.colorScheme.onSurface,
    backdrop: GlassBackdrop? = LocalGlassBackdrop.current,
): Modifier {
    val style = LocalSeaGlass.current
    if (!style.on) return this
    // The tint assumes the blurred ranges only when a blurred backdrop will actually be drawn.
    val tint = glassTint(base, onColor, style.canBlur && backdrop != null)
    // This luminance threshold picks the softer white highlights used on dark bases.
    val dark = base.luminance() < 0.4f
    // Each surface has its own layer, because the render effect depends on this surface's size and
    // corners.
    val layer = if (style.canBlur && backdrop != null) rememberGraphicsLayer() else null
    val holder = remember { PosHolder() }
    return this
        .onGloballyPositioned { holder.value = it.positionInRoot() }
        .drawWithCache {
            // The cache block reruns when the size or the read state changes, so the path, the
            // effect and the brushes are rebuilt only then.
            val outline = shape.createOutline(size, layoutDirection, this)
            val path = Path()
            when (outline) {
                is Outline.Rectangle -> path.addRect(outline.rect)
                is Outline.Rounded -> path.addRoundRect(outline.roundRect)
                is Outline.Generic -> path.addPath(outline.path)
            }
            // For rounded shapes, only the top-left radius feeds the lens. Generic outlines use a
            // quarter of the shorter side, so 80x40 gives 10.
            val cornerPx = when (outline) {
                is Outline.Rounded -> outline.roundRect.topLeftCornerRadius.x
                is Outline.Rectangle -> 0f
                else -> min(size.width, size.height) / 4f
            }
            if (layer != null) {
                layer.renderEffect = glassEffect(style, size, cornerPx, density)
            }
            val rimWidth = 1.dp.toPx()
            // The rim brightens along the diagonal from the top-left corner and fades toward the
            // bottom-right. On light bases it ends slightly dark.
            val rim = Brush.linearGradient(
                0f to Color.White.copy(alpha = if (dark) 0.42f else 0.95f),
                0.45f to Color.White.copy(alpha = if (dark) 0.1f else 0.35f),
                1f to if (dark) Color.White.copy(alpha = 0.05f) else Color.Black.copy(alpha = 0.1f),
                start = Offset.Zero,
                end = Offset(size.width, size.height),
            )
            // The sheen fades out over the first half of at most 160dp of height, so tall panels
            // only get a highlight near their top.
            val sheen = Brush.verticalGradient(
                0f to Color.White.copy(alpha = if (dark) 0.08f else 0.22f),
                0.5f to Color.Transparent,
                startY = 0f,
                endY = min(size.height, 160.dp.toPx()),
            )
            onDrawBehind {
                // The source layer is read at draw time, so a source that appears or disappears
                // later is picked up without recomposition.
                val source = backdrop?.layer
                if (layer != null && backdrop != null && source != null) {
                    val background = backdrop.background
                    // An opaque fill goes under the blurred copy, so transparent or blur-softened
                    // areas don't reveal whatever is drawn behind the surface.
                    drawPath(path, if (background.isSpecified) background.copy(alpha = 1f) else base.copy(alpha = 1f))
                    // Redraw the backdrop shifted so this surface shows the part lying under it.
                    val offset = holder.value - backdrop.origin
                    // The size is rounded up, so fractional sizes aren't cut off by a pixel.
                    layer.record(IntSize(ceil(size.width).toInt(), ceil(size.height).toInt())) {
                        translate(-offset.x, -offset.y) {
                            drawLayer(source)
                        }
                    }
                    // The layer is clipped to the shape, so the blur only shows inside the
                    // outline.
                    clipPath(path) {
                        drawLayer(layer)
                    }
                }
                // The tint, the sheen and then the rim are always drawn, with or without blur. The
                // rim stroke is centred on the outline.
                drawPath(path, tint)
                drawPath(path, sheen)
                drawPath(path, rim, style = Stroke(rimWidth))
            }
        }
}
