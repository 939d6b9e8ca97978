// Stand-in for the obfuscated name of the Compose runtime's float state implementation: i0_2,
// a MutableFloatState; the runtime's SnapshotFloatState (in androidx.compose.runtime) implements it.
package P0

import androidx.compose.runtime.MutableFloatState

/** The float state implementation: f reads and h writes its value. */
interface i0_2 : MutableFloatState {
    fun f(): Float = floatValue
    fun h(value: Float) { floatValue = value }
}
