// Stand-in for androidx.compose.animation.core.Animatable: the class is p0.c_2 (its obfuscated
// name, which compiled code names); this file gives the androidx name and the Float factory.
package androidx.compose.animation.core

typealias Animatable<T, V> = p0.c_2<T, V>

fun Animatable(initialValue: Float, visibilityThreshold: Float = Spring.DefaultDisplacementThreshold): Animatable<Float, AnimationVector1D> =
    p0.c_2(initialValue, Float.VectorConverter, visibilityThreshold)

enum class AnimationEndReason { BoundReached, Finished }

class AnimationResult(val endReason: AnimationEndReason)
