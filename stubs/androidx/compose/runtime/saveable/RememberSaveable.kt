// Stand-in for androidx.compose.runtime.saveable.rememberSaveable: remembered across passes (the
// stand-in keeps no saved instance state across activity recreation).
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition

@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, init: () -> T): T =
    Composition.composer().rememberAt(if (inputs.isEmpty()) null else inputs, init)
