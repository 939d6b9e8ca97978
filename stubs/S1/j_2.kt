// Stand-in for the obfuscated name of androidx.compose.ui.text.style.TextAlign's constructor.
package S1

import androidx.compose.ui.text.style.TextAlign

fun j_2(value: Int): TextAlign = TextAlign(value)
