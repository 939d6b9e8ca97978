// Stand-in for the obfuscated name of androidx.glance.appwidget's AppWidgetBackgroundModifier
// (appWidgetBackground(): marks the widget's background element); a is the instance.
package N2

object c_2 : androidx.glance.GlanceModifier.Element {
    @JvmField val a: androidx.glance.GlanceModifier = this
    override fun toString() = "appWidgetBackground"
}
