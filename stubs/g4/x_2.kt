// Stand-in for an obfuscated Kotlin stdlib facade: thin adapters onto kotlin.collections and
// kotlin.enums, named as the compiled code calls them.
package g4

object x_2 {
    /** mapCapacity: the capacity a hash map needs to hold [expected] entries. */
    @JvmStatic fun C(expected: Int): Int =
        if (expected < 3) expected + 1 else if (expected < (1 shl 30)) (expected / 0.75f + 1f).toInt() else Int.MAX_VALUE

    /** putAll(map, pairs). */
    @JvmStatic fun <K, V> G(map: MutableMap<K, V>, pairs: Array<f4.g_2<K, V>>) {
        for (p in pairs) map[p.k] = p.X
    }

    /** enumEntries(values). */
    @JvmStatic fun <E : Enum<E>> r(values: Array<E>): n4.a_2<E> =
        object : n4.a_2<E>, List<E> by values.toList() {}
}
