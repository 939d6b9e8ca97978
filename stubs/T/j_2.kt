// Stand-in for an obfuscated holder of Material icons (R8 merged their classes into T.j_2):
// the getters give each icon, made once; the fields are the caches compiled code fills itself
// with the vector it builds when they are null.
package T

import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

object j_2 {
    private var _RoundedDelete: ImageVector? = null
    /** Rounded.Delete */
    @JvmStatic fun o(): ImageVector = _RoundedDelete ?: materialIcon("Rounded.Delete").also { _RoundedDelete = it }
    private var _RoundedArrowDownward: ImageVector? = null
    /** Rounded.ArrowDownward */
    @JvmStatic fun s(): ImageVector = _RoundedArrowDownward ?: materialIcon("Rounded.ArrowDownward").also { _RoundedArrowDownward = it }
    /** Rounded.Share */
    @JvmField var q: n1.e_2? = null
}
