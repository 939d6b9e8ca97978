// Stand-in for androidx.compose.material.icons.rounded.TouchApp.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

private var touchAppIcon: ImageVector? = null

/**
 * No path block is passed, unlike the library.
 */
val Icons.Rounded.TouchApp: ImageVector get() = touchAppIcon ?: materialIcon("Rounded.TouchApp").also { touchAppIcon = it }
