// Stand-in for androidx.glance.color: the theme's colour roles (ColorProviders) and a colour
// with a day and a night value (DayNightColorProvider). Only the roles the widgets read.
package androidx.glance.color

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

open class ColorProviders(
    val primary: ColorProvider,
    val onPrimary: ColorProvider,
    val primaryContainer: ColorProvider,
    val onPrimaryContainer: ColorProvider,
    val secondary: ColorProvider,
    val secondaryContainer: ColorProvider,
    val onSecondaryContainer: ColorProvider,
    val background: ColorProvider,
    val surface: ColorProvider,
    val onSurface: ColorProvider,
    val onSurfaceVariant: ColorProvider,
)

data class DayNightColorProvider(val day: Color, val night: Color) : ColorProvider
