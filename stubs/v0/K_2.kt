// Stand-in for an obfuscated foundation.layout facade (FlowLayoutKt): FlowRow as compiled-form code
// calls it. The [default] mask says which parameters take their defaults (bit 0 the modifier);
// the item alignment, row limits and overflow are always the defaults here.
package v0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object K_2 {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
          maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: Function3<*, *, *, *>,
          composer: Composer?, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        val c: Function3<Any?, Any?, Any?, Any?> = M0.erased(content)
        FlowRow(if (default and 1 != 0 || modifier == null) Modifier else modifier, horizontalArrangement, verticalArrangement) {
            c(this, composer, 0)
        }
    }
}
