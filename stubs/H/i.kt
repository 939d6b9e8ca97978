// Stand-in for an obfuscated holder of Material icons (R8 merged their classes into H.i):
// the getters give each icon, made once; the fields are the caches compiled code fills itself
// with the vector it builds when they are null.
package H

import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

object i {
    private var _FilledClose: ImageVector? = null
    /** Filled.Close */
    @JvmStatic fun n(): ImageVector = _FilledClose ?: materialIcon("Filled.Close").also { _FilledClose = it }
    private var _RoundedSettings: ImageVector? = null
    /** Rounded.Settings */
    @JvmStatic fun v(): ImageVector = _RoundedSettings ?: materialIcon("Rounded.Settings").also { _RoundedSettings = it }
}
