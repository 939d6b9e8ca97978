/*
 * The Christmas kit's switches and rules. The mode (Auto / On / Off), the festive icon and the
 * snow-and-lights switch are kept in the app's own preferences; Auto turns the kit on from
 * 1 December to 6 January. Every read goes through one state counter that each setter bumps, so
 * composables that read Xmas recompose after a change. requestSync enables the launcher alias
 * with the festive icon while the kit is active and the icon switch is on, and the plain one
 * otherwise; MainActivity stays the activity both aliases open.
 */
package com.solnetia.camera.ui.theme

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.time.LocalDate
import java.time.Month

object Xmas {
    /** How the festive theme is switched on. */
    enum class Mode(val label: String) { Auto("Auto"), On("On"), Off("Off") }

    /** The festive seed: the red of the festive brand. */
    private const val SEED = 0xFFD32F2F.toInt()

    /** Launcher aliases of MainActivity, with the plain and the festive icon. */
    private const val ALIAS_PLAIN = "com.solnetia.camera.LauncherPlain"
    private const val ALIAS_XMAS = "com.solnetia.camera.LauncherXmas"

    /** Bumped by every setter; reads go through it so composition follows the switches. */
    private val version = mutableIntStateOf(0)

    private fun prefs(ctx: Context) =
        ctx.getSharedPreferences("xmas", Context.MODE_PRIVATE).also { version.intValue }

    fun mode(ctx: Context): Mode =
        prefs(ctx).getString("mode", null)?.let { n -> Mode.entries.firstOrNull { it.name == n } } ?: Mode.Auto

    fun iconOn(ctx: Context): Boolean = prefs(ctx).getBoolean("icon", true)

    fun animOn(ctx: Context): Boolean = prefs(ctx).getBoolean("anim", true)

    fun setMode(ctx: Context, mode: Mode) = put(ctx) { putString("mode", mode.name) }

    fun setIcon(ctx: Context, on: Boolean) = put(ctx) { putBoolean("icon", on) }

    fun setAnim(ctx: Context, on: Boolean) = put(ctx) { putBoolean("anim", on) }

    private fun put(ctx: Context, edit: android.content.SharedPreferences.Editor.() -> Unit) {
        prefs(ctx).edit().apply(edit).apply()
        version.intValue++
    }

    /** Auto's season: 1 December to 6 January. */
    fun inSeason(day: LocalDate): Boolean =
        day.month == Month.DECEMBER || (day.month == Month.JANUARY && day.dayOfMonth <= 6)

    /** Whether the festive theme is on now. */
    fun active(ctx: Context): Boolean = when (mode(ctx)) {
        Mode.On -> true
        Mode.Off -> false
        Mode.Auto -> inSeason(LocalDate.now())
    }

    /** [active] for the composition's context, kept until a switch changes. */
    @Composable
    fun rememberActive(): Boolean {
        val ctx = LocalContext.current
        return remember(ctx, version.intValue) { active(ctx) }
    }

    /** False when the system's animator duration scale is 0 (animations off). */
    fun systemAnimationsOn(ctx: Context): Boolean =
        Settings.Global.getFloat(ctx.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

    /** The festive colour scheme; [black] blackens the dark one as Black mode does. */
    fun scheme(dark: Boolean, black: Boolean = false): ColorScheme {
        val s = ThemeEngine.scheme(SEED, dark, PaletteStyle.TonalSpot, 0.0)
        return if (black) with(ThemeEngine) { s.toBlack() } else s
    }

    /** Enables the launcher alias whose icon fits the current state and disables the other. */
    fun requestSync(ctx: Context) {
        val festive = active(ctx) && iconOn(ctx)
        // The new entry is enabled before the old one goes, so the launcher never has none.
        setAlias(ctx, if (festive) ALIAS_XMAS else ALIAS_PLAIN, true)
        setAlias(ctx, if (festive) ALIAS_PLAIN else ALIAS_XMAS, false)
    }

    private fun setAlias(ctx: Context, name: String, on: Boolean) {
        val pm = ctx.packageManager
        val cn = ComponentName(ctx, name)
        val now = when (pm.getComponentEnabledSetting(cn)) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> name == ALIAS_PLAIN
            else -> false
        }
        if (now != on) {
            pm.setComponentEnabledSetting(
                cn,
                if (on) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP,
            )
        }
    }
}
