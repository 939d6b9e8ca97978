// Stand-in for obfuscated Compose runtime facades (Updater, SnapshotState, SnapshotFlow): setting
// a value on the node being filled, making states, and collecting a flow as state.
package P0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.flow.StateFlow

object e_2 {
    /**
     * Updater.set: applies [setter] with [value] to the node being filled. The tree is built anew
     * on each pass, so the value is set every time.
     */
    @JvmStatic
    fun c0(composer: Composer?, value: Any?, setter: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        (setter as Function2<LayoutNode, Any?, Any?>)((composer as r_2).currentNode, value)
    }

    /** mutableStateOf(value, policy). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Q(value: Any?, policy: SnapshotMutationPolicy<*>): MutableState<Any?> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>) as MutableState<Any?>

    /** mutableFloatStateOf(value). */
    @JvmStatic
    fun M(value: Float): MutableFloatState = mutableFloatStateOf(value)

    /** StateFlow.collectAsState() in the composition of [composer]. */
    @JvmStatic
    fun w(flow: StateFlow<*>, @Suppress("UNUSED_PARAMETER") composer: Composer?): MutableState<Any?> = flow.collectAsState() as MutableState<Any?>
}
