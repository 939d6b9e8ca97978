// Stand-in for androidx.compose.material.icons.rounded.FavoriteBorder.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var cached: ImageVector? = null

val Icons.Rounded.FavoriteBorder: ImageVector get() = cached ?: materialIcon("Rounded.FavoriteBorder").also { cached = it }
