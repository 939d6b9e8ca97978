// Stand-in for androidx.compose.animation.core's AnimationVector1D / 4D and TwoWayConverter: a value
// animates as a vector of floats, one Motion per component.
package androidx.compose.animation.core

import androidx.compose.ui.graphics.Color

sealed class AnimationVector {
    internal abstract val size: Int
    internal abstract operator fun get(index: Int): Float
    internal abstract fun newVector(): AnimationVector
    internal abstract operator fun set(index: Int, value: Float)
}

class AnimationVector1D(initVal: Float) : AnimationVector() {
    var value: Float = initVal; internal set
    override val size get() = 1
    override fun get(index: Int) = value
    override fun set(index: Int, value: Float) { this.value = value }
    override fun newVector() = AnimationVector1D(0f)
    override fun toString() = "AnimationVector1D: $value"
}

/**
 * Has no equals, so two vectors with the same components are unequal here, unlike the library's.
 */
class AnimationVector4D(v1: Float, v2: Float, v3: Float, v4: Float) : AnimationVector() {
    private val v = floatArrayOf(v1, v2, v3, v4)
    val v1 get() = v[0]
    val v2 get() = v[1]
    val v3 get() = v[2]
    val v4 get() = v[3]
    override val size get() = 4
    override fun get(index: Int) = v[index]
    override fun set(index: Int, value: Float) { v[index] = value }
    override fun newVector() = AnimationVector4D(0f, 0f, 0f, 0f)
}

interface TwoWayConverter<T, V : AnimationVector> {
    val convertToVector: (T) -> V
    val convertFromVector: (V) -> T
}

fun <T, V : AnimationVector> TwoWayConverter(convertToVector: (T) -> V, convertFromVector: (V) -> T): TwoWayConverter<T, V> =
    object : TwoWayConverter<T, V> {
        override val convertToVector = convertToVector
        override val convertFromVector = convertFromVector
    }

val Float.Companion.VectorConverter: TwoWayConverter<Float, AnimationVector1D>
    get() = FloatToVector
private val FloatToVector = TwoWayConverter<Float, AnimationVector1D>({ AnimationVector1D(it) }, { it.value })
/**
 * Goes through plain RGBA and clamps each channel to 0..1 on the way back; the library's Color
 * converter works in Oklab.
 */
internal val ColorToVector = TwoWayConverter<Color, AnimationVector4D>(
    { AnimationVector4D(it.red, it.green, it.blue, it.alpha) },
    { androidx.compose.ui.graphics.Color(it.v1.coerceIn(0f, 1f), it.v2.coerceIn(0f, 1f), it.v3.coerceIn(0f, 1f), it.v4.coerceIn(0f, 1f)) })
