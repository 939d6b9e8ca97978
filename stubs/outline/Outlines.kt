// Stand-in for an obfuscated helper class: updateCompositeKeyHash is the Compose runtime's outlined
// key-hash update of a new node (as b.n_2.p).
package outline

object Outlines {
    @JvmStatic fun updateCompositeKeyHash(hash: Int, composer: P0.r_2, value: Int, setter: Function2<*, *, *>) =
        b.n_2.p(hash, composer, value, setter)
}
