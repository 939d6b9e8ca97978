/*
 * Rebuilds home-screen widgets on request without blocking the caller. A private scope launches
 * the updates and returns at once. refresh covers three widgets, and refreshAll adds two more in a
 * second launch.
 */
package com.solnetia.camera.widget

import L2.i

import androidx.glance.action.ActionParameters


import R2.a_2


import T1.g_2


import android.content.Context

import androidx.compose.runtime.Composable

import com.solnetia.camera.R
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.theme.ThemeEngine
import com.solnetia.camera.ui.theme.ThemeMode

import g4.x_2

import android.content.Intent
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.updateAll
import com.solnetia.camera.MainActivity
import com.solnetia.camera.data.Mode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.Action
import androidx.glance.unit.ColorProvider
import androidx.glance.text.FontWeight
import androidx.glance.ImageProvider
import androidx.glance.ColorFilter
import androidx.glance.layout.width
import androidx.compose.ui.unit.dp
import androidx.glance.layout.fillMaxHeight
import androidx.glance.text.Text
import androidx.glance.layout.Spacer
import androidx.glance.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.glance.layout.padding
import androidx.glance.layout.fillMaxSize
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.Image
import androidx.glance.layout.size

/**
 * Single rebuild trigger. State changes that widgets project should call
 * [refresh]; it's a fire-and-forget update of the latest-shot, stats and
 * filter widgets. Uses one shared [Dispatchers.Default] scope so callers
 * don't each spin one up.
 */
object Widgets {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun refresh(ctx: Context) {
        val app = ctx.applicationContext
        // Each update has its own runCatching, so one widget failing doesn't skip the rest.
        scope.launch {
            runCatching { LatestShotWidget().updateAll(app) }
            runCatching { StatsWidget().updateAll(app) }
            runCatching { FilterWidget().updateAll(app) }
        }
    }

    /** Like [refresh], but also updates the quick-modes and shutter widgets. */
    fun refreshAll(ctx: Context) {
        // The two launches run on their own, so the order between the two groups is not fixed.
        refresh(ctx)
        val app = ctx.applicationContext
        scope.launch {
            runCatching { QuickModesWidget().updateAll(app) }
            runCatching { ShutterWidget().updateAll(app) }
        }
    }
}

/*
 * Builds the pieces of a home-screen widget. Click actions open the camera with a mode,
 * destination or filter, each carried as a keyed string parameter. colors resolves a light and
 * dark palette pair from the stored theme. card, Stat and QuickModes draw the layout, and the
 * composables take their palette from the current local value. That value is cast to the type
 * colors returns, so they need to run under a provider that holds a value of that type.
 */
/**
 * Keys for the string parameters attached to the click actions built below.
 */
private val ModeKey = ActionParameters.Key<String>("mode")
private val DestKey = ActionParameters.Key<String>("dest")
private val FilterKey = ActionParameters.Key<String>("filter")

internal fun openMode(mode: String): Action = actionStartActivity(MainActivity::class.java, actionParametersOf(ModeKey to mode))
internal fun openDest(dest: String): Action = actionStartActivity(MainActivity::class.java, actionParametersOf(DestKey to dest))
/**
 * A filter action carries two parameters, the filter name plus mode "Photo".
 */
internal fun openFilter(name: String): Action =
    actionStartActivity(MainActivity::class.java, actionParametersOf(FilterKey to name, ModeKey to "Photo"))

/** An intent for MainActivity, with its mode extra when [mode] is given. */
internal fun cameraIntent(ctx: Context, mode: Mode?): Intent =
    Intent(ctx, MainActivity::class.java).apply { if (mode != null) putExtra(MainActivity.EXTRA_MODE, mode.name) }

// Light/dark color providers for the widget, following the user's theme mode.
internal fun colors(context: Context): a_2 {
    // The store is initialised with the context before its value is read.
    SettingsStore.init(context)
    val theme = SettingsStore.value.theme
    val resolved = ThemeEngine.resolve(context, theme)
    // System hands over both palettes so the pair can follow the device setting. Light and Dark
    // fill both slots with one palette, and Black shares the dark palette here.
    return when (theme.mode) {
        ThemeMode.System -> x_2.b(resolved.light, resolved.dark)
        ThemeMode.Light -> x_2.b(resolved.light, resolved.light)
        ThemeMode.Dark, ThemeMode.Black -> x_2.b(resolved.dark, resolved.dark)
    }
}

@JvmName("colorsOf") internal fun Context.colors(): a_2 = colors(this)

// Full-width rounded container with the given background.
internal fun card(modifier: GlanceModifier, color: ColorProvider): GlanceModifier =
    modifier.fillMaxSize().appWidgetBackground().cornerRadius(28.dp).background(color)

@JvmName("cardOf") internal fun GlanceModifier.card(color: ColorProvider): GlanceModifier = card(this, color)

@Composable
fun Stat(value: String, label: String, modifier: GlanceModifier) {
    // This cast fails if the local value holds a different type.
    val c = i.e.current as a_2
    Q1.b_2.a(modifier) {
        Text(value, style = TextStyle(color = c.t, fontSize = 26.sp, fontWeight = FontWeight.Bold))
        Text(label, style = TextStyle(color = c.v, fontSize = 12.sp))
    }
}

@Composable
fun QuickModes() {
    val c = i.e.current as a_2
    // Narrow widgets show icons without labels.
    val compact = g_2.a((i.a.current as g_2).a) < 90f
    x_2.f(card(GlanceModifier, c.s).padding(horizontal = 10.dp, vertical = 8.dp), 1, 1) {
        val actions = listOf(
            R.drawable.ic_w_photo to ("Photo" to "Photo"),
            R.drawable.ic_w_video to ("Video" to "Video"),
            R.drawable.ic_w_selfie to ("Selfie" to "Selfie"),
            R.drawable.ic_w_night to ("Night" to "Night"),
        )
        actions.forEachIndexed { idx, (res, labels) ->
            val (label, mode) = labels
            // Spacers go only between buttons, so there are three for four entries.
            if (idx > 0) {
                Spacer(GlanceModifier.width(8.dp))
            }
            Q1.b_2.a(
                a.a_2.h(
                    GlanceModifier.defaultWeight().fillMaxHeight().cornerRadius(20.dp).background(if (idx == 0) c.c else c.g),
                    openMode(mode),
                ),
                1,
                1,
            ) {
                Image(
                    ImageProvider(res),
                    label,
                    GlanceModifier.size(if (compact) 22.dp else 26.dp),
                    colorFilter = ColorFilter.tint(if (idx == 0) c.d else c.h),
                )
                if (!compact) {
                    Text(label, style = TextStyle(color = if (idx == 0) c.d else c.h, fontSize = 12.sp, fontWeight = FontWeight.Medium))
                }
            }
        }
    }
}
