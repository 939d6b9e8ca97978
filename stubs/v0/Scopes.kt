// Stand-in for obfuscated foundation.layout scope facades: ColumnScope's weight (x_2) and
// RowScopeInstance (p0_2).
package v0

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** ColumnScope's facade; a(modifier) is weight(1f). */
object x_2 {
    @JvmStatic fun a(modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.weight(1f) }
}

/** RowScopeInstance; a(modifier, fill) is weight(1f, fill). */
object p0_2 : RowScope by RowScopeInstance {
    @JvmField val a: p0_2 = this
    fun a(modifier: Modifier, fill: Boolean): Modifier = with(RowScopeInstance) { modifier.weight(1f, fill) }
}
