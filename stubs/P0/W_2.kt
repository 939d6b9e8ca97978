// Stand-in for the obfuscated facade of the Compose runtime's structuralEqualityPolicy(): the
// static h0 is the policy.
package P0

import androidx.compose.runtime.SnapshotMutationPolicy

object W_2 {
    /** structuralEqualityPolicy(): two values are the same state when they are equal. */
    @JvmField val h0: SnapshotMutationPolicy<Any?> = object : SnapshotMutationPolicy<Any?> {
        override fun equivalent(a: Any?, b: Any?) = a == b
    }
}
