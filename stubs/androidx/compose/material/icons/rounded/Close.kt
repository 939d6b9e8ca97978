// Stand-in for androidx.compose.material.icons.rounded.Close.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Close: ImageVector get() = v4.a_2.s()
