// Stand-in for androidx.compose.material.icons.rounded.ScreenRotation.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

private var cached: ImageVector? = null

/**
 * No path block is passed, unlike the library.
 */
val Icons.Rounded.ScreenRotation: ImageVector get() = cached ?: materialIcon("Rounded.ScreenRotation").also { cached = it }
