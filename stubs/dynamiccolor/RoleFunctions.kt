// Stand-in for the colour library's role lambdas, gathered under numbered function objects the
// way ThemeEngine builds its roles: each number is one part of one role of the library's 2021
// colour spec (its palette, its tone, or the role it sits on), handed on to the served
// com.materialkolor.dynamiccolor roles. The object form takes the DynamicColors it reads from.
package dynamiccolor

import com.materialkolor.dynamiccolor.ColorSpec
import java.util.function.Function

/** Palettes and tones of surfaces and "on" roles; with a DynamicColors, 14 and 24 give backgrounds. */
class SchemeFunction(private val p: DynamicColors?, private val id: Int) : Function<DynamicScheme, Any> {
    constructor(id: Int) : this(null, id)

    override fun apply(s: DynamicScheme): Any {
        val c = DynamicColors.spec2021
        return when (id) {
            0 -> c.surface().palette(s)
            8 -> c.surface().tone(s)
            1 -> c.surfaceContainerLow().palette(s)
            2 -> c.surfaceContainerLow().tone(s)
            7 -> c.background().palette(s)
            9 -> c.background().tone(s)
            10 -> c.surfaceContainerHigh().palette(s)
            11 -> c.surfaceContainerHigh().tone(s)
            12 -> c.onBackground().palette(s)
            13 -> c.onBackground().tone(s)
            14 -> p!!.background()
            15 -> c.outlineVariant().palette(s)
            16 -> c.outlineVariant().tone(s)
            17 -> c.surfaceBright().palette(s)
            18 -> c.surfaceBright().tone(s)
            19 -> c.onTertiary().palette(s)
            28 -> c.onTertiary().tone(s)
            20 -> c.onPrimary().palette(s)
            21 -> c.onPrimary().tone(s)
            22 -> c.inversePrimary().palette(s)
            23 -> c.inversePrimary().tone(s)
            24 -> DynamicColors.inverseSurface()
            25 -> c.onError().palette(s)
            26 -> c.onError().tone(s)
            27 -> c.onPrimaryContainer().palette(s)
            29 -> c.surfaceVariant().palette(s)
            else -> throw IllegalArgumentException("SchemeFunction $id")
        }
    }
}

/** Palettes and tones of further roles; with a DynamicColors, the inverse surface as background. */
class RoleFunction private constructor(private val p: DynamicColors?, private val id: Int) : Function<DynamicScheme, Any> {
    constructor(id: Int) : this(null, id)
    constructor(p: DynamicColors) : this(p, -1)

    override fun apply(s: DynamicScheme): Any {
        val c = DynamicColors.spec2021
        return when (id) {
            -1 -> DynamicColors.inverseSurface()
            0 -> c.surfaceVariant().tone(s)
            1 -> c.surfaceContainerHighest().palette(s)
            2 -> c.surfaceContainerHighest().tone(s)
            5 -> c.onSecondary().palette(s)
            6 -> c.onSecondary().tone(s)
            9 -> c.surfaceContainerLowest().palette(s)
            10 -> c.surfaceContainerLowest().tone(s)
            11 -> c.outline().palette(s)
            12 -> c.outline().tone(s)
            13 -> c.surfaceTint().palette(s)
            15 -> c.surfaceTint().tone(s)
            14 -> c.onSurface().palette(s)
            21 -> c.onSurface().tone(s)
            16 -> c.inverseOnSurface().palette(s)
            17 -> c.inverseOnSurface().tone(s)
            19 -> c.onTertiaryContainer().palette(s)
            20 -> c.onSecondaryContainer().palette(s)
            24 -> c.surfaceContainer().palette(s)
            25 -> c.surfaceContainer().tone(s)
            26 -> c.onSurfaceVariant().palette(s)
            27 -> c.onSurfaceVariant().tone(s)
            else -> throw IllegalArgumentException("RoleFunction $id")
        }
    }
}

/** Palettes and tones of the error, scrim and dim roles; with a DynamicColors, the highest surface. */
class ColorFunction private constructor(private val p: DynamicColors?, private val id: Int) : Function<DynamicScheme, Any> {
    constructor(id: Int) : this(null, id)
    constructor(p: DynamicColors) : this(p, -1)

    override fun apply(s: DynamicScheme): Any {
        val c = DynamicColors.spec2021
        return when (id) {
            -1 -> p!!.highestSurface(s)
            0 -> c.onErrorContainer().palette(s)
            2 -> c.onErrorContainer().tone(s)
            7 -> c.scrim().palette(s)
            8 -> c.scrim().tone(s)
            9 -> c.surfaceDim().palette(s)
            12 -> c.surfaceDim().tone(s)
            else -> throw IllegalArgumentException("ColorFunction $id")
        }
    }
}

/** The parts that read other roles of [p]: the accent role an "on" role sits on, or a container text tone. */
class LinkedFunction(private val id: Int, private val p: DynamicColors) : Function<DynamicScheme, Any> {
    override fun apply(s: DynamicScheme): Any {
        val c: ColorSpec = p.spec
        return when (id) {
            3 -> p.primary()
            4 -> p.error()
            5 -> c.onPrimaryContainer().tone(s)
            6 -> p.primaryContainer()
            8 -> p.tertiary()
            9 -> p.secondary()
            11 -> c.onTertiaryContainer().tone(s)
            12 -> p.tertiaryContainer()
            13 -> c.onSecondaryContainer().tone(s)
            14 -> p.secondaryContainer()
            16 -> p.errorContainer()
            else -> throw IllegalArgumentException("LinkedFunction $id")
        }
    }
}
