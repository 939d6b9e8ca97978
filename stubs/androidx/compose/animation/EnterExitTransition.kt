// Stand-in for androidx.compose.animation's EnterTransition / ExitTransition and their builders
// (fadeIn, scaleIn, slideInVertically, expandVertically and the matching exits). A transition is
// kept as the list of its parts; with nothing drawn, content appears and leaves at once.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.IntSize

/** One part of a transition: what changes (fade, scale, slide, size), from or to what, and how. */
internal data class TransitionPart(val kind: String, val value: Any?, val spec: FiniteAnimationSpec<*>?)

@Immutable
class EnterTransition internal constructor(internal val parts: List<TransitionPart>) {
    /**
     * Concatenates the parts, so a kind given twice (two fades) is kept twice; the library keeps
     * only one transition of each kind.
     */
    @Stable operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition(parts + enter.parts)
    /** [plus] under the name compiled code calls. */
    fun a(enter: EnterTransition): EnterTransition = plus(enter)
    override fun equals(other: Any?) = other is EnterTransition && other.parts == parts
    override fun hashCode() = parts.hashCode()
    override fun toString() = "EnterTransition(" + parts.joinToString { it.kind } + ")"
    companion object { val None: EnterTransition = EnterTransition(emptyList()) }
}

@Immutable
class ExitTransition internal constructor(internal val parts: List<TransitionPart>) {
    /**
     * Same concatenation as EnterTransition.plus, unlike the library's one transition per kind.
     */
    @Stable operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition(parts + exit.parts)
    /** [plus] under the name compiled code calls. */
    fun a(exit: ExitTransition): ExitTransition = plus(exit)
    override fun equals(other: Any?) = other is ExitTransition && other.parts == parts
    override fun hashCode() = parts.hashCode()
    override fun toString() = "ExitTransition(" + parts.joinToString { it.kind } + ")"
    companion object { val None: ExitTransition = ExitTransition(emptyList()) }
}

private fun enter(kind: String, value: Any?, spec: FiniteAnimationSpec<*>) = EnterTransition(listOf(TransitionPart(kind, value, spec)))
private fun exit(kind: String, value: Any?, spec: FiniteAnimationSpec<*>) = ExitTransition(listOf(TransitionPart(kind, value, spec)))

@Stable
fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow), initialAlpha: Float = 0f): EnterTransition =
    enter("fade", initialAlpha, animationSpec)

@Stable
fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow), targetAlpha: Float = 0f): ExitTransition =
    exit("fade", targetAlpha, animationSpec)

/**
 * The library's scaleIn also takes a transformOrigin, which this stub lacks.
 */
@Stable
fun scaleIn(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow), initialScale: Float = 0f): EnterTransition =
    enter("scale", initialScale, animationSpec)

@Stable
fun scaleOut(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow), targetScale: Float = 0f): ExitTransition =
    exit("scale", targetScale, animationSpec)

@Stable
fun slideInVertically(
    animationSpec: FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset> = spring(stiffness = Spring.StiffnessMediumLow),
    initialOffsetY: (fullHeight: Int) -> Int = { -it / 2 },
): EnterTransition = enter("slide", initialOffsetY, animationSpec)

@Stable
fun slideOutVertically(
    animationSpec: FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset> = spring(stiffness = Spring.StiffnessMediumLow),
    targetOffsetY: (fullHeight: Int) -> Int = { -it / 2 },
): ExitTransition = exit("slide", targetOffsetY, animationSpec)

/**
 * The library's expandVertically also takes expandFrom and clip, which this stub lacks.
 */
@Stable
fun expandVertically(
    animationSpec: FiniteAnimationSpec<IntSize> = spring(stiffness = Spring.StiffnessMediumLow),
    initialHeight: (fullHeight: Int) -> Int = { 0 },
): EnterTransition = enter("expand", initialHeight, animationSpec)

@Stable
fun shrinkVertically(
    animationSpec: FiniteAnimationSpec<IntSize> = spring(stiffness = Spring.StiffnessMediumLow),
    targetHeight: (fullHeight: Int) -> Int = { 0 },
): ExitTransition = exit("shrink", targetHeight, animationSpec)
