// Stand-in for the obfuscated constructor of androidx.glance.unit.Dimension.Dp as compiled code
// calls it, with the size in dp as a float.
package Y2

import androidx.compose.ui.unit.dp
import androidx.glance.unit.Dimension

fun c_2(dp: Float): Dimension = Dimension.Dp(dp.dp)
