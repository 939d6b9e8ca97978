// Stand-in for the obfuscated facade of androidx.compose.foundation's Background and Clickable
// (a_2), as compiled-form code calls it: thin calls onto background / clickable, colours as their
// packed value.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** background(brush) */
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
    /** background(color, shape) */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    /**
     * clickable(enabled, onClickLabel, role, onClick) with the defaults the bits of [mask] pick (1
     * enabled, 2 label, 4 role); the callers always leave the role at its default, so it is not passed.
     */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else onClickLabel) { onClick() }
}
