// Stand-in for obfuscated Glance facades R8 merged into a.a_2: f is background(colorProvider), h is
// clickable(action).
package a

import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.unit.ColorProvider

object a_2 {
    /** GlanceModifier.background(colorProvider) */
    @JvmStatic fun f(modifier: GlanceModifier, color: ColorProvider): GlanceModifier = modifier.background(color)

    /** GlanceModifier.clickable(action) */
    @JvmStatic fun h(modifier: GlanceModifier, action: Action): GlanceModifier = modifier.clickable(action)
}
