// Stand-in for androidx.compose.material.icons.rounded.CameraAlt.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var cameraAltIcon: ImageVector? = null

val Icons.Rounded.CameraAlt: ImageVector get() = cameraAltIcon ?: materialIcon("Rounded.CameraAlt").also { cameraAltIcon = it }
