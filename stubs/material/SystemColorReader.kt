// Stand-in for the UI toolkit's reader of platform colour resources: the colour the Context
// resolves for the id.
package material

import android.content.Context
import androidx.compose.ui.graphics.Color
import graphics.Colors

object SystemColorReader {
    fun read(ctx: Context, resId: Int): Color = Colors.fromArgb(ctx.getColor(resId))
}
