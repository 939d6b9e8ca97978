// Stand-in for obfuscated Glance composition locals (R8 merged their holders into L2.i): a is the
// widget's size (a T1.g_2, given by provideContent), e is GlanceTheme's colours.
package L2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.glance.LocalColors

object i {
    @JvmField val a: CompositionLocal<Any> = staticCompositionLocalOf<Any> { error("No widget size: call inside provideContent") }
    @JvmField val e: CompositionLocal<*> = LocalColors
}
