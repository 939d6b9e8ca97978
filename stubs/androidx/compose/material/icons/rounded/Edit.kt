// Stand-in for androidx.compose.material.icons.rounded.Edit.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Edit: ImageVector get() = v4.a_2.l()
