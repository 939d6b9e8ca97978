// Stand-in for the UI toolkit's light and dark colour-scheme builders: every role not given
// keeps the baseline scheme's colour, which the served colour library
// (com.materialkolor.scheme.SchemeTonalSpot, 2021 spec) resolves from the Material baseline seed.
package material

import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.hct.Hct
import com.materialkolor.scheme.DynamicScheme
import com.materialkolor.scheme.SchemeTonalSpot
import graphics.Colors

object ColorSchemeFactory {
    /** The Material baseline seed (purple). */
    private const val BASELINE_SEED = 0xFF6750A4.toInt()

    private val light = baseline(isDark = false)
    private val dark = baseline(isDark = true)

    fun lightScheme(
        primary: Long = light.primary,
        onPrimary: Long = light.onPrimary,
        primaryContainer: Long = light.primaryContainer,
        onPrimaryContainer: Long = light.onPrimaryContainer,
        inversePrimary: Long = light.inversePrimary,
        secondary: Long = light.secondary,
        onSecondary: Long = light.onSecondary,
        secondaryContainer: Long = light.secondaryContainer,
        onSecondaryContainer: Long = light.onSecondaryContainer,
        tertiary: Long = light.tertiary,
        onTertiary: Long = light.onTertiary,
        tertiaryContainer: Long = light.tertiaryContainer,
        onTertiaryContainer: Long = light.onTertiaryContainer,
        background: Long = light.background,
        onBackground: Long = light.onBackground,
        surface: Long = light.surface,
        onSurface: Long = light.onSurface,
        surfaceVariant: Long = light.surfaceVariant,
        onSurfaceVariant: Long = light.onSurfaceVariant,
        surfaceTint: Long = light.surfaceTint,
        inverseSurface: Long = light.inverseSurface,
        inverseOnSurface: Long = light.inverseOnSurface,
        error: Long = light.error,
        onError: Long = light.onError,
        errorContainer: Long = light.errorContainer,
        onErrorContainer: Long = light.onErrorContainer,
        outline: Long = light.outline,
        outlineVariant: Long = light.outlineVariant,
        scrim: Long = light.scrim,
        surfaceBright: Long = light.surfaceBright,
        surfaceDim: Long = light.surfaceDim,
        surfaceContainer: Long = light.surfaceContainer,
        surfaceContainerHigh: Long = light.surfaceContainerHigh,
        surfaceContainerHighest: Long = light.surfaceContainerHighest,
        surfaceContainerLow: Long = light.surfaceContainerLow,
        surfaceContainerLowest: Long = light.surfaceContainerLowest,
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
        primary: Long = dark.primary,
        onPrimary: Long = dark.onPrimary,
        primaryContainer: Long = dark.primaryContainer,
        onPrimaryContainer: Long = dark.onPrimaryContainer,
        inversePrimary: Long = dark.inversePrimary,
        secondary: Long = dark.secondary,
        onSecondary: Long = dark.onSecondary,
        secondaryContainer: Long = dark.secondaryContainer,
        onSecondaryContainer: Long = dark.onSecondaryContainer,
        tertiary: Long = dark.tertiary,
        onTertiary: Long = dark.onTertiary,
        tertiaryContainer: Long = dark.tertiaryContainer,
        onTertiaryContainer: Long = dark.onTertiaryContainer,
        background: Long = dark.background,
        onBackground: Long = dark.onBackground,
        surface: Long = dark.surface,
        onSurface: Long = dark.onSurface,
        surfaceVariant: Long = dark.surfaceVariant,
        onSurfaceVariant: Long = dark.onSurfaceVariant,
        surfaceTint: Long = dark.surfaceTint,
        inverseSurface: Long = dark.inverseSurface,
        inverseOnSurface: Long = dark.inverseOnSurface,
        error: Long = dark.error,
        onError: Long = dark.onError,
        errorContainer: Long = dark.errorContainer,
        onErrorContainer: Long = dark.onErrorContainer,
        outline: Long = dark.outline,
        outlineVariant: Long = dark.outlineVariant,
        scrim: Long = dark.scrim,
        surfaceBright: Long = dark.surfaceBright,
        surfaceDim: Long = dark.surfaceDim,
        surfaceContainer: Long = dark.surfaceContainer,
        surfaceContainerHigh: Long = dark.surfaceContainerHigh,
        surfaceContainerHighest: Long = dark.surfaceContainerHighest,
        surfaceContainerLow: Long = dark.surfaceContainerLow,
        surfaceContainerLowest: Long = dark.surfaceContainerLowest,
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
