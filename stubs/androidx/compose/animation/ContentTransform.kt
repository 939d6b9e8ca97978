// Stand-in for androidx.compose.animation.ContentTransform: how the new content enters and the old
// one leaves.
package androidx.compose.animation

class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition) {
    override fun toString() = "ContentTransform($targetContentEnter, $initialContentExit)"
}
