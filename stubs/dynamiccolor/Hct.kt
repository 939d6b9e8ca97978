// Stand-in for the colour library's HCT colour (hue, chroma, tone): a thin adapter onto
// com.materialkolor.hct.Hct, which does every conversion.
package dynamiccolor

import com.materialkolor.hct.Hct as LibHct

class Hct internal constructor(internal val lib: LibHct) {
    constructor(argb: Int) : this(LibHct.fromInt(argb))

    val hue: Double get() = lib.hue
    val chroma: Double get() = lib.chroma
    val argb: Int get() = lib.toInt()

    override fun equals(other: Any?): Boolean = other is Hct && other.lib == lib
    override fun hashCode(): Int = lib.hashCode()

    companion object {
        fun from(hue: Double, chroma: Double, tone: Double): Hct = Hct(LibHct.from(hue, chroma, tone))
    }
}
