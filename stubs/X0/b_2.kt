// Stand-in for the Compose runtime's rememberComposableLambda under its obfuscated name: the
// composable lambda kept in the current group's next slot, given the newest body on each pass.
package X0

import P0.m_2
import P0.n_2
import P0.r_2

object b_2 {
    @JvmStatic fun c(key: Int, block: Any, composer: n_2): a_2 {
        val c = composer as r_2
        val v = c.K()
        if (v === m_2.a) return a_2(key, block, true).also { c.f0(it) }
        return (v as a_2).also { it.update(block) }
    }
}
