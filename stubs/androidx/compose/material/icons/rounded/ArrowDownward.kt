// Stand-in for androidx.compose.material.icons.rounded.ArrowDownward.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.ArrowDownward: ImageVector get() = T.j_2.s()
