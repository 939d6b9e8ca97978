// Stand-in for the float animation of an InfiniteTransition (its obfuscated name, which compiled
// code casts to): a state whose value is where the repeating animation stands at the moment it is
// read, by the main looper's clock since the animation joined the composition (a Float).
package p0

import android.os.SystemClock
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.runtime.State

class F_2 internal constructor(
    internal var initialValue: Float,
    internal var targetValue: Float,
    internal var animationSpec: InfiniteRepeatableSpec<Float>,
    val label: String,
) : State<Any?> {
    private val start = SystemClock.uptimeMillis()

    override val value: Any?
        get() = initialValue + (targetValue - initialValue) * animationSpec.fraction(SystemClock.uptimeMillis() - start)
}
