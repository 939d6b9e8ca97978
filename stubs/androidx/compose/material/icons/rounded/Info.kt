// Stand-in for androidx.compose.material.icons.rounded.Info.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Info: ImageVector get() = B4.i.r()
