// Stand-in for androidx.compose.animation.core's animation specs and easings: tween, spring,
// infiniteRepeatable, RepeatMode, Easing. A spec says how a value moves from a start to a target
// over time (Motion.valueAt); nothing is drawn, the values are read by the code.
package androidx.compose.animation.core

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/** Maps the fraction of time gone (0..1) to the fraction of the way done. */
@Stable
fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing: Easing = Easing { it }
val FastOutSlowInEasing: Easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
val LinearOutSlowInEasing: Easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f)
val FastOutLinearInEasing: Easing = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f)

/**
 * Has no members here; the library's AnimationSpec has vectorize, while in this stub Motion does
 * the computing.
 */
interface AnimationSpec<T>
interface FiniteAnimationSpec<T> : AnimationSpec<T>
interface DurationBasedAnimationSpec<T> : FiniteAnimationSpec<T> {
    val durationMillis: Int
    val delayMillis: Int
    fun fraction(playTimeMillis: Long): Float
}

@Immutable
class TweenSpec<T>(
    override val durationMillis: Int = AnimationConstants.DefaultDurationMillis,
    val delay: Int = 0,
    val easing: Easing = FastOutSlowInEasing,
) : DurationBasedAnimationSpec<T> {
    override val delayMillis: Int get() = delay
    override fun fraction(playTimeMillis: Long): Float {
        val t = (playTimeMillis - delay).coerceAtLeast(0)
        if (durationMillis <= 0 || t >= durationMillis) return 1f
        return easing.transform(t.toFloat() / durationMillis)
    }
    override fun equals(other: Any?) = other is TweenSpec<*> && other.durationMillis == durationMillis && other.delay == delay && other.easing == easing
    override fun hashCode() = (durationMillis * 31 + delay) * 31 + easing.hashCode()
    override fun toString() = "tween($durationMillis, $delay)"
}

@Immutable
class SpringSpec<T>(
    val dampingRatio: Float = Spring.DampingRatioNoBouncy,
    val stiffness: Float = Spring.StiffnessMedium,
    val visibilityThreshold: T? = null,
) : FiniteAnimationSpec<T> {
    override fun equals(other: Any?) = other is SpringSpec<*> && other.dampingRatio == dampingRatio &&
        other.stiffness == stiffness && other.visibilityThreshold == visibilityThreshold
    override fun hashCode() = (dampingRatio.hashCode() * 31 + stiffness.hashCode()) * 31 + visibilityThreshold.hashCode()
    override fun toString() = "spring($dampingRatio, $stiffness)"
}

enum class RepeatMode { Restart, Reverse }

/**
 * Takes no offset type. The library's StartOffset defaults to a delay that holds the start value,
 * but InfiniteRepeatableSpec.fraction always fast-forwards by the offset.
 */
@JvmInline
value class StartOffset(val offsetMillis: Int)

@Immutable
class InfiniteRepeatableSpec<T>(
    val animation: DurationBasedAnimationSpec<T>,
    val repeatMode: RepeatMode = RepeatMode.Restart,
    val initialStartOffset: StartOffset = StartOffset(0),
) : AnimationSpec<T> {
    /** The fraction of the way from the initial to the target value at [playTimeMillis]. */
    fun fraction(playTimeMillis: Long): Float {
        val period = (animation.delayMillis + animation.durationMillis).toLong().coerceAtLeast(1)
        val t = (playTimeMillis + initialStartOffset.offsetMillis).coerceAtLeast(0)
        val round = t / period
        val inRound = t % period
        val reverse = repeatMode == RepeatMode.Reverse && round % 2 == 1L
        // Reversed rounds mirror the eased fraction as 1 - f(t); the library plays the round
        // backwards in time, f(duration - t), which differs for asymmetric easings such as
        // FastOutSlowInEasing.
        return if (reverse) 1f - animation.fraction(inRound) else animation.fraction(inRound)
    }
}

