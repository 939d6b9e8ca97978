// Stand-in for an obfuscated holder of Material icons (R8 merged their classes into v4.a_2):
// the getters give each icon, made once; the fields are the caches compiled code fills itself
// with the vector it builds when they are null.
package v4

import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    private var _RoundedEdit: ImageVector? = null
    /** Rounded.Edit */
    @JvmStatic fun l(): ImageVector = _RoundedEdit ?: materialIcon("Rounded.Edit").also { _RoundedEdit = it }
    private var _RoundedClose: ImageVector? = null
    /** Rounded.Close */
    @JvmStatic fun s(): ImageVector = _RoundedClose ?: materialIcon("Rounded.Close").also { _RoundedClose = it }
    /** Rounded.Cameraswitch */
    @JvmField var c: n1.e_2? = null
    /** Rounded.FileOpen */
    @JvmField var f: n1.e_2? = null
}
