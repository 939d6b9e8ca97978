// Stand-in for an obfuscated facade: C is kotlin.lazy under the name compiled code calls; c is
// foundation's Canvas as compiled-form code calls it.
package S1

import androidx.compose.foundation.Canvas
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object e_2 {
    /** lazy(initializer). */
    @JvmStatic fun <T> C(initializer: () -> T): g4.e_2<T> = object : g4.e_2<T>, Lazy<T> by lazy(initializer) {}

    /** Canvas(modifier, onDraw); the draw block takes the scope as a k1.e_2. */
    @JvmStatic
    fun c(modifier: b1.o_2, onDraw: Function1<*, *>, @Suppress("UNUSED_PARAMETER") composer: P0.n_2?, @Suppress("UNUSED_PARAMETER") changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val draw = onDraw as Function1<DrawScope, Any?>
        Canvas(modifier as Modifier) { draw(this) }
    }
}
