// Stand-in for the obfuscated facade of androidx.compose.animation's transition builders as
// compiled code calls them: a trailing Int is the defaults mask (bit n set: parameter n takes its
// default); where the shrinker dropped parameters every caller left at their default, they are
// gone from the call (a, e, g).
package o0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically

object B_2 {
    /** expandVertically() */
    @JvmStatic fun a(): EnterTransition = expandVertically()

    /** shrinkVertically() */
    @JvmStatic fun e(): ExitTransition = shrinkVertically()

    /** fadeIn(animationSpec, initialAlpha) */
    @JvmStatic fun b(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec)

    /** fadeOut(animationSpec, targetAlpha) */
    @JvmStatic fun c(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec)

    /** slideInVertically(initialOffsetY = ...) with the default spec (mask bit 0). */
    @JvmStatic fun g(mask: Int, initialOffsetY: Function1<Any?, Any?>): EnterTransition =
        slideInVertically(initialOffsetY = { (initialOffsetY.invoke(it) as Number).toInt() })
}
