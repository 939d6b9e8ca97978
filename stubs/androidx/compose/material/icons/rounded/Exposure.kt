// Stand-in for androidx.compose.material.icons.rounded.Exposure.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

private var exposureIcon: ImageVector? = null

val Icons.Rounded.Exposure: ImageVector get() = exposureIcon ?: materialIcon("Rounded.Exposure").also { exposureIcon = it }
