// Stand-in for the obfuscated names of androidx.compose.ui.graphics.vector's ImageVector (e_2),
// ImageVector.Builder (d_2, with addPath as the static a and build as b) and the default path
// fill type (B_2.a), as compiled-form icon code uses them. An e_2 is an ImageVector (by name) that
// also keeps its paths.
package n1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

class e_2 internal constructor(name: String, autoMirror: Boolean, val paths: List<d_2.VectorPath>) :
    ImageVector(name, Dp(24f), Dp(24f), 24f, 24f, autoMirror)

class d_2(private val name: String, private val autoMirror: Boolean) {
    /** One path of the vector: its commands, fill type and fill. */
    data class VectorPath(val nodes: List<E.S0_2.Node>, val fillType: Int, val fill: Brush?)

    private val paths = ArrayList<VectorPath>()

    /** build() */
    fun b(): e_2 = e_2(name, autoMirror, paths.toList())

    companion object {
        /** addPath(pathData, pathFillType, fill) */
        @JvmStatic fun a(builder: d_2, nodes: List<E.S0_2.Node>, fillType: Int, fill: Brush?): d_2 {
            builder.paths.add(VectorPath(nodes.toList(), fillType, fill))
            return builder
        }
    }
}

object B_2 {
    /** The default path fill type, NonZero. */
    @JvmField val a: Int = 0
}
