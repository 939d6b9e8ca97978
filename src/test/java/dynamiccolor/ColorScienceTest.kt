package dynamiccolor

import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.dynamiccolor.ColorSpec2021
import com.materialkolor.scheme.DynamicScheme.Platform
import com.materialkolor.scheme.SchemeTonalSpot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import temperature.TemperatureCache

/**
 * The colour-science path ThemeEngine calls (its own entry points wait for the Compose
 * material3 ColorScheme): roles built from numbered parts, the way ThemeEngine.scheme builds
 * them, resolve to the served library's 2021 roles.
 */
class ColorScienceTest {
    private val seeds = listOf(0xFF1E88A8.toInt(), 0xFFE53935.toInt())

    private fun resolve(s: DynamicScheme, dc: DynamicColor): Int =
        dc.toneFunction.apply(s).let { Hct.from(it.hue, it.chroma, dc.tone(s)).argb }

    @Test
    fun numberedRolePartsResolveAsTheLibraryRoles() {
        for (seed in seeds) for (dark in listOf(false, true)) {
            val h = Hct(seed)
            val s = SchemeVariant(
                sourceColorHct = h, variant = 3, isDark = dark, contrastLevel = 0.0,
                primaryPalette = TonalPalette.fromHueAndChroma(h.hue, 36.0),
                secondaryPalette = TonalPalette.fromHueAndChroma(h.hue, 16.0),
                tertiaryPalette = TonalPalette.fromHueAndChroma(MathUtils.sanitizeDegrees(h.hue + 60.0), 24.0),
                neutralPalette = TonalPalette.fromHueAndChroma(h.hue, 6.0),
                neutralVariantPalette = TonalPalette.fromHueAndChroma(h.hue, 8.0),
            )
            val lib = SchemeTonalSpot(h.lib, dark, 0.0, ColorSpec.SpecVersion.SPEC_2021, Platform.PHONE)
            val spec = ColorSpec2021()
            val p = DynamicColors(0)
            val pairs = listOf(
                p.primary() to spec.primary(),
                DynamicColor("on_primary", SchemeFunction(20), SchemeFunction(21), false, LinkedFunction(3, p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null) to spec.onPrimary(),
                DynamicColor("inverse_primary", SchemeFunction(22), SchemeFunction(23), false, SchemeFunction(p, 24), ContrastCurve(3.0, 4.5, 7.0, 11.0), null) to spec.inversePrimary(),
                DynamicColor("on_surface", RoleFunction(14), RoleFunction(21), false, ColorFunction(p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null) to spec.onSurface(),
                DynamicColor("inverse_on_surface", RoleFunction(16), RoleFunction(17), false, RoleFunction(p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null) to spec.inverseOnSurface(),
                DynamicColor("surface_dim", ColorFunction(9), ColorFunction(12), true, null, null, null) to spec.surfaceDim(),
            )
            for ((mine, theirs) in pairs) assertEquals(theirs.name, theirs.getArgb(lib), resolve(s, mine))
        }
    }

    @Test
    fun temperatureTablesSpanTheLibraryScale() {
        val cache = TemperatureCache(Hct(seeds[0]))
        assertEquals(361, cache.hctsByHue().size)
        assertEquals(0.0, cache.relativeTemperature(cache.hctsByTemp()[0]), 1e-9)
        assertEquals(1.0, cache.relativeTemperature(cache.warmest()), 1e-9)
        assertTrue(TemperatureCache.isBetween(10.0, 350.0, 20.0))
        assertFalse(TemperatureCache.isBetween(180.0, 350.0, 20.0))
    }
}
