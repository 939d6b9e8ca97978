// Stand-in for androidx.compose.animation.core.Animatable under its obfuscated name (the androidx
// name is a typealias onto it): a value that animateTo moves to a target frame by frame (a frame
// every 16 ms of the main looper's clock), snapTo sets at once. A new animateTo or snapTo cancels
// the one running.
package p0

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.Motion
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Drives a value held in Compose state toward a target frame by frame, with one running animation
 * at a time. During an InfiniteRepeatableSpec this stub never sets the velocity, so it stays zero
 * and a following animateTo starts from rest, unlike Compose, where the velocity follows the
 * running animation.
 */
class c_2<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>,
    private val visibilityThreshold: T? = null,
    val label: String = "Animatable",
) {
    private val state = mutableStateOf(initialValue)
    private val running = mutableStateOf(false)
    private var velocityVector: AnimationVector = typeConverter.convertToVector(initialValue).newVector()
    private var mutation: Job? = null
    private val mutex = Mutex()

    val value: T get() = state.value
    var targetValue: T = initialValue
        private set
    val isRunning: Boolean get() = running.value
    @Suppress("UNCHECKED_CAST")
    val velocity: T get() = typeConverter.convertFromVector(velocityVector as V)

    private val defaultSpringSpec: AnimationSpec<T> = spring(visibilityThreshold = visibilityThreshold)

    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = defaultSpringSpec,
        initialVelocity: T = velocity,
        block: (c_2<T, V>.() -> Unit)? = null,
    ): AnimationResult = mutate {
        this.targetValue = targetValue
        val from = typeConverter.convertToVector(value)
        val to = typeConverter.convertToVector(targetValue)
        val v0 = typeConverter.convertToVector(initialVelocity)
        val threshold = visibilityThreshold?.let { typeConverter.convertToVector(it) }
        val infinite = animationSpec as? InfiniteRepeatableSpec<T>
        val motions = if (infinite != null) emptyList() else (0 until from.size).map {
            Motion(animationSpec as FiniteAnimationSpec<T>, from[it], to[it], v0[it],
                threshold?.get(it) ?: Spring.DefaultDisplacementThreshold)
        }
        val end = motions.maxOfOrNull { it.durationMillis } ?: 0L
        var start = -1L
        running.value = true
        try {
            while (true) {
                val done = withFrameMillis { now ->
                    if (start < 0) start = now
                    val t = now - start
                    val out = from.newVector()
                    val vel = from.newVector()
                    for (i in 0 until from.size) {
                        if (infinite != null) {
                            out[i] = from[i] + (to[i] - from[i]) * infinite.fraction(t)
                        } else {
                            out[i] = motions[i].valueAt(t)
                            vel[i] = motions[i].velocityAt(t)
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    state.value = typeConverter.convertFromVector(out as V)
                    velocityVector = vel
                    infinite == null && t >= end
                }
                block?.invoke(this)
                if (done) break
            }
            velocityVector = from.newVector()
            AnimationResult(AnimationEndReason.Finished)
        } finally {
            running.value = false
        }
    }

    suspend fun snapTo(targetValue: T) = mutate {
        this.targetValue = targetValue
        state.value = targetValue
        velocityVector = velocityVector.newVector()
    }

    suspend fun stop() = mutate { velocityVector = velocityVector.newVector() }

    /** The value as a read-only state. */
    fun asState(): State<T> = object : State<T> {
        override val value: T get() = this@c_2.value
    }

    /** Runs [block] as the one mutation of this value, after cancelling the one running. */
    private suspend fun <R> mutate(block: suspend () -> R): R = coroutineScope {
        val mine = coroutineContext[Job]!!
        val previous = mutation
        mutation = mine
        previous?.cancelAndJoin()
        mutex.withLock {
            try { block() } finally { if (mutation === mine) mutation = null }
        }
    }
}
