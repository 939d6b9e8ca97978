// Stand-in for androidx.compose.animation.core's rememberInfiniteTransition and animateFloat: each
// animation is a p0.F_2 state giving the repeating value at the time it is read.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

class InfiniteTransition internal constructor(val label: String)

@Composable
fun rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition =
    remember { InfiniteTransition(label) }

@Composable
fun InfiniteTransition.animateFloat(
    initialValue: Float,
    targetValue: Float,
    animationSpec: InfiniteRepeatableSpec<Float>,
    label: String = "FloatAnimation",
): State<Float> {
    val anim = remember(this) { p0.F_2(initialValue, targetValue, animationSpec, label) }
    anim.initialValue = initialValue
    anim.targetValue = targetValue
    anim.animationSpec = animationSpec
    @Suppress("UNCHECKED_CAST")
    return anim as State<Float>
}
