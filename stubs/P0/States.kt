// Stand-in for the obfuscated names of the Compose runtime's state interfaces. Each is the
// androidx interface under another name; the runtime's one state implementation
// (androidx.compose.runtime.SnapshotState & co.) implements both names.
package P0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** State. */
interface b1_2<T> : State<T>
/** MutableState. */
interface f0_2<T> : MutableState<T>, b1_2<T>
/** MutableFloatState. */
interface b0_2 : MutableFloatState
/** MutableIntState. */
interface c0 : MutableIntState
/** MutableLongState. */
interface d0_2 : MutableLongState
