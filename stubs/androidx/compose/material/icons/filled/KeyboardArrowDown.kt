// Stand-in for androidx.compose.material.icons.filled.KeyboardArrowDown.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var cached: ImageVector? = null

val Icons.Filled.KeyboardArrowDown: ImageVector get() = cached ?: materialIcon("Filled.KeyboardArrowDown").also { cached = it }
