// Stand-in for the obfuscated name of androidx.compose.ui.text.font.FontWeight.Companion: the
// weights compiled-form and theme code use, by their short names.
package M1

import androidx.compose.ui.text.font.FontWeight

object z_2 {
    /** Light */
    @JvmField val g0: FontWeight = FontWeight.Light
    /** SemiBold */
    @JvmField val j0: FontWeight = FontWeight.SemiBold
    /** Bold */
    @JvmField val k0: FontWeight = FontWeight.Bold
}
