// Stand-in for the obfuscated holder of material3's LocalTypography: the local MaterialTheme
// provides its type scale through; outside any theme it gives the default scale.
package M0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object Y2_2 {
    @JvmField val a: ProvidableCompositionLocal<X2_2> = staticCompositionLocalOf { X2_2() }
}
