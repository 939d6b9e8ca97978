// Stand-in for androidx.compose.material.icons.rounded.ArrowUpward.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.ArrowUpward: ImageVector get() = a.a_2.s()
