// Stand-in for outlined Compose runtime helpers under an obfuscated name (code the compiler
// shares between call sites): the composite-key-hash update of a new node, opening a group with
// a float range, and an int-then-string concatenation.
package b

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode

object n_2 {
    /** Stores [hash] in the node group's slot and sets it on the node being filled through [setter]. */
    @JvmStatic
    fun p(hash: Int, composer: P0.r_2, value: Int, setter: Function2<*, *, *>) {
        composer.f0(hash)
        @Suppress("UNCHECKED_CAST")
        (setter as Function2<LayoutNode, Int, Any?>)(composer.currentNode, value)
    }

    /** Opens the group [key] and gives the range [start]..[end]. */
    @JvmStatic
    fun n(start: Float, end: Float, composer: Composer?, key: Int): ClosedFloatingPointRange<Float> {
        (composer as P0.r_2).V(key)
        return start..end
    }

    /** [i] followed by [s]. */
    @JvmStatic
    fun g(i: Int, s: String): String = i.toString() + s
}
