// Stand-in for androidx.compose.animation's AnimatedVisibility and AnimatedContent. Nothing is
// drawn, so an animation has no frames to show: AnimatedVisibility composes its content while
// visible, AnimatedContent composes the content of the current target (in a group of its own per
// target key, so a page's state is not handed to the next page) and asks transitionSpec for the
// transition whenever the target changes.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode

interface AnimatedVisibilityScope

interface AnimatedContentScope : AnimatedVisibilityScope

interface AnimatedContentTransitionScope<S> {
    val initialState: S
    val targetState: S
}

infix fun EnterTransition.togetherWith(exit: ExitTransition): ContentTransform = ContentTransform(this, exit)

internal object AnimatedVisibilityScopeImpl : AnimatedVisibilityScope
internal object AnimatedContentScopeImpl : AnimatedContentScope

private class TransitionScopeImpl<S>(override val initialState: S, override val targetState: S) : AnimatedContentTransitionScope<S>

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = shrinkVertically() + fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    if (visible) emitNode("Box", modifier) { AnimatedVisibilityScopeImpl.content() }
}

/** The target shown last, kept across passes. */
private class LastTarget(var value: Any?)

@Composable
fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = {
        (fadeIn(androidx.compose.animation.core.tween(220, delayMillis = 90)) +
            scaleIn(androidx.compose.animation.core.tween(220, delayMillis = 90), initialScale = 0.92f)) togetherWith
            fadeOut(androidx.compose.animation.core.tween(90))
    },
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    contentKey: (targetState: S) -> Any? = { it },
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
) {
    val last = remember { LastTarget(targetState) }
    @Suppress("UNCHECKED_CAST")
    if (last.value != targetState) {
        TransitionScopeImpl(last.value as S, targetState).transitionSpec()
        last.value = targetState
    }
    emitNode("Box", modifier) {
        val c = Composition.composer()
        c.startGroup(contentKey(targetState))
        try { AnimatedContentScopeImpl.content(targetState) } finally { c.endGroup() }
    }
}
