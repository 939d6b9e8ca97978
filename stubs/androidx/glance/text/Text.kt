// Stand-in for androidx.glance.text: Text records a Text node with its string; TextStyle and
// FontWeight are kept with it.
package androidx.glance.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.emitGlance
import androidx.glance.unit.ColorProvider

@JvmInline
value class FontWeight(val value: Int) {
    companion object {
        val Medium = FontWeight(500)
        val Bold = FontWeight(700)
    }
}

class TextStyle(
    val color: ColorProvider? = null,
    val fontSize: TextUnit? = null,
    val fontWeight: FontWeight? = null,
)

@Composable
fun Text(text: String, modifier: GlanceModifier = GlanceModifier, style: TextStyle? = null, maxLines: Int = Int.MAX_VALUE) =
    emitGlance("Text", modifier, setup = {
        this.text = text
        if (style != null) extras["style"] = style
    })
