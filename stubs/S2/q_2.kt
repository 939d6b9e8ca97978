// Stand-in for the obfuscated constructor of androidx.glance.layout's PaddingDimension as compiled
// code calls it: the defaults mask (the resource ids left out), then the size in dp.
package S2

import androidx.compose.ui.unit.dp
import androidx.glance.layout.PaddingDimension

fun q_2(@Suppress("UNUSED_PARAMETER") mask: Int, dp: Float): PaddingDimension = PaddingDimension(dp.dp)
