// Stand-in for androidx.compose.animation.core.CubicBezierEasing: the easing of a cubic Bezier
// curve from (0,0) to (1,1) with control points (a,b) and (c,d).
package androidx.compose.animation.core

import androidx.compose.runtime.Immutable

@Immutable
class CubicBezierEasing(private val a: Float, private val b: Float, private val c: Float, private val d: Float) : Easing {
    private fun bezier(p1: Float, p2: Float, t: Float): Float {
        val u = 1 - t
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t
    }

    /** The curve's y where its x is [fraction] (x is found by bisection; it rises monotonically). */
    override fun transform(fraction: Float): Float {
        if (fraction <= 0f) return 0f
        if (fraction >= 1f) return 1f
        var lo = 0f
        var hi = 1f
        repeat(32) {
            val mid = (lo + hi) / 2
            if (bezier(a, c, mid) < fraction) lo = mid else hi = mid
        }
        return bezier(b, d, (lo + hi) / 2)
    }

    override fun equals(other: Any?) = other is CubicBezierEasing && other.a == a && other.b == b && other.c == c && other.d == d
    override fun hashCode() = ((a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()) * 31 + d.hashCode()
    override fun toString() = "CubicBezierEasing(a=$a, b=$b, c=$c, d=$d)"
}
