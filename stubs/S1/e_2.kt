// Stand-in for an obfuscated facade: C is kotlin.lazy under the name compiled code calls.
package S1

object e_2 {
    /** lazy(initializer). */
    @JvmStatic fun <T> C(initializer: () -> T): g4.e_2<T> = object : g4.e_2<T>, Lazy<T> by lazy(initializer) {}
}
