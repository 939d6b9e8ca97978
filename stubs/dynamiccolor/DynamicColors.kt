// Stand-in for the colour library's set of built-in roles: each member hands out the role of the
// served library's colour spec (com.materialkolor.dynamiccolor.ColorSpec2021 / ColorSpec2025).
package dynamiccolor

import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.dynamiccolor.ColorSpec2021
import com.materialkolor.dynamiccolor.ColorSpec2025

/** [spec] numbers the colour spec: 0 is the 2021 spec, whose contrast curves ThemeEngine's roles carry. */
class DynamicColors(spec: Int) {
    internal val spec: ColorSpec =
        if (ColorSpec.SpecVersion.entries[spec] == ColorSpec.SpecVersion.SPEC_2021) ColorSpec2021() else ColorSpec2025()

    fun primary() = DynamicColor(spec.primary())
    fun primaryContainer() = DynamicColor(spec.primaryContainer())
    fun secondary() = DynamicColor(spec.secondary())
    fun secondaryContainer() = DynamicColor(spec.secondaryContainer())
    fun tertiary() = DynamicColor(spec.tertiary())
    fun tertiaryContainer() = DynamicColor(spec.tertiaryContainer())
    fun error() = DynamicColor(spec.error())
    fun errorContainer() = DynamicColor(spec.errorContainer())
    internal fun background() = DynamicColor(spec.background())
    /** The surface that text on surfaces must contrast with: bright when dark, dim when light. */
    internal fun highestSurface(s: DynamicScheme) = DynamicColor(spec.highestSurface(s))

    companion object {
        internal val spec2021: ColorSpec = ColorSpec2021()

        fun inverseSurface() = DynamicColor(spec2021.inverseSurface())
    }
}
