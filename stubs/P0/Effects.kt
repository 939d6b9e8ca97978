// Stand-in for the obfuscated names of the Compose runtime's effect and observer types: each is
// the androidx type under another name (the runtime's DisposableEffectScope is a J_2; project
// classes implement I_2 and D0_2 and are used as the androidx types).
package P0

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.RememberObserver

/** DisposableEffectScope. */
interface J_2

/** DisposableEffectResult. */
interface I_2 : DisposableEffectResult

/** RememberObserver, with its callbacks under their short names: b remembered, c forgotten, a abandoned. */
interface D0_2 : RememberObserver {
    fun a()
    fun b()
    fun c()
    override fun onRemembered() = b()
    override fun onForgotten() = c()
    override fun onAbandoned() = a()
}

/** CompositionLocalMap (what the composer's m() gives). */
interface q0_2
