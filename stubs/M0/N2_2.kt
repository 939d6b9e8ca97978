// Stand-in for the obfuscated facade of androidx.compose.material3.Text as compiled code calls it:
// (text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
// textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
// style, composer, changed, changed1, defaults mask); colours and text units come packed (Long),
// the overflow as its Int.
package M0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object N2_2 {
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer?, changed: Int, changed1: Int, mask: Int,
    ) = Text(
        text,
        modifier.orDefault(mask, 1),
        if (mask.default(2)) Color.Unspecified else packedColor(color),
        if (mask.default(3)) TextUnit.Unspecified else packedUnit(fontSize),
        if (mask.default(4)) null else fontStyle,
        if (mask.default(5)) null else fontWeight,
        if (mask.default(6)) null else fontFamily,
        if (mask.default(7)) TextUnit.Unspecified else packedUnit(letterSpacing),
        if (mask.default(8)) null else textDecoration,
        if (mask.default(9)) null else textAlign,
        if (mask.default(10)) TextUnit.Unspecified else packedUnit(lineHeight),
        if (mask.default(11)) TextOverflow.Clip else TextOverflow(overflow),
        if (mask.default(12)) true else softWrap,
        if (mask.default(13)) Int.MAX_VALUE else maxLines,
        if (mask.default(14)) 1 else minLines,
        if (mask.default(16) || style == null) LocalTextStyle.current else style,
    )
}
