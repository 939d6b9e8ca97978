// Helpers for the compiled-form material3 facades (M0.*): the defaults mask and compiled lambdas.
package M0

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** True when bit [n] of the defaults mask is set: parameter n takes its default. */
internal fun Int.default(n: Int): Boolean = this and (1 shl n) != 0

/** A packed colour as compiled code passes it. */
internal fun packedColor(v: Long): Color = Color(v.toULong())

/** A packed text unit as compiled code passes it. */
internal fun packedUnit(v: Long): TextUnit = TextUnit(v)

/** A compiled content lambda (composer, changed) as a content function. */
@Suppress("UNCHECKED_CAST")
internal fun content2(f: Function2<*, *, *>, composer: P0.n_2): () -> Unit = { (f as Function2<Any?, Any?, Any?>)(composer, 0) }

/** A compiled content lambda (scope, composer, changed) as a content function of that scope. */
@Suppress("UNCHECKED_CAST")
internal fun <S> content3(f: Function3<*, *, *, *>, composer: P0.n_2): S.() -> Unit = { (f as Function3<Any?, Any?, Any?, Any?>)(this, composer, 0) }

/** A compiled call's modifier: Modifier where its mask bit is set or none is given. */
internal fun b1.o_2?.orDefault(mask: Int, bit: Int): Modifier = if (mask.default(bit) || this == null) Modifier else this as Modifier
