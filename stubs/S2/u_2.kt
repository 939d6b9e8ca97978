// Stand-in for the obfuscated name of androidx.glance.layout.RowScope (the scope Row's content
// runs in implements it): a is GlanceModifier.defaultWeight().
package S2

import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

interface u_2 : RowScope {
    /** GlanceModifier.defaultWeight() */
    fun a(): GlanceModifier = GlanceModifier.defaultWeight()
}
