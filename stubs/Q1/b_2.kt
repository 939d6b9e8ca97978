// Stand-in for obfuscated facades R8 merged into Q1.b_2: E is Int.sp as the packed value
// compiled-form code passes; a is androidx.glance.layout's Column as compiled code calls it (the
// alignments by value).
package Q1

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope

object b_2 {
    /** Int.sp */
    @JvmStatic fun E(value: Int): Long = value.sp.packedValue

    /** Column(modifier, content) */
    @Composable
    fun a(modifier: GlanceModifier, content: ColumnScope.() -> Unit) = Column(modifier, content = content)

    /** Column(modifier, verticalAlignment, horizontalAlignment, content) */
    @Composable
    fun a(modifier: GlanceModifier, vertical: Int, horizontal: Int, content: ColumnScope.() -> Unit) =
        Column(modifier, Alignment.Vertical(vertical), Alignment.Horizontal(horizontal), content)
}
