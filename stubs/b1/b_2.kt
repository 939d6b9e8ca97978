// Stand-in for the obfuscated name of androidx.compose.ui.Alignment.Companion: the alignments
// compiled-form code passes, by their short names.
package b1

import androidx.compose.ui.Alignment

object b_2 {
    /** TopStart */
    @JvmField val k: Alignment = Alignment.TopStart
    /** CenterStart */
    @JvmField val Z: Alignment = Alignment.CenterStart
    /** Center */
    @JvmField val g0: Alignment = Alignment.Center
    /** CenterEnd */
    @JvmField val h0: Alignment = Alignment.CenterEnd
    /** Top */
    @JvmField val l0: Alignment.Vertical = Alignment.Top
    /** CenterVertically */
    @JvmField val m0: Alignment.Vertical = Alignment.CenterVertically
    /** Start */
    @JvmField val o0: Alignment.Horizontal = Alignment.Start
    /** CenterHorizontally */
    @JvmField val p0: Alignment.Horizontal = Alignment.CenterHorizontally
}
