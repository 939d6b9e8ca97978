// Stand-in for an obfuscated facade: C is kotlin.lazy under the name compiled code calls; B and W
// are androidx.glance.layout's fillMaxSize and size as compiled code calls them.
package S1

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size

object e_2 {
    /** lazy(initializer). */
    @JvmStatic fun <T> C(initializer: () -> T): g4.e_2<T> = object : g4.e_2<T>, Lazy<T> by lazy(initializer) {}

    /** GlanceModifier.fillMaxSize() */
    @JvmStatic fun B(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxSize()

    /** GlanceModifier.size(dp) */
    @JvmStatic fun W(dp: Float): GlanceModifier = GlanceModifier.size(dp.dp)
}
