// Stand-in for the obfuscated facades of androidx.compose.foundation.layout as compiled-form code
// calls them: a_2 Padding, b_2 BoxScopeInstance, c_2 Size. Dp values arrive as their Float; the
// Int overloads serve the calls that pass whole numbers. The forms ending in a mask take the
// defaults its bits pick.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a_2 {
    /** padding(all) */
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    @JvmStatic fun k(modifier: Modifier, all: Int): Modifier = k(modifier, all.toFloat())
    /** padding(horizontal, vertical) */
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))
    /** padding(horizontal, vertical) with the defaults the bits of [mask] pick (1 horizontal, 2 vertical) */
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        l(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)
    /** padding(start, top, end, bottom) */
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
    /** padding(start, top, end, bottom) with the defaults the bits of [mask] pick (1 start, 2 top, 4 end, 8 bottom) */
    @JvmStatic fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        n(modifier, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom)
}

/** BoxScopeInstance: the one BoxScope (a is the instance and, as a method, align). */
class b_2 private constructor() : BoxScope {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
    companion object { @JvmField val a = b_2() }
}

object c_2 {
    /** fillMaxSize() */
    @JvmField val b: FillElement = FillElement.Both
    /** fillMaxWidth(fraction) */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** height */
    @JvmStatic fun e(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun e(modifier: Modifier, height: Int): Modifier = e(modifier, height.toFloat())
    /** size */
    @JvmStatic fun j(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun j(modifier: Modifier, size: Int): Modifier = j(modifier, size.toFloat())
    /** size(width, height) */
    @JvmStatic fun k(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))
    /** width */
    @JvmStatic fun m(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    @JvmStatic fun m(modifier: Modifier, width: Int): Modifier = m(modifier, width.toFloat())
}
