// Stand-in for the colour library's maths helper that ThemeEngine calls: hue wrapping (the
// library keeps its own MathUtils internal).
package dynamiccolor

object MathUtils {
    /** The same angle in [0, 360). */
    fun sanitizeDegrees(degrees: Double): Double = (degrees % 360.0).let { if (it < 0.0) it + 360.0 else it }
}
