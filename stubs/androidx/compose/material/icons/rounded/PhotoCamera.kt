// Stand-in for androidx.compose.material.icons.rounded.PhotoCamera (made and cached in a.a_2).
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.PhotoCamera: ImageVector get() = a.a_2.o()
