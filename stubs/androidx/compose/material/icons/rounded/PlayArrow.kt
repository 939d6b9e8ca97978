// Stand-in for androidx.compose.material.icons.rounded.PlayArrow.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.PlayArrow: ImageVector get() = y.c_2.q()
