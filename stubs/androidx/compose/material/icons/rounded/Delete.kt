// Stand-in for androidx.compose.material.icons.rounded.Delete.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Delete: ImageVector get() = T.j_2.o()
