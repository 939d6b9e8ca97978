// Stand-in for obfuscated androidx.glance facades (R8 merged them into Q0.D_2): g is Text, f is Spacer.
package Q0

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

object D_2 {
    /** Text(text, modifier, style, maxLines) */
    @Composable
    fun g(text: String, modifier: GlanceModifier = GlanceModifier, style: TextStyle? = null, maxLines: Int = Int.MAX_VALUE) =
        Text(text, modifier, style, maxLines)

    /** Spacer(modifier) */
    @Composable
    fun f(modifier: GlanceModifier) = Spacer(modifier)
}
