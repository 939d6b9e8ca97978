// Stand-in for the UI toolkit's light and dark colour-scheme builders: every role not given
// keeps the baseline scheme's colour, which the served colour library
// (com.materialkolor.scheme.SchemeTonalSpot, 2021 spec) resolves from the Material baseline seed.
package material

import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.hct.Hct
import com.materialkolor.scheme.DynamicScheme
import com.materialkolor.scheme.SchemeTonalSpot
import androidx.compose.ui.graphics.Color
import graphics.Colors

object ColorSchemeFactory {
    /** The Material baseline seed (purple). */
    private const val BASELINE_SEED = 0xFF6750A4.toInt()

    private val light = baseline(isDark = false)
    private val dark = baseline(isDark = true)

    fun lightScheme(
        primary: Color = light.primary,
        onPrimary: Color = light.onPrimary,
        primaryContainer: Color = light.primaryContainer,
        onPrimaryContainer: Color = light.onPrimaryContainer,
        inversePrimary: Color = light.inversePrimary,
        secondary: Color = light.secondary,
        onSecondary: Color = light.onSecondary,
        secondaryContainer: Color = light.secondaryContainer,
        onSecondaryContainer: Color = light.onSecondaryContainer,
        tertiary: Color = light.tertiary,
        onTertiary: Color = light.onTertiary,
        tertiaryContainer: Color = light.tertiaryContainer,
        onTertiaryContainer: Color = light.onTertiaryContainer,
        background: Color = light.background,
        onBackground: Color = light.onBackground,
        surface: Color = light.surface,
        onSurface: Color = light.onSurface,
        surfaceVariant: Color = light.surfaceVariant,
        onSurfaceVariant: Color = light.onSurfaceVariant,
        surfaceTint: Color = light.surfaceTint,
        inverseSurface: Color = light.inverseSurface,
        inverseOnSurface: Color = light.inverseOnSurface,
        error: Color = light.error,
        onError: Color = light.onError,
        errorContainer: Color = light.errorContainer,
        onErrorContainer: Color = light.onErrorContainer,
        outline: Color = light.outline,
        outlineVariant: Color = light.outlineVariant,
        scrim: Color = light.scrim,
        surfaceBright: Color = light.surfaceBright,
        surfaceDim: Color = light.surfaceDim,
        surfaceContainer: Color = light.surfaceContainer,
        surfaceContainerHigh: Color = light.surfaceContainerHigh,
        surfaceContainerHighest: Color = light.surfaceContainerHighest,
        surfaceContainerLow: Color = light.surfaceContainerLow,
        surfaceContainerLowest: Color = light.surfaceContainerLowest,
    ): ColorScheme = ColorScheme(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
        onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
        tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
        onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
        inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
        outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer,
        surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
        surfaceContainerLowest,
    )

    fun darkScheme(
        primary: Color = dark.primary,
        onPrimary: Color = dark.onPrimary,
        primaryContainer: Color = dark.primaryContainer,
        onPrimaryContainer: Color = dark.onPrimaryContainer,
        inversePrimary: Color = dark.inversePrimary,
        secondary: Color = dark.secondary,
        onSecondary: Color = dark.onSecondary,
        secondaryContainer: Color = dark.secondaryContainer,
        onSecondaryContainer: Color = dark.onSecondaryContainer,
        tertiary: Color = dark.tertiary,
        onTertiary: Color = dark.onTertiary,
        tertiaryContainer: Color = dark.tertiaryContainer,
        onTertiaryContainer: Color = dark.onTertiaryContainer,
        background: Color = dark.background,
        onBackground: Color = dark.onBackground,
        surface: Color = dark.surface,
        onSurface: Color = dark.onSurface,
        surfaceVariant: Color = dark.surfaceVariant,
        onSurfaceVariant: Color = dark.onSurfaceVariant,
        surfaceTint: Color = dark.surfaceTint,
        inverseSurface: Color = dark.inverseSurface,
        inverseOnSurface: Color = dark.inverseOnSurface,
        error: Color = dark.error,
        onError: Color = dark.onError,
        errorContainer: Color = dark.errorContainer,
        onErrorContainer: Color = dark.onErrorContainer,
        outline: Color = dark.outline,
        outlineVariant: Color = dark.outlineVariant,
        scrim: Color = dark.scrim,
        surfaceBright: Color = dark.surfaceBright,
        surfaceDim: Color = dark.surfaceDim,
        surfaceContainer: Color = dark.surfaceContainer,
        surfaceContainerHigh: Color = dark.surfaceContainerHigh,
        surfaceContainerHighest: Color = dark.surfaceContainerHighest,
        surfaceContainerLow: Color = dark.surfaceContainerLow,
        surfaceContainerLowest: Color = dark.surfaceContainerLowest,
    ): ColorScheme = ColorScheme(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
        onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
        tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
        onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
        inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
        outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer,
        surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
        surfaceContainerLowest,
    )

