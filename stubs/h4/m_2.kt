// Stand-in for an obfuscated Kotlin stdlib facade (kotlin.collections): listOf under the name the
// compiled code calls.
package h4

object m_2 {
    /** listOf(vararg elements). */
    @JvmStatic fun <T> S(vararg elements: T): List<T> = listOf(*elements)
}
