/*
 * A zero-argument function whose kind decides what the stored boolean does to the target: it is
 * negated and passed on, written into a segment, or used as a guard.
 */
package app.effects

import app.support.d_2
import kotlin.jvm.internal.Lambda

class SwitchRunnable(val kind: Int, val target: Any?, val flag: Boolean) : Lambda<Any?>(0), () -> Any? {
    /**
     * Fixes kind to 2, so the action runs only when flag is true.
     */
    constructor(flag: Boolean, action: () -> Any?) : this(2, action, flag)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val value = !flag
                (target as (Any?) -> Any?)
                    .invoke(value)
                Unit
            }
            1 -> {
                val segment = target as d_2
                segment.a = flag
                segment.c?.invoke()
                Unit
            }
            else -> {
                if (flag) {
                    (target as () -> Any?)()
                }
                Unit
            }
        }
}
