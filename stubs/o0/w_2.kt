// Stand-in for androidx.compose.animation.ContentTransform under its obfuscated name (the androidx
// name is a typealias onto it): how the new content enters and the old one leaves.
package o0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

class w_2(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition) {
    override fun toString() = "ContentTransform($targetContentEnter, $initialContentExit)"
}
