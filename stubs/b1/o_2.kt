// Stand-in for the obfuscated name of androidx.compose.ui.Modifier: every Modifier is an o_2 (the
// androidx interface extends it), and g is Modifier.then under its short name.
package b1

import androidx.compose.ui.Modifier

interface o_2 {
    /** then */
    fun g(other: o_2): Modifier = (this as Modifier).then(other as Modifier)
}
