// Stand-in for an obfuscated foundation.layout facade (ColumnKt): the Column measure policy
// compiled-form code sets on a node it emits.
package v0

import androidx.compose.runtime.Composer

object u_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
          horizontalAlignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer?, changed: Int): androidx.compose.ui.layout.MeasurePolicy =
        androidx.compose.ui.layout.LayoutPolicy("Column")
}
