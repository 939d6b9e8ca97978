// Stand-in for androidx.compose.material.icons.rounded.Favorite.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Favorite: ImageVector get() = a.a_2.p()
