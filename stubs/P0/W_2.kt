// Stand-in for the obfuscated names of the Compose runtime's empty-slot marker (Composer.Empty):
// m_2.a is the marker, of class W_2, whose static h0 is the structural equality policy.
package P0

import androidx.compose.runtime.SnapshotMutationPolicy

open class W_2 internal constructor(private val name: String) {
    override fun toString() = name

    companion object {
        /** structuralEqualityPolicy(): two values are the same state when they are equal. */
        @JvmField val h0: SnapshotMutationPolicy<Any?> = object : SnapshotMutationPolicy<Any?> {
            override fun equivalent(a: Any?, b: Any?) = a == b
        }
    }
}

object m_2 {
    /** The value K() / rememberedValue() gives for a slot that holds nothing yet. */
    @JvmField val a: W_2 = W_2("Empty")
}
