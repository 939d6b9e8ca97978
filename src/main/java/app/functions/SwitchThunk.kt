/*
 * A zero-argument function whose kind, fixed at construction, picks one of five ways to turn the
 * stored value into a result.
 */
package app.functions

import E.L_2
import O4.f_2
import Q4.o_2
import kotlin.jvm.internal.k_2
import z.a_2
import z3.i

class SwitchThunk(val kind: Int, val value: Any?) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> value
            1 -> {
                val s = value as f_2
                o_2.d(s, s.j)
            }
            2 -> k_2.i(value as Array<Any?>)
            3 -> (((value as i).k as L_2).o(34))
            else -> when ((value as a_2).a().ordinal) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
        }
}
