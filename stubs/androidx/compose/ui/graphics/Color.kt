// Stand-in for androidx.compose.ui.graphics.Color: an sRGB colour, its ARGB bits in the high half
// of the packed value (so compiled code that passes the packed Long means the same colour).
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlin.math.pow

@Immutable
@JvmInline
value class Color(val value: ULong) {
    val argb: Int get() = (value shr 32).toInt()
    val alpha: Float get() = ((argb ushr 24) and 0xff) / 255f
    val red: Float get() = ((argb shr 16) and 0xff) / 255f
    val green: Float get() = ((argb shr 8) and 0xff) / 255f
    val blue: Float get() = (argb and 0xff) / 255f

    operator fun component1() = red
    operator fun component2() = green
    operator fun component3() = blue
    operator fun component4() = alpha

    @Stable
    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    /**
     * Prints the ARGB hex, as Color(#FF112233), whereas Compose prints the float channels and the
     * colour space name.
     */
    override fun toString() = if (isSpecified) "Color(#%08X)".format(argb) else "Color.Unspecified"

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(16UL)
    }
}

@Stable fun Color(color: Int): Color = Color((color.toULong() and 0xffffffffUL) shl 32)
@Stable fun Color(color: Long): Color = Color(color.toInt())
@Stable fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha and 0xff) shl 24) or ((red and 0xff) shl 16) or ((green and 0xff) shl 8) or (blue and 0xff))
@Stable fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color =
    Color(ch(red), ch(green), ch(blue), ch(alpha))

private fun ch(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()

val Color.isSpecified: Boolean get() = value != 16UL
val Color.isUnspecified: Boolean get() = value == 16UL
inline fun Color.takeOrElse(block: () -> Color): Color = if (isSpecified) this else block()

@Stable fun Color.toArgb(): Int = argb

/** Relative luminance (0 black .. 1 white) of the sRGB colour. */
@Stable fun Color.luminance(): Float {
    fun lin(c: Float) = if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).toDouble().pow(2.4).toFloat()
    return (0.2126f * lin(red) + 0.7152f * lin(green) + 0.0722f * lin(blue)).coerceIn(0f, 1f)
}

/**
 * Mixes the sRGB channels directly, so red to blue at 0.5 gives Color(#FF800080) here. Compose
 * interpolates in Oklab, so its midpoints differ.
 */
@Stable fun lerp(start: Color, stop: Color, fraction: Float): Color {
    fun l(a: Float, b: Float) = a + (b - a) * fraction
    return Color(l(start.red, stop.red), l(start.green, stop.green), l(start.blue, stop.blue), l(start.alpha, stop.alpha))
}

/** This colour drawn over [background]. */
@Stable fun Color.compositeOver(background: Color): Color {
    val a = alpha + background.alpha * (1f - alpha)
    if (a == 0f) return Color.Transparent
    fun c(f: Float, b: Float) = (f * alpha + b * background.alpha * (1f - alpha)) / a
    return Color(c(red, background.red), c(green, background.green), c(blue, background.blue), a)
}
