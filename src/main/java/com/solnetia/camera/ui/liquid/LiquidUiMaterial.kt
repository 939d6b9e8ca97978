/*
 * Maps the Liquid design tokens onto material3 theme objects, so stock material components pick
 * them up: a shape scale, a full light or dark ColorScheme, a Typography and the spring specs the
 * chrome animates with. The color and type builders create fresh LiquidPalette or LiquidType
 * objects on each call and keep no state. The shapes and springs are fixed values. The shape scale
 * reads its two largest radii from LiquidRadii. The color scheme mixes palette entries with fixed
 * colors, and the typography mixes LiquidType styles with locally built ones.
 */
package com.solnetia.camera.ui.liquid

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// A reserved CompositionLocal used to detect whether we are inside Liquid
// UI (used so primitives can paint the glass background). False by default.
internal val LocalLiquidUiOn = staticCompositionLocalOf { false }

// The Liquid Design shape scale.
internal val LiquidShapes = Shapes(
    extraSmall = RoundedCornerShape(10.dp), small = RoundedCornerShape(14.dp), medium = RoundedCornerShape(18.dp),
    large = RoundedCornerShape(LiquidRadii.Card), extraLarge = RoundedCornerShape(LiquidRadii.Sheet),
)

// A fully-populated material3 ColorScheme mapped from the Liquid palette,
// so any material primitive that isn't individually fixed still reads
// correct (just inheritance-based theming).
internal fun liquidColorScheme(dark: Boolean): ColorScheme {
    // Palette entries feed the background, surface, text, track and card slots; every other slot
    // is a fixed constant or a LiquidColors value, chosen separately for each mode.
    val p = LiquidPalette(dark)
    // Starting from the stock scheme and copying means any slot not named here keeps the stock
    // dark or light value.
    return if (dark) darkColorScheme().copy(
        primary = p.accent, onPrimary = Color.White, primaryContainer = Color(0xFF1A3570),
        onPrimaryContainer = Color(0xFFDDE7FF), inversePrimary = LiquidColors.AccentPressed,
        secondary = Color(0xFFA9B0BA), onSecondary = Color(0xFF111316),
        secondaryContainer = Color(0xFF233A6B), onSecondaryContainer = Color(0xFFDDE7FF),
        tertiary = Color(0xFF64B6EE), onTertiary = Color(0xFF06243A),
        tertiaryContainer = Color(0xFF173A52), onTertiaryContainer = Color(0xFFD5ECFF),
        background = p.page, onBackground = p.text, surface = p.page,
        onSurface = p.text, surfaceVariant = p.track, onSurfaceVariant = p.sub,
        surfaceTint = Color.Transparent, inverseSurface = LiquidColors.PageLight,
        inverseOnSurface = LiquidColors.TextLight, error = LiquidColors.Destructive, onError = Color.White,
        errorContainer = Color(0xFF5C1712), onErrorContainer = Color(0xFFFFDAD5),
        outline = Color(0xFF6B717B), outlineVariant = Color(0xFF2C3036), scrim = Color.Black,
        surfaceBright = Color(0xFF2A2E35), surfaceContainer = p.page, surfaceDim = Color(0xFF08090B),
        surfaceContainerLowest = p.card, surfaceContainerHigh = Color(0xFF202328),
        surfaceContainerHighest = Color(0xFF262A30), surfaceContainerLow = p.track,
    ) else lightColorScheme().copy(
        primary = p.accent, onPrimary = Color.White, primaryContainer = Color(0xFFDDE7FF),
        onPrimaryContainer = Color(0xFF0B2A6B), inversePrimary = Color(0xFF9DBBFF),
        secondary = Color(0xFF5E636B), onSecondary = Color.White,
        secondaryContainer = Color(0xFFD9E4FF), onSecondaryContainer = Color(0xFF0B2A6B),
        tertiary = Color(0xFF1E7FBF), onTertiary = Color.White,
        tertiaryContainer = Color(0xFFD5ECFF), onTertiaryContainer = Color(0xFF06243A),
        background = p.page, onBackground = p.text, surface = p.page,
        onSurface = p.text, surfaceVariant = p.track, onSurfaceVariant = Color(0xFF6E737C),
        surfaceTint = Color.Transparent, inverseSurface = LiquidColors.PageDark,
        inverseOnSurface = LiquidColors.TextDark, error = Color(0xFFD9342B), onError = Color.White,
        errorContainer = Color(0xFFFFDAD5), onErrorContainer = Color(0xFF5C1712),
        outline = Color(0xFF9AA0A8), outlineVariant = Color(0xFFDCDFE3), scrim = Color.Black,
        surfaceBright = Color.White, surfaceContainer = Color(0xFFE6E8EC), surfaceDim = Color(0xFFDCDFE3),
        surfaceContainerLowest = p.card, surfaceContainerHigh = Color(0xFFFAFAFB),
        surfaceContainerHighest = Color(0xFFEEF0F3), surfaceContainerLow = p.track,
    )
}

