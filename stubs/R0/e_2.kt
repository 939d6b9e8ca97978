// Stand-in for an obfuscated Compose ui facade (ClipKt): clip under its short name.
package R0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object e_2 {
    /** clip(shape) */
    @JvmStatic fun n(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