object Spring {
    const val StiffnessHigh = 10_000f
    const val StiffnessMedium = 1500f
    const val StiffnessMediumLow = 400f
    const val StiffnessLow = 200f
    const val StiffnessVeryLow = 50f
    const val DampingRatioHighBouncy = 0.2f
    const val DampingRatioMediumBouncy = 0.5f
    const val DampingRatioLowBouncy = 0.75f
    const val DampingRatioNoBouncy = 1f
    const val DefaultDisplacementThreshold = 0.01f
}

object AnimationConstants {
    const val DefaultDurationMillis: Int = 300
}

@Stable
fun <T> tween(durationMillis: Int = AnimationConstants.DefaultDurationMillis, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

@Stable
fun <T> spring(dampingRatio: Float = Spring.DampingRatioNoBouncy, stiffness: Float = Spring.StiffnessMedium, visibilityThreshold: T? = null): SpringSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

@Stable
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart,
                           initialStartOffset: StartOffset = StartOffset(0)): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode, initialStartOffset)

/**
 * One component's way from [start] to [target] under a finite spec: its value and velocity (per
 * second) at a play time, and when it has arrived.
 */
internal class Motion(private val spec: FiniteAnimationSpec<*>, private val start: Float, private val target: Float,
                      private val velocity0: Float, private val threshold: Float) {
    private val zeta = (spec as? SpringSpec<*>)?.dampingRatio ?: 1f
    private val w0 = sqrt((spec as? SpringSpec<*>)?.stiffness ?: Spring.StiffnessMedium)
    private val x0 = start - target

    /** Play time (ms) at which the value rests at the target. */
    val durationMillis: Long = when (spec) {
        is DurationBasedAnimationSpec<*> -> (spec.delayMillis + spec.durationMillis).toLong()
        else -> springDuration()
    }

    fun valueAt(playTimeMillis: Long): Float = when (spec) {
        is DurationBasedAnimationSpec<*> -> start + (target - start) * spec.fraction(playTimeMillis)
        else -> if (playTimeMillis >= durationMillis) target else target + displacement(playTimeMillis / 1000.0).first
    }

    fun velocityAt(playTimeMillis: Long): Float = when (spec) {
        is DurationBasedAnimationSpec<*> -> {
            val dt = 8L
            (valueAt(playTimeMillis + dt) - valueAt(playTimeMillis)) * 1000f / dt
        }
        else -> if (playTimeMillis >= durationMillis) 0f else displacement(playTimeMillis / 1000.0).second
    }

    /** A damped spring's displacement from the target and its velocity, [t] seconds in (unit mass). */
    private fun displacement(t: Double): Pair<Float, Float> {
        val z = zeta.toDouble(); val w = w0.toDouble(); val x = x0.toDouble(); val v = velocity0.toDouble()
        return when {
            z < 1.0 -> {
                val wd = w * sqrt(1 - z * z)
                val a = x; val b = (v + z * w * x) / wd
                val e = exp(-z * w * t)
                val pos = e * (a * cos(wd * t) + b * sin(wd * t))
                val vel = e * ((-z * w) * (a * cos(wd * t) + b * sin(wd * t)) + (-a * wd * sin(wd * t) + b * wd * cos(wd * t)))
                pos.toFloat() to vel.toFloat()
            }
            z == 1.0 -> {
                val b = v + w * x
                val e = exp(-w * t)
                ((x + b * t) * e).toFloat() to ((b - w * (x + b * t)) * e).toFloat()
            }
            else -> {
                val s = sqrt(z * z - 1)
                val r1 = -w * (z - s); val r2 = -w * (z + s)
                val c1 = (v - r2 * x) / (r1 - r2); val c2 = x - c1
                (c1 * exp(r1 * t) + c2 * exp(r2 * t)).toFloat() to (c1 * r1 * exp(r1 * t) + c2 * r2 * exp(r2 * t)).toFloat()
            }
        }
    }

    private fun springDuration(): Long {
        if (x0 == 0f && velocity0 == 0f) return 0
        var ms = 0L
        while (ms < 60_000) {
            val (p, v) = displacement(ms / 1000.0)
            if (abs(p) < threshold && abs(v) < threshold * 10) return ms
            ms += 4
        }
        return ms
    }
}
