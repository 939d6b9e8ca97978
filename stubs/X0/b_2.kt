// Stand-in for the Compose runtime's rememberComposableLambda under its obfuscated name: the
// composable lambda for [key] kept in the current group's next slot, given the newest block.
package X0

import androidx.compose.runtime.Composer

object b_2 {
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer?): a_2<Any?> {
        val c = composer as P0.r_2
        @Suppress("UNCHECKED_CAST")
        var lambda = c.K() as? a_2<Any?>
        if (lambda == null) {
            lambda = a_2(key, block, true)
            c.f0(lambda)
        } else {
            lambda.block = block
        }
        return lambda
    }
}
