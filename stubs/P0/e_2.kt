// Stand-in for the obfuscated facade of Compose runtime functions that compiled-form code calls:
// Updater.set (c0), mutableStateOf (Q), mutableFloatStateOf (M), collectAsState (w). Thin calls
// onto the androidx runtime.
package P0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.flow.StateFlow

object e_2 {
    /** Updater.set: applies [setter] with [value] to the node being filled (the tree is built anew each pass). */
    @JvmStatic fun <T> c0(composer: n_2, value: T, setter: Function2<ComposeUiNode, T, Unit>) {
        setter((composer as r_2).currentNode, value)
    }

    /** mutableStateOf(value, policy) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Q(value: Any?, policy: SnapshotMutationPolicy<*>): f0_2 =
        mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>) as f0_2

    /** mutableFloatStateOf(value) */
    @JvmStatic fun M(value: Float): b0_2 = mutableFloatStateOf(value) as b0_2

    /** collectAsState() of a StateFlow */
    @JvmStatic fun w(flow: StateFlow<*>, composer: n_2): b1_2 = flow.collectAsState() as b1_2
}
