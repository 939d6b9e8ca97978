// Stand-in for androidx.compose.material.icons.rounded.Palette.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var paletteIcon: ImageVector? = null

val Icons.Rounded.Palette: ImageVector get() = paletteIcon ?: materialIcon("Rounded.Palette").also { paletteIcon = it }
