// Stand-in for androidx.compose.material.icons.rounded.Gradient.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var cached: ImageVector? = null

val Icons.Rounded.Gradient: ImageVector get() = cached ?: materialIcon("Rounded.Gradient").also { cached = it }
