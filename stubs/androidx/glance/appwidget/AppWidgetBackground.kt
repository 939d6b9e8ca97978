// Stand-in for androidx.glance.appwidget's appWidgetBackground(): marks the widget's background
// element.
package androidx.glance.appwidget

import androidx.glance.GlanceModifier

internal object AppWidgetBackgroundModifier : GlanceModifier.Element {
    override fun toString() = "appWidgetBackground"
}

fun GlanceModifier.appWidgetBackground(): GlanceModifier = this.then(AppWidgetBackgroundModifier)
