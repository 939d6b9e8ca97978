// Stand-in for an obfuscated holder of Material icons (R8 merged their classes into B4.i):
// the getters give each icon, made once; the fields are the caches compiled code fills itself
// with the vector it builds when they are null.
package B4

import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

object i {
    private var _RoundedAdd: ImageVector? = null
    /** Rounded.Add */
    @JvmStatic fun h(): ImageVector = _RoundedAdd ?: materialIcon("Rounded.Add").also { _RoundedAdd = it }
    private var _AutoMirroredRoundedArrowBack: ImageVector? = null
    /** AutoMirrored.Rounded.ArrowBack */
    @JvmStatic fun i(): ImageVector = _AutoMirroredRoundedArrowBack ?: materialIcon("AutoMirrored.Rounded.ArrowBack", autoMirror = true).also { _AutoMirroredRoundedArrowBack = it }
    private var _RoundedCheck: ImageVector? = null
    /** Rounded.Check */
    @JvmStatic fun k(): ImageVector = _RoundedCheck ?: materialIcon("Rounded.Check").also { _RoundedCheck = it }
    private var _RoundedInfo: ImageVector? = null
    /** Rounded.Info */
    @JvmStatic fun r(): ImageVector = _RoundedInfo ?: materialIcon("Rounded.Info").also { _RoundedInfo = it }
}
