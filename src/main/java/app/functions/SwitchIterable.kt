/*
 * Builds a fresh iterator on every call, wrapping the source in an iterator type chosen by kind.
 * Any kind above 1 needs a SwitchThunk that holds an array.
 */
package app.functions

import B4.b_2
import B4.c_2
import O4.g_2
import kotlin.jvm.internal.k_2

class SwitchIterable(val kind: Int, val source: Any?) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> =
        when (kind) {
            0 -> b_2(source as c_2)
            1 -> g_2(source as Q4.g_2)
            else -> g_2(k_2.i((source as SwitchThunk).value as Array<Any?>))
        }
}
