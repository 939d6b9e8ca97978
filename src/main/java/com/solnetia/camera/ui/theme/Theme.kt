/*
 * Builds the app's Compose theme from the settings flow. The mode picks light or dark, ThemeEngine
 * resolves both schemes with the seasonal tweak applied, and the chosen scheme is animated before
 * it reaches MaterialTheme. Settings, darkness, brand and the dark scheme are provided as
 * composition locals around MaterialTheme, so everything inside, including the glass layer, reads
 * the resolved values. Typography puts the font from settings into the default Material 3 scale.
 */
@file:JvmName("ThemeKt")

package com.solnetia.camera.ui.theme

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.glass.ProvideSeaGlass
import com.solnetia.camera.ui.glass.SeaGlassStyle

import app.subscribe.t_2

/**
 * Outside LumenTheme these defaults apply: default settings, dark mode and a fixed brand. A static
 * local recomposes its whole subtree when the value it provides changes.
 */
val LocalSettings = staticCompositionLocalOf { LumenSettings() }
val LocalIsDark = staticCompositionLocalOf { true }
val LocalBrand = staticCompositionLocalOf { Brand(Color(t_2.b_3.toULong()), Color(0xFF1E88A8), Color(0xFF4FD1E8), Color(t_2.c.toULong())) }
/** The resolved theme's dark scheme; null outside [LumenTheme]. */
val LocalCameraScheme = staticCompositionLocalOf<ColorScheme?> { null }

/**
 * The app shell: resolves the theme from settings and provides colors, shapes,
 * type and glass to [content]; mode + contrast come from settings.
 */
@Composable
fun LumenTheme(content: @Composable () -> Unit) {
    val ctx = LocalContext.current
    // Collected as state, so every settings change recomposes the theme and everything it
    // provides.
    val settings by SettingsStore.settings.collectAsState()
    val cfg = settings.theme

    // Black counts as dark here, like Dark. Because this when is used as an expression, a new mode
    // will not compile until it is mapped here.
    val isDark = when (cfg.mode) {
        ThemeMode.System -> isSystemInDarkTheme()
        ThemeMode.Light -> false
        ThemeMode.Dark, ThemeMode.Black -> true
    }

    // The seasonal tweak is applied to the resolved theme; it is rebuilt when the
    // theme, the UI mode, the context or the season changes.
    val config = LocalConfiguration.current
    val xmasOn = Xmas.rememberActive()
    // Both the light and the dark scheme are resolved in this one cached pass, and which one is
    // shown is chosen below, outside the cache.
    val resolved = remember(cfg, config.uiMode, ctx, xmasOn) {
        ThemeEngine.resolve(ctx, cfg).xmas(xmasOn)
    }

    // Scheme for the current mode, animated when it changes.
    val target = if (isDark) resolved.dark else resolved.light
    // Only the roles listed in animateScheme fade. Any other role in target, such as error,
    // switches at once when the mode changes.
    val scheme = animateScheme(target)

    val family = Fonts.family(settings.font)
    CompositionLocalProvider(
        LocalSettings provides settings,
        LocalIsDark provides isDark,
        LocalBrand provides resolved.brand,
        LocalCameraScheme provides resolved.dark,
    ) {
        MaterialTheme(
            colorScheme = scheme,
            typography = typography(family),
            shapes = DesignSpecKt.getUiShapes(),
        ) {
            // Only a contrast of 1 or more sets the flag: 0.5 gives false and 1.0 gives true.
            val style = SeaGlassStyle(
                settings.glass,
                settings.glassStrength,
                settings.glassTint,
                cfg.contrast >= 1f,
            )
            // Content is passed through xmasWrap first, and the result is what the glass provider
            // hosts.
            ProvideSeaGlass(style, xmasWrap(content))
        }
    }
}

/**
 * Colors animate over 400ms; shapes are not animated.
 */
@Composable
private fun animateScheme(target: ColorScheme): ColorScheme {
    // Every role's animation shares this one spec.
    val spec = tween<Color>(400)
    @Composable
    fun animate(v: Color) = animateColorAsState(v, spec, label = "s").value
    return target.copy(
        primary = animate(target.primary),
        onPrimary = animate(target.onPrimary),
        primaryContainer = animate(target.primaryContainer),
        onPrimaryContainer = animate(target.onPrimaryContainer),
        secondary = animate(target.secondary),
        secondaryContainer = animate(target.secondaryContainer),
        onSecondaryContainer = animate(target.onSecondaryContainer),
        tertiary = animate(target.tertiary),
        tertiaryContainer = animate(target.tertiaryContainer),
        onTertiaryContainer = animate(target.onTertiaryContainer),
        background = animate(target.background),
        surface = animate(target.surface),
        onSurface = animate(target.onSurface),
        onSurfaceVariant = animate(target.onSurfaceVariant),
        surfaceContainerLowest = animate(target.surfaceContainerLowest),
        surfaceContainerHigh = animate(target.surfaceContainerHigh),
        surfaceContainerHighest = animate(target.surfaceContainerHighest),
        surfaceContainerLow = animate(target.surfaceContainerLow),
        outline = animate(target.outline),
        outlineVariant = animate(target.outlineVariant),
    )
}

/**
 * The Material 3 type scale set in [f], with adjusted weights for headlines,
 * titles and labelLarge, and a 12sp labelSmall.
 */
fun typography(f: FontFamily): Typography {
    // Changes only the font family. Size, weight and spacing stay as in the default scale unless
    // they are overridden below.
    fun TextStyle.withFont() = copy(fontFamily = f)
    val base = Typography()
    return Typography(
        displayLarge = base.displayLarge.withFont(),
        displayMedium = base.displayMedium.withFont(),
        displaySmall = base.displaySmall.withFont(),
        headlineLarge = base.headlineLarge.withFont().copy(fontWeight = FontWeight.Bold),
        headlineMedium = base.headlineMedium.withFont().copy(fontWeight = FontWeight.Bold),
        headlineSmall = base.headlineSmall.withFont().copy(fontWeight = FontWeight.SemiBold),
        titleLarge = base.titleLarge.withFont().copy(fontWeight = FontWeight.SemiBold),
        titleMedium = base.titleMedium.withFont().copy(fontWeight = FontWeight.SemiBold),
        titleSmall = base.titleSmall.withFont().copy(fontWeight = FontWeight.SemiBold),
        bodyLarge = base.bodyLarge.withFont(),
        bodyMedium = base.bodyMedium.withFont(),
        bodySmall = base.bodySmall.withFont(),
        labelLarge = base.labelLarge.withFont().copy(fontWeight = FontWeight.SemiBold),
        labelMedium = base.labelMedium.withFont(),
        labelSmall = base.labelSmall.withFont().copy(fontSize = DesignSpecKt.MIN_TEXT_SP.sp),
    )
}
