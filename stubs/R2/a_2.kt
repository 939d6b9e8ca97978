// Stand-in for the obfuscated name of androidx.glance.color.ColorProviders (a subclass, as
// g4.x_2.b makes it), with the short names compiled code reads its roles by.
package R2

import androidx.glance.color.ColorProviders
import androidx.glance.unit.ColorProvider

class a_2(
    primary: ColorProvider, onPrimary: ColorProvider, primaryContainer: ColorProvider, onPrimaryContainer: ColorProvider,
    secondary: ColorProvider, secondaryContainer: ColorProvider, onSecondaryContainer: ColorProvider,
    background: ColorProvider, surface: ColorProvider, onSurface: ColorProvider, onSurfaceVariant: ColorProvider,
) : ColorProviders(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, secondaryContainer,
    onSecondaryContainer, background, surface, onSurface, onSurfaceVariant) {
    /** primaryContainer */
    val c: ColorProvider get() = primaryContainer
    /** onPrimaryContainer */
    val d: ColorProvider get() = onPrimaryContainer
    /** secondaryContainer */
    val g: ColorProvider get() = secondaryContainer
    /** onSecondaryContainer */
    val h: ColorProvider get() = onSecondaryContainer
    /** surface */
    val s: ColorProvider get() = surface
    /** onSurface */
    val t: ColorProvider get() = onSurface
    /** onSurfaceVariant */
    val v: ColorProvider get() = onSurfaceVariant
}
