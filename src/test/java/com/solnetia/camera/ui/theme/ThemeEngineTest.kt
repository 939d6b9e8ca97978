/*
 * Checks ThemeEngine.resolve, which turns a ThemeConfig into light and dark Material colour
 * schemes plus a black flag. Colours are measured by HCT tone through materialkolor. The tests
 * check that results repeat, that light surfaces are bright and dark ones dim, that key text roles
 * reach 4.5:1 contrast, and that every palette style differs. They also check that Black mode
 * changes only the dark surfaces and that the System source copies platform colours only for the
 * default style.
 */
package com.solnetia.camera.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.materialkolor.contrast.Contrast
import com.materialkolor.hct.Hct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeEngineTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Two seeds are enough to show that a seed changes a style's result.
     */
    private val seeds = listOf(0xFF1E88A8.toInt(), 0xFFE53935.toInt())

    /**
     * Tone is HCT lightness from 0 to 100, and ratioOfTones turns two tones into a contrast ratio,
     * where 4.5 is the WCAG AA level for body text.
     */
    private fun tone(c: Color) = Hct.fromInt(c.toArgb()).tone
    private fun contrast(a: Color, b: Color) = Contrast.ratioOfTones(tone(a), tone(b))

    @Test
    fun eachSeedAndStyleGivesItsOwnConsistentLightAndDarkScheme() {
        val lights = seeds.map { seed ->
            PaletteStyle.entries.map { style ->
                val cfg = ThemeConfig(source = ColorSource.Seed, seed = seed, style = style)
                val t = ThemeEngine.resolve(ctx, cfg)
                // Resolving the same config twice must give an equal result.
                assertEquals(t, ThemeEngine.resolve(ctx, cfg))
                assertTrue(tone(t.light.surface) > 90 && tone(t.dark.surface) < 10)
                for (s in listOf(t.light, t.dark)) {
                    assertTrue("$style onPrimary", contrast(s.onPrimary, s.primary) >= 4.5)
                    assertTrue("$style onSurface", contrast(s.onSurface, s.surface) >= 4.5)
                    assertTrue("$style onPrimaryContainer", contrast(s.onPrimaryContainer, s.primaryContainer) >= 4.5)
                }
                t.light
            }
        }
        // Every style differs from the others for one seed; the seed changes every style but
        // Monochrome, whose palettes have no chroma.
        lights.forEach { assertEquals(PaletteStyle.entries.size, it.toSet().size) }
        // lights[0] and lights[1] hold the two seeds' schemes, and index i picks the same style in
        // both.
        PaletteStyle.entries.forEachIndexed { i, style ->
            if (style == PaletteStyle.Monochrome) assertEquals(lights[0][i], lights[1][i])
            else assertNotEquals(style.name, lights[0][i], lights[1][i])
        }
    }

    @Test
    fun blackModeBlackensOnlyTheDarkSurfaces() {
        val cfg = ThemeConfig(mode = ThemeMode.Dark, source = ColorSource.Seed, seed = seeds[0])
        val dark = ThemeEngine.resolve(ctx, cfg)
        val black = ThemeEngine.resolve(ctx, cfg.copy(mode = ThemeMode.Black))
        assertEquals(dark.light, black.light)
        assertEquals(Color.Black, black.dark.background)
        // The dark surface container is pinned to a fixed near-black colour.
        assertEquals(Color(0xFF111116), black.dark.surfaceContainer)
        assertEquals(dark.dark.primary, black.dark.primary)
        assertTrue(black.black)
    }

    @Test
    fun systemSourceCopiesPlatformRolesOnlyForTheDefaultStyle() {
        val system = ThemeConfig(source = ColorSource.System)
        val copied = ThemeEngine.resolve(ctx, system)
        // With the default style, primary is the platform's system_primary_light colour as it is.
        assertEquals(Color(ctx.getColor(android.R.color.system_primary_light)), copied.light.primary)
        val accent = ctx.getColor(android.R.color.system_accent1_500)
        val vibrant = ThemeEngine.resolve(ctx, system.copy(style = PaletteStyle.Vibrant))
        // Another style instead uses the platform's accent1_500 colour as a seed, matching a Seed
        // config built from that colour.
        assertEquals(ThemeEngine.resolve(ctx, ThemeConfig(source = ColorSource.Seed, seed = accent, style = PaletteStyle.Vibrant)), vibrant)
    }
}
