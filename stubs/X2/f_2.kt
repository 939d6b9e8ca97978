// Stand-in for the obfuscated constructor of androidx.glance.text.TextStyle as compiled code calls
// it: the colour, the font size as a packed TextUnit, the weight.
package X2

import androidx.compose.ui.unit.TextUnit
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

fun f_2(color: ColorProvider, fontSize: Long, fontWeight: FontWeight? = null): TextStyle =
    TextStyle(color, TextUnit(fontSize), fontWeight)
