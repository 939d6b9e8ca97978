// Stand-in for the obfuscated name of kotlin.Pair, with its fields under the names the compiled
// code reads; toPair() hands it on to the real Pair.
package f4

class g_2<A, B>(@JvmField val k: A, @JvmField val X: B) {
    fun toPair(): Pair<A, B> = Pair(k, X)
}
