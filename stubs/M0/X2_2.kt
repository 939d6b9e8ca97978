// Stand-in for androidx.compose.material3.Typography under its obfuscated name (the androidx name
// is a typealias onto it): the fifteen styles of the Material 3 type scale, by default the
// baseline scale (size / line height in sp, weight, letter spacing in sp). Compiled code reads a
// style under the letter of its place in the constructor.
package M0

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private fun style(size: Int, lineHeight: Int, weight: Int, tracking: Float) = TextStyle(
    fontFamily = FontFamily.Default, fontWeight = FontWeight(weight), fontSize = size.sp,
    lineHeight = lineHeight.sp, letterSpacing = tracking.sp,
)

@Immutable
class X2_2(
    val displayLarge: TextStyle = style(57, 64, 400, -0.25f),
    val displayMedium: TextStyle = style(45, 52, 400, 0f),
    val displaySmall: TextStyle = style(36, 44, 400, 0f),
    val headlineLarge: TextStyle = style(32, 40, 400, 0f),
    val headlineMedium: TextStyle = style(28, 36, 400, 0f),
    val headlineSmall: TextStyle = style(24, 32, 400, 0f),
    val titleLarge: TextStyle = style(22, 28, 400, 0f),
    val titleMedium: TextStyle = style(16, 24, 500, 0.15f),
    val titleSmall: TextStyle = style(14, 20, 500, 0.1f),
    val bodyLarge: TextStyle = style(16, 24, 400, 0.5f),
    val bodyMedium: TextStyle = style(14, 20, 400, 0.25f),
    val bodySmall: TextStyle = style(12, 16, 400, 0.4f),
    val labelLarge: TextStyle = style(14, 20, 500, 0.1f),
    val labelMedium: TextStyle = style(12, 16, 500, 0.5f),
    val labelSmall: TextStyle = style(11, 16, 500, 0.5f),
) {
    fun copy(
        displayLarge: TextStyle = this.displayLarge,
        displayMedium: TextStyle = this.displayMedium,
        displaySmall: TextStyle = this.displaySmall,
        headlineLarge: TextStyle = this.headlineLarge,
        headlineMedium: TextStyle = this.headlineMedium,
        headlineSmall: TextStyle = this.headlineSmall,
        titleLarge: TextStyle = this.titleLarge,
        titleMedium: TextStyle = this.titleMedium,
        titleSmall: TextStyle = this.titleSmall,
        bodyLarge: TextStyle = this.bodyLarge,
        bodyMedium: TextStyle = this.bodyMedium,
        bodySmall: TextStyle = this.bodySmall,
        labelLarge: TextStyle = this.labelLarge,
        labelMedium: TextStyle = this.labelMedium,
        labelSmall: TextStyle = this.labelSmall,
    ): X2_2 = X2_2(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall)

    /** headlineMedium. */
    val e: TextStyle get() = headlineMedium
    /** titleMedium. */
    val h: TextStyle get() = titleMedium
    /** bodyLarge. */
    val j: TextStyle get() = bodyLarge
    /** bodySmall. */
    val l: TextStyle get() = bodySmall
    /** labelMedium. */
    val n: TextStyle get() = labelMedium
}
