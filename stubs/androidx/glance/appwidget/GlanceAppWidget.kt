// Stand-in for androidx.glance.appwidget: GlanceAppWidget and its receiver, provideContent,
// updateAll, SizeMode and cornerRadius. A launcher's update of an app widget id reaches the
// receiver's onUpdate, which runs the widget's provideGlance for that id; provideContent composes
// the content with the Compose stand-in's runtime into a ComposeHost kept for the id
// (GlanceHost.of(id): dump() prints the widget, tap() runs a node's action; GlanceHost.update sends
// a receiver the launcher's update). updateAll renders again every id the launcher has bound to a
// receiver of the widget.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeHost
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

data class AppWidgetId(val appWidgetId: Int) : GlanceId

sealed interface SizeMode {
    object Single : SizeMode
    object Exact : SizeMode
}

abstract class GlanceAppWidget {
    open val sizeMode: SizeMode = SizeMode.Single

    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    /** Renders the widget for [id] again. */
    suspend fun update(context: Context, id: GlanceId) {
        withContext(Session(context, id)) { provideGlance(context, id) }
    }
}

/** The provideGlance call running: the app's context and the id it renders. */
private class Session(val context: Context, val id: GlanceId) : AbstractCoroutineContextElement(Session) {
    companion object Key : CoroutineContext.Key<Session>
}

/** Composes [content] as the widget's content for the id being rendered. */
suspend fun GlanceAppWidget.provideContent(content: @Composable () -> Unit) {
    val session = coroutineContext[Session] ?: error("provideContent outside provideGlance")
    val appWidgetId = (session.id as AppWidgetId).appWidgetId
    val context = session.context
    withContext(Dispatchers.Main.immediate) {
        val size = GlanceHost.size(context, appWidgetId)
        GlanceHost.hosts.remove(appWidgetId)?.dispose()
        val host = ComposeHost(context, null, content, mapOf(LocalContext to context, L2.i.a to size))
        GlanceHost.hosts[appWidgetId] = host
        host.composition.compose()
    }
}

/** Renders this widget again on every app widget id bound to a receiver of it. */
suspend fun GlanceAppWidget.updateAll(context: Context) {
    val manager = AppWidgetManager.getInstance(context)
    val receivers = context.packageManager.queryBroadcastReceivers(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), 0)
    for (r in receivers) {
        val receiver = runCatching { Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance() }.getOrNull()
        if (receiver !is GlanceAppWidgetReceiver || receiver.glanceAppWidget.javaClass != javaClass) continue
        for (id in manager.getAppWidgetIds(ComponentName(context, r.activityInfo.name))) update(context, AppWidgetId(id))
    }
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    /** Renders each id before returning (the host keeps no process alive for a pending update). */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        runBlocking { for (id in appWidgetIds) glanceAppWidget.update(context, AppWidgetId(id)) }
    }
}

data class CornerRadiusModifier(val radius: Dp) : GlanceModifier.Element {
    override fun toString() = "cornerRadius($radius)"
}

fun GlanceModifier.cornerRadius(radius: Dp): GlanceModifier = this.then(CornerRadiusModifier(radius))

/** The rendered widgets, by app widget id, for the start and the tests: dump() and tap() on them. */
object GlanceHost {
    internal val hosts = HashMap<Int, ComposeHost>()

    /** The tree last rendered for [appWidgetId], or null. */
    @JvmStatic fun of(appWidgetId: Int): ComposeHost? = hosts[appWidgetId]

    /**
     * Sends [receiver] the update a launcher sends for [appWidgetId] (an id bound to it) and gives
     * the tree it rendered.
     */
    @JvmStatic fun update(context: Context, receiver: Class<out AppWidgetProvider>, appWidgetId: Int): ComposeHost {
        receiver.getDeclaredConstructor().newInstance().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setClass(context, receiver).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId)))
        return of(appWidgetId) ?: error("${receiver.simpleName} rendered nothing for app widget $appWidgetId")
    }

    /** The size the launcher gives the widget (its options' minimum, else the provider's), a packed DpSize. */
    internal fun size(context: Context, appWidgetId: Int): T1.g_2 {
        val manager = AppWidgetManager.getInstance(context)
        val options = manager.getAppWidgetOptions(appWidgetId)
        var w = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)?.toFloat() ?: 0f
        var h = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)?.toFloat() ?: 0f
        if (w == 0f || h == 0f) manager.getAppWidgetInfo(appWidgetId)?.let { info ->
            val density = context.resources.displayMetrics.density
            w = info.minWidth / density
            h = info.minHeight / density
        }
        return T1.g_2.of(w, h)
    }
}
