// Helpers for the compiled-form material3 facades (M0.*): the defaults mask and compiled lambdas.
package M0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** True when bit [n] of the defaults mask is set: parameter n takes its default. */
internal fun Int.default(n: Int): Boolean = this and (1 shl n) != 0

/** A packed colour as compiled code passes it. */
internal fun packedColor(v: Long): Color = Color(v.toULong())

/** A packed text unit as compiled code passes it. */
internal fun packedUnit(v: Long): TextUnit = TextUnit(v)

/**
 * [x] as the type the caller takes, unchecked. A composable lambda (X0.a_2) is a function of every
 * arity, which Kotlin's checked cast to a function type rejects; the plain JVM cast takes it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> erased(x: Any?): T = x as T

/** A compiled content lambda (composer, changed) as a content function. */
internal fun content2(f: Function2<*, *, *>, composer: Composer?): () -> Unit {
    val body: Function2<Any?, Any?, Any?> = erased(f)
    return { body(composer ?: Composition.composer(), 0) }
}

/** A compiled content lambda (scope, composer, changed) as a content function of that scope. */
internal fun <S> content3(f: Function3<*, *, *, *>, composer: Composer?): S.() -> Unit {
    val body: Function3<Any?, Any?, Any?, Any?> = erased(f)
    return { body(this, composer ?: Composition.composer(), 0) }
}

/** A compiled call's modifier: Modifier where its mask bit is set or none is given. */
internal fun Modifier?.orDefault(mask: Int, bit: Int): Modifier = if (mask.default(bit) || this == null) Modifier else this
