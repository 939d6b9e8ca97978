// Stand-in for androidx.compose.material3.Typography: the class is M0.X2_2 (its obfuscated name);
// MaterialTheme provides it through M0.Y2_2.a.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextStyle

typealias Typography = M0.X2_2

internal val LocalTypography: ProvidableCompositionLocal<Typography> get() = M0.Y2_2.a

/** The style Text takes when given none. */
val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = compositionLocalOf(structuralEqualityPolicy()) { TextStyle.Default }

/** [value] merged over the current text style, for [content]. */
@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    val merged = LocalTextStyle.current.merge(value)
    CompositionLocalProvider(LocalTextStyle provides merged, content = content)
}
