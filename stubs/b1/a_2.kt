// Stand-in for an obfuscated Compose ui facade: d is materializeModifier (the modifier of a node
// compiled-form code emits, with its composed elements made in the running composition).
package b1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun d(@Suppress("UNUSED_PARAMETER") composer: Composer?, modifier: Modifier): Modifier = materialize(modifier)
}
