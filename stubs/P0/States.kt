// Stand-in for the obfuscated names of the Compose runtime's state interfaces. Each is the
// androidx interface under another name (the object ones without a type argument, as the
// compiled code names them); the runtime's state implementations (SnapshotState & co. in
// androidx.compose.runtime) implement both names.
package P0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** State. */
interface b1_2 : State<Any?>
/** MutableState. */
interface f0_2 : MutableState<Any?>, b1_2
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
