// Stand-in for the obfuscated name of the type of androidx.compose.ui.Modifier's companion (the
// empty modifier): l_2.a is that companion, Modifier itself.
package b1

import androidx.compose.ui.Modifier

interface l_2 : Modifier {
    companion object {
        /** The empty Modifier. */
        @JvmField val a: l_2 = Modifier as l_2
    }
}
