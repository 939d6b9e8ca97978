// Stand-in for an obfuscated holder of Material icons (R8 merged their classes into y.c_2):
// the getters give each icon, made once; the fields are the caches compiled code fills itself
// with the vector it builds when they are null.
package y

import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    private var _RoundedPlayArrow: ImageVector? = null
    /** Rounded.PlayArrow */
    @JvmStatic fun q(): ImageVector = _RoundedPlayArrow ?: materialIcon("Rounded.PlayArrow").also { _RoundedPlayArrow = it }
    private var _RoundedRefresh: ImageVector? = null
    /** Rounded.Refresh */
    @JvmStatic fun r(): ImageVector = _RoundedRefresh ?: materialIcon("Rounded.Refresh").also { _RoundedRefresh = it }
    /** Rounded.ExpandLess */
    @JvmField var d: n1.e_2? = null
}
