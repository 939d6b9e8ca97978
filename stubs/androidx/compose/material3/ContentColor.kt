// Stand-in for androidx.compose.material3.LocalContentColor: the colour text and icons take when
// given none (surfaces and buttons provide theirs).
package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalContentColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Black }
