/*
 * Checks that LumenTheme reads SettingsStore and provides the Material colour scheme, the
 * typography font and the sea-glass style, including the timed change to dark and black schemes
 * and the Christmas override. Further tests check the glass modifier's draw operations and tint
 * alphas, the Christmas mode and season rules, and the settings card that swaps launcher aliases.
 * Before each test the store is reset and the Christmas mode is forced off. Each test then builds
 * a fresh activity and reads values that the composition writes into local variables.
 */
package com.solnetia.camera.ui.theme

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeHost
import androidx.compose.ui.text.font.FontFamily
import com.solnetia.camera.data.FontChoice
import com.solnetia.camera.data.SettingsStore
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.solnetia.camera.ui.glass.GlassBackdrop
import com.solnetia.camera.ui.glass.GlassStrength
import com.solnetia.camera.ui.glass.glassSource
import com.solnetia.camera.ui.glass.seaGlass
import com.solnetia.camera.ui.glass.tintFor
import com.solnetia.camera.ui.glass.LocalSeaGlass
import com.solnetia.camera.ui.glass.SeaGlassStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class LumenThemeTest {
    /**
     * A getter, so each use fetches the current application object.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        // Sets SettingsStore's private static prefs field to null by reflection before init, so
        // each test's init starts with no prefs held over from an earlier test.
        SettingsStore::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
        SettingsStore.init(ctx)
        // Forced off so that neither an earlier test nor today's date brings the Christmas schemes
        // into a test.
        Xmas.setMode(ctx, Xmas.Mode.Off)
    }

    private fun host(content: @androidx.compose.runtime.Composable () -> Unit): ComposeHost {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Named because setContent's first parameter is the optional parent composition.
        activity.setContent(content = content)
        return ComposeHost.current(activity)!!
    }

    @Test
    fun themeGivesMaterialTheSchemeAndGlassTheSettingsChoose() {
        val seed = ThemeConfig(source = ColorSource.Seed, seed = 0xFFE53935.toInt(), style = PaletteStyle.Vibrant)
        SettingsStore.update { it.copy(theme = seed.copy(mode = ThemeMode.Light), font = FontChoice.Inter, glass = true, glassStrength = GlassStrength.Clear) }
        var scheme: ColorScheme? = null
        var glass: SeaGlassStyle? = null
        var font: FontFamily? = null
        val host = host {
            // The lambda stores what the theme provides in the outer variables on each
            // recomposition, so the asserts see the latest values.
            LumenTheme { scheme = MaterialTheme.colorScheme; glass = LocalSeaGlass.current; font = MaterialTheme.typography.bodyLarge.fontFamily }
        }
        assertEquals(Fonts.family(FontChoice.Inter), font)
        // The light scheme is expected because the mode here is Light.
        assertEquals(ThemeEngine.resolve(ctx, seed).light, scheme)
        assertEquals(SeaGlassStyle(on = true, strength = GlassStrength.Clear), glass)

        // Dark, then Black: the scheme fades over 400 ms to the resolved dark one.
        for (mode in listOf(ThemeMode.Dark, ThemeMode.Black)) {
            // contrast 1f together with glassTint is what turns on the tinted and highContrast
            // flags checked after the loop.
            SettingsStore.update { it.copy(theme = seed.copy(mode = mode, contrast = 1f), glassTint = true) }
            // Advancing well past the 400 ms fade means the captured scheme is the final one, not
            // a blend.
            host.advance(1000)
            assertEquals(mode.name, ThemeEngine.resolve(ctx, seed.copy(mode = mode, contrast = 1f)).dark, scheme)
        }
        // The loop ends in Black mode, so the background is pure black.
        assertEquals(Color.Black, scheme!!.background)
        assertEquals(SeaGlassStyle(on = true, strength = GlassStrength.Clear, tinted = true, highContrast = true), glass)

        // The Christmas kit swaps in its own schemes.
        Xmas.setMode(ctx, Xmas.Mode.On)
        // The Christmas scheme is asked for as dark and black because the theme mode is still
        // Black.
        host.advance(1000)
        assertEquals(Xmas.scheme(dark = true, black = true), scheme)
    }

    @Test
    fun seaGlassDrawsTheBarsWhileOnTintedByStrength() {
        val backdrop = GlassBackdrop()
        val host = host {
            LumenTheme {
                // The source box paints red into the backdrop, which the bar below uses as its
                // blurred source.
                Box(Modifier.glassSource(backdrop, Color.Black)) { Box(Modifier.drawBehind { drawRect(Color.Red) }) }
                Box(Modifier.testTag("bar").seaGlass(RoundedCornerShape(24.dp), Color.Black, Color.White, backdrop))
            }
        }
        // Glass is off by default, so the bar draws no operations at all.
        assertEquals(emptyList<String>(), host.draw("bar"))
        // Glass on: the bar draws the blurred source behind its tint, sheen and rim.
        SettingsStore.update { it.copy(glass = true) }
        val ops = host.draw("bar")
        // Expects a layer for the blurred source and, as the last three operations, one path each
        // for tint, sheen and rim.
        assertTrue(ops.toString(), "layer" in ops && ops.takeLast(3) == listOf("path", "path", "path"))
        // The strength's tint is where the alpha search starts; high contrast makes it nearly opaque.
        val style = SeaGlassStyle(on = true, strength = GlassStrength.Subtle)
        // Only the alpha of the tint is compared: black under white over a red blurred backdrop.
        fun alpha(s: SeaGlassStyle) = tintFor(s, Color.Black, Color.White, Color.Red, blurred = true).alpha
        assertEquals(0.84f, alpha(style), 0.01f)
        assertEquals(0.52f, alpha(style.copy(strength = GlassStrength.Clear)), 0.01f)
        // Subtle starts near 0.84 and Clear near 0.52, while high contrast lifts Clear to about
        // 0.95; each is checked within 0.01.
        assertEquals(0.95f, alpha(style.copy(strength = GlassStrength.Clear, highContrast = true)), 0.01f)
    }

    @Test
    fun xmasModeAndSeason() {
        // Off, as set in fresh.
        assertFalse(Xmas.active(ctx))
        Xmas.setMode(ctx, Xmas.Mode.On)
        assertTrue(Xmas.active(ctx))
        Xmas.setMode(ctx, Xmas.Mode.Auto)
        // Auto follows whether today falls in the season.
        assertEquals(Xmas.inSeason(LocalDate.now()), Xmas.active(ctx))
        // The season's first and last days count as in season, and the day before it and the day
        // after it do not.
        assertTrue(Xmas.inSeason(LocalDate.of(2026, 12, 1)) && Xmas.inSeason(LocalDate.of(2027, 1, 6)))
        assertFalse(Xmas.inSeason(LocalDate.of(2026, 11, 30)) || Xmas.inSeason(LocalDate.of(2027, 1, 7)))
    }

    @Test
    fun settingsCardSwitchesTheLauncherIcon() {
        val pm = ctx.packageManager
        // The enabled state of an activity alias in the app's package.
        fun state(alias: String) = pm.getComponentEnabledSetting(ComponentName(ctx, "com.solnetia.camera.$alias"))
        val host = host { LumenTheme { XmasSettingsSection() } }
        // Choosing On enables the festive launcher alias and disables the plain one.
        host.tap("On")
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("LauncherXmas"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("LauncherPlain"))
        host.toggle("Festive app icon")
        // The dump lists the switch by its label, and its state must read unchecked after the
        // toggle.
        assertTrue(host.dump(), host.dump().contains("Switch \"Festive app icon"))
        assertTrue(host.dump().contains(" unchecked [toggle]"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("LauncherXmas"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("LauncherPlain"))
    }
}
