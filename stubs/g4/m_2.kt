// Stand-in for an obfuscated Kotlin stdlib facade (kotlin.collections): listOf under the name the
// compiled code calls.
package g4

object m_2 {
    /** listOf(vararg elements). */
    @JvmStatic fun <T> Z(vararg elements: T): List<T> = listOf(*elements)
}
