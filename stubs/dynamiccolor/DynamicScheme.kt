// Stand-in for the colour library's dynamic scheme and its variants: a
// com.materialkolor.scheme.DynamicScheme (2021 colour spec, phone) built from the five palettes
// ThemeEngine derives, so the library resolves every role against it.
package dynamiccolor

import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.hct.Hct
import com.materialkolor.palettes.TonalPalette
import com.materialkolor.scheme.Variant
import com.materialkolor.scheme.DynamicScheme as LibDynamicScheme

open class DynamicScheme(
    sourceColorHct: Hct, variant: Int, isDark: Boolean, contrastLevel: Double,
    primaryPalette: TonalPalette, secondaryPalette: TonalPalette, tertiaryPalette: TonalPalette,
    neutralPalette: TonalPalette, neutralVariantPalette: TonalPalette,
) : LibDynamicScheme(
    sourceColorHct = sourceColorHct,
    // Variants are numbered from 1 in the library's order: 1 monochrome, 2 neutral, 3 tonal spot,
    // 4 vibrant, 5 expressive, 6 fidelity, 7 content, 8 rainbow, 9 fruit salad.
    variant = Variant.entries[variant - 1],
    isDark = isDark,
    contrastLevel = contrastLevel,
    primaryPalette = primaryPalette,
    secondaryPalette = secondaryPalette,
    tertiaryPalette = tertiaryPalette,
    neutralPalette = neutralPalette,
    neutralVariantPalette = neutralVariantPalette,
    platform = Platform.PHONE,
    specVersion = ColorSpec.SpecVersion.SPEC_2021,
) {
    companion object {
        /** The source hue turned by the rotation of the hue band it falls in. */
        fun rotatedHue(sourceColorHct: Hct, hues: DoubleArray, rotations: DoubleArray): Double =
            LibDynamicScheme.getRotatedHue(sourceColorHct, hues, rotations)
    }
}

/** One scheme variant; the hue bands and rotations are the library's for its vibrant and expressive variants. */
class SchemeVariant(
    sourceColorHct: Hct, variant: Int, isDark: Boolean, contrastLevel: Double,
    primaryPalette: TonalPalette, secondaryPalette: TonalPalette, tertiaryPalette: TonalPalette,
    neutralPalette: TonalPalette, neutralVariantPalette: TonalPalette,
) : DynamicScheme(
    sourceColorHct, variant, isDark, contrastLevel,
    primaryPalette, secondaryPalette, tertiaryPalette, neutralPalette, neutralVariantPalette,
) {
    companion object {
        val vibrantHues = doubleArrayOf(0.0, 41.0, 61.0, 101.0, 131.0, 181.0, 251.0, 301.0, 360.0)
        val vibrantRotA = doubleArrayOf(18.0, 15.0, 10.0, 12.0, 15.0, 18.0, 15.0, 12.0, 12.0)
        val vibrantRotB = doubleArrayOf(35.0, 30.0, 20.0, 25.0, 30.0, 35.0, 30.0, 25.0, 25.0)
        val expressiveHues = doubleArrayOf(0.0, 21.0, 51.0, 121.0, 151.0, 191.0, 271.0, 321.0, 360.0)
        val expressiveRotA = doubleArrayOf(45.0, 95.0, 45.0, 20.0, 45.0, 90.0, 45.0, 45.0, 45.0)
        val expressiveRotB = doubleArrayOf(120.0, 120.0, 20.0, 45.0, 20.0, 15.0, 20.0, 120.0, 120.0)
    }
}
