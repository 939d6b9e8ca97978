// Stand-in for the obfuscated name of androidx.compose.ui.graphics.vector.PathBuilder: the path
// commands of a vector icon, kept in order (k) as compiled-form icon code adds them.
package E

class S0_2(initialCapacity: Int) {
    /** One path command (SVG letter, upper case absolute, lower case relative) and its arguments. */
    data class Node(val command: Char, val args: List<Float>)

    /** The nodes added so far. */
    @JvmField val k = ArrayList<Node>(initialCapacity)

    private fun add(command: Char, vararg args: Float): S0_2 { k.add(Node(command, args.toList())); return this }

    /** close */
    fun b() = add('Z')
    /** curveTo */
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add('C', x1, y1, x2, y2, x3, y3)
    /** curveToRelative */
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add('c', dx1, dy1, dx2, dy2, dx3, dy3)
    /** horizontalLineTo */
    fun h(x: Float) = add('H', x)
    /** horizontalLineToRelative */
    fun i(dx: Float) = add('h', dx)
    /** lineTo */
    fun j(x: Float, y: Float) = add('L', x, y)
    /** lineToRelative */
    fun k(dx: Float, dy: Float) = add('l', dx, dy)
    /** moveTo */
    fun l(x: Float, y: Float) = add('M', x, y)
    /** reflectiveCurveToRelative */
    fun n(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add('s', dx1, dy1, dx2, dy2)
    /** verticalLineTo */
    fun p(y: Float) = add('V', y)
    /** verticalLineToRelative */
    fun q(dy: Float) = add('v', dy)
}
