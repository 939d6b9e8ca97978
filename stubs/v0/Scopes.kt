// Stand-in for the obfuscated names of foundation.layout's scopes: RowScope (o0_2), ColumnScope
// (x_2, which Column content is run in) and RowScopeInstance (p0_2).
package v0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

typealias o0_2 = RowScope

/** ColumnScope; a(modifier) is weight(1f). */
interface x_2 : ColumnScope {
    companion object {
        @JvmStatic fun a(modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.weight(1f) }
    }
}

/** RowScopeInstance; a(modifier, fill) is weight(1f, fill). */
object p0_2 : RowScope by RowScopeInstance {
    @JvmField val a: p0_2 = this
    fun a(modifier: Modifier, fill: Boolean): Modifier = with(RowScopeInstance) { modifier.weight(1f, fill) }
}
