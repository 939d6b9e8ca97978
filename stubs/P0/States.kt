// Stand-in for the obfuscated names of the Compose runtime's primitive state interfaces. Each is
// the androidx interface under another name; the runtime's state implementations
// (SnapshotFloatState & co. in androidx.compose.runtime) implement both names.
package P0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState

/** MutableFloatState. */
interface b0_2 : MutableFloatState
/** The float state implementation: f reads and h writes its value. */
interface i0_2 : b0_2 {
    fun f(): Float = floatValue
    fun h(value: Float) { floatValue = value }
}
/** MutableIntState. */
interface c0 : MutableIntState
/** MutableLongState. */
interface d0_2 : MutableLongState
