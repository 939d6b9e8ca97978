// Stand-in for the colour library's dynamic colour (a role: palette, tone, background and
// contrast curve, each a function of the scheme): a thin adapter onto
// com.materialkolor.dynamiccolor.DynamicColor, which does the contrast-aware tone solving.
package dynamiccolor

import com.materialkolor.dynamiccolor.ContrastCurve
import com.materialkolor.dynamiccolor.ToneDeltaPair
import com.materialkolor.hct.Hct
import com.materialkolor.palettes.TonalPalette
import java.util.function.Function
import com.materialkolor.dynamiccolor.DynamicColor as LibDynamicColor
import com.materialkolor.scheme.DynamicScheme as LibDynamicScheme

class DynamicColor internal constructor(
    internal val lib: LibDynamicColor,
    /** Gives the palette the role's hue and chroma come from. */
    val toneFunction: Function<DynamicScheme, TonalPalette>,
) {
    /** A role as a library role object hands it out. */
    internal constructor(lib: LibDynamicColor) : this(lib, Function { lib.palette(it) })

    /**
     * A role built from function objects: [palette] gives a TonalPalette, [tone] a Double,
     * [background] the DynamicColor the role must contrast with at [contrastCurve].
     */
    constructor(
        name: String,
        palette: Function<DynamicScheme, *>,
        tone: Function<DynamicScheme, *>,
        isBackground: Boolean,
        background: Function<DynamicScheme, *>?,
        contrastCurve: ContrastCurve?,
        toneDeltaPair: Function<DynamicScheme, ToneDeltaPair>?,
    ) : this(
        LibDynamicColor(
            name = name,
            palette = { palette.apply(it.own()) as TonalPalette },
            tone = { tone.apply(it.own()) as Double },
            isBackground = isBackground,
            background = background?.let { f -> { s: LibDynamicScheme -> (f.apply(s.own()) as DynamicColor).lib } },
            contrastCurve = contrastCurve?.let { c -> { _: LibDynamicScheme -> c } },
            toneDeltaPair = toneDeltaPair?.let { f -> { s: LibDynamicScheme -> f.apply(s.own()) } },
        ),
        Function { palette.apply(it) as TonalPalette },
    )

    /** Resolved colours per scheme; ThemeEngine fills and trims it. */
    val cache: MutableMap<DynamicScheme, Hct> = HashMap()

    /** The role's tone in [s], after the library's contrast adjustment. */
    fun tone(s: DynamicScheme): Double = lib.getTone(s)
}

/** Library callbacks only ever receive the schemes ThemeEngine built, which are DynamicSchemes. */
private fun LibDynamicScheme.own(): DynamicScheme = this as DynamicScheme
