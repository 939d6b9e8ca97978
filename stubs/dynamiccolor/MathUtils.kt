// Stand-in for the colour library's maths helpers that ThemeEngine calls: hue wrapping (the
// library keeps its own internal), and refine, which mends a colour people commonly dislike
// (the served com.materialkolor.dislike.DislikeAnalyzer).
package dynamiccolor

import com.materialkolor.dislike.DislikeAnalyzer

object MathUtils {
    /** The same angle in [0, 360). */
    fun sanitizeDegrees(degrees: Double): Double = (degrees % 360.0).let { if (it < 0.0) it + 360.0 else it }

    fun refine(hct: Hct): Hct = Hct(DislikeAnalyzer.fixIfDisliked(hct.lib))
}
