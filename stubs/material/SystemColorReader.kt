// Stand-in for the UI toolkit's reader of platform colour resources: the colour the Context
// resolves for the id, packed as graphics.Colors packs it.
package material

import android.content.Context
import graphics.Colors

object SystemColorReader {
    fun read(ctx: Context, resId: Int): Long = Colors.fromArgb(ctx.getColor(resId))
}
