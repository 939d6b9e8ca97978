// Stand-in for androidx.compose.material.icons.rounded.Pause.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var cached: ImageVector? = null

val Icons.Rounded.Pause: ImageVector get() = cached ?: materialIcon("Rounded.Pause").also { cached = it }
