// Stand-in for the obfuscated facade of androidx.compose.material3.SegmentedButtonDefaults.itemShape
// as compiled code calls it: (index, composer, count).
package M0

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

object J1_2 {
    @JvmStatic fun c(index: Int, composer: Composer?, count: Int): Shape = SegmentedButtonDefaults.itemShape(index, count)
}
