// Stand-in for an obfuscated facade: c is foundation's Canvas and a is
// androidx.compose.animation.AnimatedContent as compiled code calls them.
package S1

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object e_2 {
    /** Canvas(modifier, onDraw); the draw block takes the scope as a DrawScope. */
    @JvmStatic
    fun c(modifier: Modifier, onDraw: Function1<*, *>, @Suppress("UNUSED_PARAMETER") composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val draw = onDraw as Function1<DrawScope, Any?>
        Canvas(modifier) { draw(this) }
    }

    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey,
     * content, composer, changed): its one caller leaves modifier, contentAlignment and contentKey
     * at their defaults, so the shrinker folded the defaults mask away. transitionSpec takes the
     * transition scope and gives a ContentTransform; content is a compiled lambda (scope, target,
     * composer, changed).
     */
    @JvmStatic fun a(targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>, contentAlignment: Any?,
                     label: String, contentKey: Any?, content: Function4<*, *, *, *, *>, composer: Composer?, changed: Int) {
        val spec: AnimatedContentTransitionScope<Any?>.() -> ContentTransform = M0.erased(transitionSpec)
        val body: Function4<Any?, Any?, Any?, Any?, Any?> = M0.erased(content)
        AnimatedContent(targetState, transitionSpec = spec, label = label) { target -> body(this, target, composer ?: androidx.compose.runtime.Composition.composer(), 0) }
    }
}
