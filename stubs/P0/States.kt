// Stand-in for the obfuscated names of the Compose runtime's float state interfaces: b0_2 is
// MutableFloatState under another name, i0_2 the float state implementation; the runtime's
// SnapshotFloatState (in androidx.compose.runtime) implements both names.
package P0

import androidx.compose.runtime.MutableFloatState

/** MutableFloatState. */
interface b0_2 : MutableFloatState
/** The float state implementation: f reads and h writes its value. */
interface i0_2 : b0_2 {
    fun f(): Float = floatValue
    fun h(value: Float) { floatValue = value }
}
