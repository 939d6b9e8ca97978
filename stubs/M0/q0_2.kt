// Stand-in for the obfuscated facade of androidx.compose.material3.Icon as compiled code calls it:
// (imageVector, contentDescription, modifier, tint (packed), composer, changed, defaults mask).
package M0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object q0_2 {
    @JvmStatic fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer?,
                     changed: Int, mask: Int) =
        Icon(imageVector, contentDescription, modifier.orDefault(mask, 2),
            if (mask.default(3)) LocalContentColor.current else packedColor(tint))
}
