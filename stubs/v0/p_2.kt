// Stand-in for an obfuscated foundation.layout facade (BoxKt): the Box measure policy compiled-form
// code sets on a node it emits, and Box(modifier) with no content.
package v0

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutPolicy
import androidx.compose.ui.layout.MeasurePolicy

object p_2 {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic
    fun e(@Suppress("UNUSED_PARAMETER") alignment: Alignment, @Suppress("UNUSED_PARAMETER") propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutPolicy("Box")

    /** Box(modifier) */
    @JvmStatic
    fun a(modifier: Modifier, @Suppress("UNUSED_PARAMETER") composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) = Box(modifier)
}
