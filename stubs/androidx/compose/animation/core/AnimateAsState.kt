// Stand-in for androidx.compose.animation.core's animate*AsState: a state that starts at the first
// target and, whenever the target changes, animates to it (an Animatable driven by an effect).
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

private val defaultFloatSpring = spring<Float>(visibilityThreshold = Spring.DefaultDisplacementThreshold)

/**
 * A visibilityThreshold passed with the default spec is not folded into that spring here; the
 * library builds its default spring with it.
 */
@Composable
fun animateFloatAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Float> = defaultFloatSpring,
    visibilityThreshold: Float = 0.01f,
    label: String = "FloatAnimation",
    finishedListener: ((Float) -> Unit)? = null,
): State<Float> = animateValueAsState(targetValue, Float.VectorConverter, animationSpec, visibilityThreshold, label, finishedListener)

@Composable
fun <T, V : AnimationVector> animateValueAsState(
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    animationSpec: AnimationSpec<T> = spring(),
    visibilityThreshold: T? = null,
    label: String = "ValueAnimation",
    finishedListener: ((T) -> Unit)? = null,
): State<T> {
    val animatable = remember { Animatable(targetValue, typeConverter, visibilityThreshold, label) }
    LaunchedEffect(targetValue) {
        if (animatable.targetValue != targetValue) {
            animatable.animateTo(targetValue, animationSpec)
            finishedListener?.invoke(animatable.value)
        }
    }
    return remember(animatable) { animatable.asState() }
}
