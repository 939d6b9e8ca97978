// Stand-in for an obfuscated Kotlin stdlib facade (kotlin.collections): collectionSizeOrDefault
// under the name the compiled code calls.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package h4

object n_2 {
    /** collectionSizeOrDefault(iterable, default). */
    @JvmStatic fun X(iterable: Iterable<*>, default: Int): Int = iterable.collectionSizeOrDefault(default)
}
