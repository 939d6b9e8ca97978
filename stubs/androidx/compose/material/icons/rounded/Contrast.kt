// Stand-in for androidx.compose.material.icons.rounded.Contrast.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var cached: ImageVector? = null

val Icons.Rounded.Contrast: ImageVector get() = cached ?: materialIcon("Rounded.Contrast").also { cached = it }
