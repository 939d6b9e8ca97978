// Stand-in for the UI toolkit's platform colour set for API 31 to 33, where the platform has no
// per-role colour resources: the five system palettes, each taken from its tone-500 accent or
// neutral resource as a tonal palette of the served colour library, read at each role's tone
// (light roles under light names, dark roles under dark names).
package material

import android.content.Context
import com.materialkolor.palettes.TonalPalette
import androidx.compose.ui.graphics.Color

object SystemColorsProvider {
    fun colorSet(ctx: Context): ColorSet = ColorSet(
        Palette(ctx, android.R.color.system_accent1_500),
        Palette(ctx, android.R.color.system_accent2_500),
        Palette(ctx, android.R.color.system_accent3_500),
        Palette(ctx, android.R.color.system_neutral1_500),
        Palette(ctx, android.R.color.system_neutral2_500),
    )

    internal class Palette(ctx: Context, resId: Int) {
        private val palette = TonalPalette.fromInt(ctx.getColor(resId))

        fun tone(tone: Int): Color = Color(palette.tone(tone))
    }

    /** Role colours from the accent palettes a1..a3 and the neutral palettes n1, n2. */
    class ColorSet internal constructor(a1: Palette, a2: Palette, a3: Palette, n1: Palette, n2: Palette) {
        val lightPrimary = a1.tone(40)
        val lightOnPrimary = a1.tone(100)
        val lightPrimaryContainer = a1.tone(90)
        val lightOnPrimaryContainer = a1.tone(10)
        val darkPrimary = a1.tone(80)
        val darkOnPrimary = a1.tone(20)
        val darkPrimaryContainer = a1.tone(30)
        val lightSecondary = a2.tone(40)
        val lightOnSecondary = a2.tone(100)
        val lightSecondaryContainer = a2.tone(90)
        val lightOnSecondaryContainer = a2.tone(10)
        val darkSecondary = a2.tone(80)
        val darkOnSecondary = a2.tone(20)
        val darkSecondaryContainer = a2.tone(30)
        val lightTertiary = a3.tone(40)
        val lightOnTertiary = a3.tone(100)
        val lightTertiaryContainer = a3.tone(90)
        val lightOnTertiaryContainer = a3.tone(10)
        val darkTertiary = a3.tone(80)
        val darkOnTertiary = a3.tone(20)
        val darkTertiaryContainer = a3.tone(30)
        val lightSurface = n1.tone(98)
        val lightOnSurface = n1.tone(10)
        val lightSurfaceVariant = n2.tone(90)
        val lightOnSurfaceVariant = n2.tone(30)
        val lightInverseSurface = n1.tone(20)
        val lightInverseOnSurface = n1.tone(95)
        val lightOutline = n2.tone(50)
        val lightOutlineVariant = n2.tone(80)
        val scrim = n1.tone(0)
        val lightSurfaceContainer = n1.tone(94)
        val lightSurfaceContainerHigh = n1.tone(92)
        val lightSurfaceContainerLow = n1.tone(96)
        val lightSurfaceContainerLowest = n1.tone(100)
        val lightSurfaceDim = n1.tone(87)
        val darkSurface = n1.tone(6)
        val darkOutline = n2.tone(60)
        val darkSurfaceBright = n1.tone(24)
        val darkSurfaceContainer = n1.tone(12)
        val darkSurfaceContainerHigh = n1.tone(17)
        val darkSurfaceContainerHighest = n1.tone(22)
        val darkSurfaceContainerLowest = n1.tone(4)
    }
}
