// Stand-in for an obfuscated Kotlin stdlib facade: y is enumEntries(values), a thin adapter onto
// kotlin.enums (like g4.x_2.r), giving the entries as an o4.a_2.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package Q0

object G_2 {
    /** enumEntries(values). */
    @JvmStatic fun <E : Enum<E>> y(values: Array<E>): o4.a_2<E> =
        object : o4.a_2<E>, List<E> by kotlin.enums.enumEntries(values) {}
}
