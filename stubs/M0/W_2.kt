// Stand-in for androidx.compose.material3.ColorScheme under its obfuscated name (the androidx
// name is a typealias onto it, so a scheme the source form builds is the W_2 compiled code casts
// to). Compiled code reads roles as packed colours (Long) under the letters of their place in the
// constructor: a primary, s onSurfaceVariant, w error.
package M0

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class W_2(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val inversePrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val surfaceTint: Color,
    val inverseSurface: Color,
    val inverseOnSurface: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val outline: Color,
    val outlineVariant: Color,
    val scrim: Color,
    val surfaceBright: Color,
    val surfaceDim: Color,
    val surfaceContainer: Color,
    val surfaceContainerHigh: Color,
    val surfaceContainerHighest: Color,
    val surfaceContainerLow: Color,
    val surfaceContainerLowest: Color,
) {
    /** primary, packed. */
    val a: Long get() = primary.value.toLong()
    /** onSurfaceVariant, packed. */
    val s: Long get() = onSurfaceVariant.value.toLong()
    /** error, packed. */
    val w: Long get() = error.value.toLong()

    override fun toString() = "ColorScheme(primary=$primary, surface=$surface, onSurface=$onSurface)"
}
