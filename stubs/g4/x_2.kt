// Stand-in for an obfuscated facade: its Compose members (rotate, border) call the Compose
// stand-in; its Glance members (f Row, b ColorProviders(light, dark)) call the Glance stand-in.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package g4

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object x_2 {
    /** Modifier.rotate(degrees) */
    @JvmStatic fun I(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)

    /** Modifier.border(width dp, color (packed), shape) */
    @JvmStatic fun k(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width.toFloat()), Color(color.toULong()), shape)

    // Glance members

    /** androidx.glance.layout's Row(modifier, horizontalAlignment, verticalAlignment, content), the alignments by value. */
    @JvmStatic fun f(modifier: androidx.glance.GlanceModifier, horizontal: Int, vertical: Int, content: androidx.glance.layout.RowScope.() -> Unit) =
        androidx.glance.layout.Row(modifier, androidx.glance.layout.Alignment.Horizontal(horizontal),
            androidx.glance.layout.Alignment.Vertical(vertical), content)

    /** androidx.glance.material3's ColorProviders(light, dark): each role follows the device's day/night setting. */
    @JvmStatic fun b(light: androidx.compose.material3.ColorScheme, dark: androidx.compose.material3.ColorScheme): R2.a_2 {
        fun role(of: (androidx.compose.material3.ColorScheme) -> androidx.compose.ui.graphics.Color) =
            androidx.glance.color.DayNightColorProvider(of(light), of(dark))
        return R2.a_2(role { it.primary }, role { it.onPrimary }, role { it.primaryContainer }, role { it.onPrimaryContainer },
            role { it.secondary }, role { it.secondaryContainer }, role { it.onSecondaryContainer },
            role { it.background }, role { it.surface }, role { it.onSurface }, role { it.onSurfaceVariant })
    }
}
