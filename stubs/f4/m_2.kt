// Obfuscated name of kotlin.Triple: the real class under that name.
package f4

typealias m_2<A, B, C> = Triple<A, B, C>
