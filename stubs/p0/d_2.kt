// Stand-in for the obfuscated facade of androidx.compose.animation.core's spec builders as
// compiled code calls them (a trailing Int is the defaults mask: bit n set, parameter n default).
package p0

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

object d_2 {
    /** tween(durationMillis, delayMillis, easing) */
    @JvmStatic fun <T> r(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        TweenSpec(
            if (mask and 1 != 0) 300 else durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )
}
