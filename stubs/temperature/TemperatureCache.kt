// Stand-in for the colour library's temperature cache: the tables ThemeEngine walks (the colour
// at each whole hue with the input's chroma and tone, those colours plus the input sorted from
// coldest to warmest, and each one's raw temperature). Temperatures come from the served
// com.materialkolor.temperature.TemperatureCache.
package temperature

import com.materialkolor.hct.Hct
import com.materialkolor.temperature.TemperatureCache as LibTemperatureCache

class TemperatureCache(private val input: Hct) {
    private val lib = LibTemperatureCache(input)

    /** The colour opposite the input in temperature, once someone has found and stored it. */
    var complement: Hct? = null

    private val byHue: List<Hct> by lazy {
        (0..360).map { Hct.from(it.toDouble(), input.chroma, input.tone) }
    }
    private val temps: Map<Hct, Double> by lazy {
        (byHue + input).associateWith { LibTemperatureCache.rawTemperature(it) }
    }
    private val byTemp: List<Hct> by lazy { (byHue + input).sortedBy { temps.getValue(it) } }

    /** Index = hue in whole degrees, 0 through 360. */
    fun hctsByHue(): List<Hct> = byHue

    /** Coldest first. */
    fun hctsByTemp(): List<Hct> = byTemp

    fun tempsByHct(): Map<Hct, Double> = temps

    fun warmest(): Hct = byTemp.last()

    /** 0 for the coldest colour of the table, 1 for the warmest. */
    fun relativeTemperature(hct: Hct): Double = lib.getRelativeTemperature(hct)

    companion object {
        /** Whether [angle] lies on the arc going up from [a] to [b], wrapping past 360. */
        fun isBetween(angle: Double, a: Double, b: Double): Boolean =
            if (a < b) a <= angle && angle <= b else a <= angle || angle <= b
    }
}