    private fun baseline(isDark: Boolean): ColorScheme {
        val s = SchemeTonalSpot(Hct.fromInt(BASELINE_SEED), isDark, 0.0, ColorSpec.SpecVersion.SPEC_2021, DynamicScheme.Platform.PHONE)
        return ColorScheme(
            primary = Colors.fromArgb(s.primary),
            onPrimary = Colors.fromArgb(s.onPrimary),
            primaryContainer = Colors.fromArgb(s.primaryContainer),
            onPrimaryContainer = Colors.fromArgb(s.onPrimaryContainer),
            inversePrimary = Colors.fromArgb(s.inversePrimary),
            secondary = Colors.fromArgb(s.secondary),
            onSecondary = Colors.fromArgb(s.onSecondary),
            secondaryContainer = Colors.fromArgb(s.secondaryContainer),
            onSecondaryContainer = Colors.fromArgb(s.onSecondaryContainer),
            tertiary = Colors.fromArgb(s.tertiary),
            onTertiary = Colors.fromArgb(s.onTertiary),
            tertiaryContainer = Colors.fromArgb(s.tertiaryContainer),
            onTertiaryContainer = Colors.fromArgb(s.onTertiaryContainer),
            background = Colors.fromArgb(s.background),
            onBackground = Colors.fromArgb(s.onBackground),
            surface = Colors.fromArgb(s.surface),
            onSurface = Colors.fromArgb(s.onSurface),
            surfaceVariant = Colors.fromArgb(s.surfaceVariant),
            onSurfaceVariant = Colors.fromArgb(s.onSurfaceVariant),
            surfaceTint = Colors.fromArgb(s.surfaceTint),
            inverseSurface = Colors.fromArgb(s.inverseSurface),
            inverseOnSurface = Colors.fromArgb(s.inverseOnSurface),
            error = Colors.fromArgb(s.error),
            onError = Colors.fromArgb(s.onError),
            errorContainer = Colors.fromArgb(s.errorContainer),
            onErrorContainer = Colors.fromArgb(s.onErrorContainer),
            outline = Colors.fromArgb(s.outline),
            outlineVariant = Colors.fromArgb(s.outlineVariant),
            scrim = Colors.fromArgb(s.scrim),
            surfaceBright = Colors.fromArgb(s.surfaceBright),
            surfaceDim = Colors.fromArgb(s.surfaceDim),
            surfaceContainer = Colors.fromArgb(s.surfaceContainer),
            surfaceContainerHigh = Colors.fromArgb(s.surfaceContainerHigh),
            surfaceContainerHighest = Colors.fromArgb(s.surfaceContainerHighest),
            surfaceContainerLow = Colors.fromArgb(s.surfaceContainerLow),
            surfaceContainerLowest = Colors.fromArgb(s.surfaceContainerLowest),
        )
    }
}
