// Stand-in for androidx.compose.material.icons.rounded.Settings (made and cached in H.i).
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Settings: ImageVector get() = H.i.v()
