/*
 * Rebuilds home-screen widgets on request without blocking the caller. A private scope launches
 * the updates and returns at once. refresh covers three widgets, and refreshAll adds two more in a
 * second launch.
 */
package com.solnetia.camera.widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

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
