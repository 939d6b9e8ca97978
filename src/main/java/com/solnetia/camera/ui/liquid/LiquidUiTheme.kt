/*
 * Supplies the Liquid palette and type to composables through a static CompositionLocal and
 * defines the glass modifiers that paint panels. LiquidUiTheme builds a LiquidUi from the dark
 * flag, accent and font families and provides it to its content; readers outside it get the dark
 * default. liquidPanel clips to a shape and draws a translucent fill and a top sheen behind the
 * content. It then hands the edge to liquidRim, which callers can also apply alone.
 */
package com.solnetia.camera.ui.liquid

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// CompositionLocal carrying the Liquid palette + type through the tree.
internal val LocalLiquidUi = staticCompositionLocalOf { LiquidUi(LiquidPalette(true), LiquidType()) }

// Provides the active glass palette + type to LiquidUi under [content].
@Composable
internal fun LiquidUiTheme(
    dark: Boolean,
    fontFamily: FontFamily = FontFamily.Default,
    displayFamily: FontFamily = fontFamily,
    accent: Color = LiquidColors.Accent,
    content: @Composable () -> Unit,
) {
    // A new LiquidUi is built on every recomposition. Because the local is static, providing a
    // value that differs recomposes the whole content tree, not only its readers.
    val ui = LiquidUi(
        palette = LiquidPalette(dark, accent),
        type = LiquidType(fontFamily, displayFamily),
    )
    CompositionLocalProvider(LocalLiquidUi provides ui, content = content)
}

// --- Modifier helpers ------------------------------------------------------

/**
 * The glass treatment: a translucent tinted fill, a soft white sheen and the
 * bright rim. Clipped to [shape] so callers don't re-list their shape.
 */
internal fun Modifier.liquidPanel(
    shape: Shape,
    background: Color,
    glass: GlassSpec = GlassSpec(),
    dark: Boolean = true,
): Modifier {
    // Example: tint 0.2 on an opaque background gives a fill alpha of (0.2 + 0.35) × 1 = 0.55;
    // results are clamped to 0..1.
    return this
        // Clip first so the fill and sheen follow [shape], then add the rim.
        .clip(shape)
        .drawBehind {
            // Base translucent fill.
            drawRect(background.copy(alpha = ((glass.tint + 0.35f) * background.alpha).coerceIn(0f, 1f)))
            // Soft white sheen fading out from the top.
            val sheenA = glass.sheen * if (dark) 0.7f else 1.4f
            // The gradient ends at 55% of the height, leaving the lower part without sheen. Its
            // alpha is 0.7 × glass.sheen on dark and 1.4 × on light.
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.White.copy(alpha = sheenA), Color.Transparent),
                    endY = size.height * 0.55f,
                ),
            )
        }
        .liquidRim(shape, glass.rim, dark)
}

/**
 * The bright liquid-glass rim — the component every panel shares: a [width]
 * diagonal gradient stroke, strong at the top-left, nearly transparent in the
 * middle and softer again at the bottom-right.
 */
internal fun Modifier.liquidRim(
    shape: Shape,
    rim: Float = 0.55f,
    dark: Boolean = true,
    width: Dp = 1.dp,
): Modifier {
    val topLeft = Color.White.copy(alpha = (if (dark) 0.70f else 0.95f) * rim)
    val fade = Color.White.copy(alpha = 0.06f * rim)
    val bottomRight = Color.White.copy(alpha = (if (dark) 0.28f else 0.5f) * rim)
    // A linearGradient without offsets runs from the top-left corner to the bottom-right one. With
    // rim 0.55 on dark, the three stops have alphas 0.385, 0.033 and 0.154.
    return this.border(width, Brush.linearGradient(listOf(topLeft, fade, bottomRight)), shape)
}
