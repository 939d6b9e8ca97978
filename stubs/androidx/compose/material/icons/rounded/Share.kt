// Stand-in for androidx.compose.material.icons.rounded.Share: cached in T.j_2.q, the field compiled
// code fills with the same icon.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Share: ImageVector get() = T.j_2.q ?: n1.d_2("Rounded.Share", false).b().also { T.j_2.q = it }
