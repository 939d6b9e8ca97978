// Stand-in for androidx.compose.material.icons.rounded.Save.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

private var saveIcon: ImageVector? = null

/**
 * Only the name is passed here, with no path block, while the real Save icon also draws its vector
 * path.
 */
val Icons.Rounded.Save: ImageVector get() = saveIcon ?: materialIcon("Rounded.Save").also { saveIcon = it }
