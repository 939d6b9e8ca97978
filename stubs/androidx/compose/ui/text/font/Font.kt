// Stand-in for androidx.compose.ui.text.font: FontWeight, FontStyle, FontFamily, Font and
// FontVariation, kept as data (no text is shaped).
package androidx.compose.ui.text.font

import androidx.compose.runtime.Immutable

/**
 * Any weight is accepted here, whereas Compose's FontWeight requires a value from 1 to 1000.
 */
@Immutable
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight
    override fun toString() = "FontWeight($weight)"

    companion object {
        val W100 = FontWeight(100); val W200 = FontWeight(200); val W300 = FontWeight(300)
        val W400 = FontWeight(400); val W500 = FontWeight(500); val W600 = FontWeight(600)
        val W700 = FontWeight(700); val W800 = FontWeight(800); val W900 = FontWeight(900)
        val Thin = W100; val ExtraLight = W200; val Light = W300; val Normal = W400; val Medium = W500
        val SemiBold = W600; val Bold = W700; val ExtraBold = W800; val Black = W900
        /** SemiBold, under the short name source-form files use. */
        val j0 = SemiBold
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object { val Normal = FontStyle(0); val Italic = FontStyle(1) }
}

@Immutable
sealed class FontFamily {
    companion object {
        val Default: SystemFontFamily = SystemFontFamily("Default")
        val SansSerif = SystemFontFamily("SansSerif")
        val Serif = SystemFontFamily("Serif")
        val Monospace = SystemFontFamily("Monospace")
        val Cursive = SystemFontFamily("Cursive")
    }
}

class SystemFontFamily internal constructor(val name: String) : FontFamily() { override fun toString() = name }

@Immutable
data class FontListFontFamily(val fonts: List<Font>) : FontFamily()

fun FontFamily(fonts: List<Font>): FontFamily = FontListFontFamily(fonts)
fun FontFamily(vararg fonts: Font): FontFamily = FontListFontFamily(fonts.toList())

@Immutable
interface Font {
    val weight: FontWeight
    val style: FontStyle
}

@Immutable
data class ResourceFont(val resId: Int, override val weight: FontWeight, override val style: FontStyle, val variationSettings: FontVariation.Settings) : Font

fun Font(resId: Int, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal,
         variationSettings: FontVariation.Settings = FontVariation.Settings()): Font =
    ResourceFont(resId, weight, style, variationSettings)

object FontVariation {
    @Immutable
    data class Setting(val axisName: String, val value: Float)

    @Immutable
    class Settings(vararg settings: Setting) {
        val settings: List<Setting> = settings.toList()
        override fun equals(other: Any?) = other is Settings && other.settings == settings
        override fun hashCode() = settings.hashCode()
    }

    // No range check is made here, whereas Compose's FontVariation.weight requires 1 to 1000.
    fun weight(weight: Int) = Setting("wght", weight.toFloat())
    fun width(width: Float) = Setting("wdth", width)
}