// The Liquid display scale, mapped onto material slots.
internal fun liquidTypography(family: FontFamily): Typography {
    // Builds the slots that have no LiquidType source. Line height defaults to 1.3 times the size,
    // truncated to whole sp, so 57 gives 74sp and 15 gives 19sp. Letter spacing is in em, so
    // -0.02f tightens by 2% of the font size.
    fun style(size: Int, weight: FontWeight, letter: Float = 0f, line: Int = (size * 1.3f).toInt()) =
        androidx.compose.ui.text.TextStyle(
            fontFamily = family, fontWeight = weight, fontSize = size.sp,
            letterSpacing = letter.em, lineHeight = line.sp,
        )
    // Both LiquidType family arguments receive the one family given here, whereas LiquidUiTheme
    // can pass a separate display family.
    val t = LiquidType(family, family)
    // Five slots copy LiquidType styles and override only their line height, so their size and
    // weight match the Liquid primitives; the rest come from style().
    return Typography(
        displayLarge = style(57, FontWeight.ExtraBold, -0.02f),
        displayMedium = style(45, FontWeight.ExtraBold, -0.02f),
        displaySmall = style(36, FontWeight.ExtraBold, -0.01f),
        headlineLarge = t.pageTitle.copy(lineHeight = 40.sp),
        headlineMedium = style(28, FontWeight.ExtraBold, -0.01f),
        headlineSmall = style(24, FontWeight.Black),
        titleLarge = t.sheetTitle.copy(lineHeight = 26.sp),
        titleMedium = style(17, FontWeight.Black),
        titleSmall = style(15, FontWeight.Black),
        bodyLarge = t.row.copy(lineHeight = 22.sp),
        bodyMedium = style(15, FontWeight.Bold),
        bodySmall = t.rowSub.copy(lineHeight = 18.sp),
        labelLarge = t.pill.copy(lineHeight = 20.sp),
        labelMedium = style(13, FontWeight.SemiBold),
        labelSmall = style(12, FontWeight.SemiBold),
    )
}

// Shared spring helpers for the chrome primitives.
internal fun <T> moveSpring(idle: Boolean = false, vector: T? = null): FiniteAnimationSpec<T> =
    if (idle) spring(dampingRatio = 0.80f, stiffness = 300f, visibilityThreshold = vector)
    else spring(dampingRatio = 0.90f, stiffness = 420f, visibilityThreshold = vector)

/**
 * The visibility threshold is fixed at one pixel on each axis, so offset slides settle once within
 * a pixel of the target. Passing idle picks the softer spring (0.80 damping, stiffness 300), which
 * overshoots more than the 0.90 / 420 one.
 */
internal fun slideSpring(idle: Boolean = false): FiniteAnimationSpec<IntOffset> =
    moveSpring(idle, IntOffset(1, 1))
