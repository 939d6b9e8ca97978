// Stand-in for an obfuscated foundation.layout facade (RowKt): the Row measure policy compiled-form
// code sets on a node it emits.
package v0

import androidx.compose.runtime.Composer

object m0_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
          verticalAlignment: androidx.compose.ui.Alignment.Vertical, composer: Composer?, changed: Int): androidx.compose.ui.layout.MeasurePolicy =
        androidx.compose.ui.layout.LayoutPolicy("Row")
}
