// Stand-in for an obfuscated Compose ui facade (ClipKt): clip under its short name.
package R0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object e_2 {
    /** clip(shape) */
    @JvmStatic fun n(modifier: b1.o_2, shape: Shape): Modifier = (modifier as Modifier).clip(shape)
}
