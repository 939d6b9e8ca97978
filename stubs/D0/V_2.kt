// Stand-in for outlined Compose helpers under an obfuscated name: closing one group and opening
// the next (giving its first remembered value), and starting a vector path at a point.
package D0

object V_2 {
    /** Ends the current group ([isNode] as p), opens group [key] and gives its first remembered value. */
    @JvmStatic
    fun i(composer: P0.r_2, isNode: Boolean, key: Int): Any? {
        composer.p(isNode)
        composer.V(key)
        return composer.K()
    }

    /** A path builder moved to ([x], [y]). */
    @JvmStatic
    fun c(x: Float, y: Float): E.S0_2 = E.S0_2(3).apply { l(x, y) }

    /** A path builder moved to ([x1], [y1]) with a line to ([x2], [y2]). */
    @JvmStatic
    fun d(x1: Float, y1: Float, x2: Float, y2: Float): E.S0_2 = E.S0_2(3).apply { l(x1, y1); j(x2, y2) }
}
