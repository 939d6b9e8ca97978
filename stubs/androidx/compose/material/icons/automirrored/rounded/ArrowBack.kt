// Stand-in for androidx.compose.material.icons.automirrored.rounded.ArrowBack.
package androidx.compose.material.icons.automirrored.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Rounded.ArrowBack: ImageVector get() = B4.i.i()
