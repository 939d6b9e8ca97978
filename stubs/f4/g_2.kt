// Stand-in for the obfuscated name of kotlin.Pair (a final class), with its fields under the names
// the compiled code reads; Kotlin files use the name without type arguments. toPair() hands it on
// to the real Pair.
package f4

class g_2(@JvmField val k: Any?, @JvmField val X: Any?) {
    fun toPair(): Pair<Any?, Any?> = Pair(k, X)
}
