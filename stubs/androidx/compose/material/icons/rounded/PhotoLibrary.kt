// Stand-in for androidx.compose.material.icons.rounded.PhotoLibrary.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var cached: ImageVector? = null

val Icons.Rounded.PhotoLibrary: ImageVector get() = cached ?: materialIcon("Rounded.PhotoLibrary").also { cached = it }
