// Stand-in for androidx.compose.material.icons.filled.Check.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var cached: ImageVector? = null

val Icons.Filled.Check: ImageVector get() = cached ?: materialIcon("Filled.Check").also { cached = it }
