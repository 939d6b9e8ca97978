// Stand-in for an obfuscated facade in androidx.compose.animation: AnimatedVisibility as compiled
// code calls it, (visible, modifier, enter, exit, label, content, composer, changed, defaults
// mask); content is a compiled lambda (AnimatedVisibilityScope, composer, changed).
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun c(visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
                     content: Function3<*, *, *, *>, composer: Composer?, changed: Int, mask: Int) {
        val body: Function3<Any?, Any?, Any?, Any?> = M0.erased(content)
        AnimatedVisibility(
            visible,
            if (mask and 2 != 0 || modifier == null) Modifier else modifier,
            if (mask and 4 != 0 || enter == null) fadeIn() + expandVertically() else enter,
            if (mask and 8 != 0 || exit == null) shrinkVertically() + fadeOut() else exit,
            if (mask and 16 != 0 || label == null) "AnimatedVisibility" else label,
        ) { body(this, composer ?: androidx.compose.runtime.Composition.composer(), 0) }
    }
}
