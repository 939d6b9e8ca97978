// Stand-in for the obfuscated holder of material3's LocalColorScheme: the local MaterialTheme
// provides its colour scheme through; outside any theme it gives lightColorScheme().
package M0

import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object Y_2 {
    @JvmField val a: ProvidableCompositionLocal<W_2> = staticCompositionLocalOf { lightColorScheme() }
}
