// Stand-in for the obfuscated name of androidx.compose.foundation.layout.Arrangement: the
// arrangements compiled-form code passes, by their short names.
package v0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object k_2 {
    /** Start */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    /** Top */
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /** SpaceBetween */
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** spacedBy(dp) */
    @JvmStatic fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
    @JvmStatic fun h(space: Int): Arrangement.HorizontalOrVertical = h(space.toFloat())
}
