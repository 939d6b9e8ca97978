// Stand-in for androidx.compose.foundation's ScrollState, rememberScrollState and
// verticalScroll / horizontalScroll: everything is composed (nothing is clipped); the state keeps
// the scroll position code sets.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NamedElement

@Stable
class ScrollState(initial: Int) {
    private val position = mutableIntStateOf(initial)
    val value: Int get() = position.intValue
    var maxValue: Int = Int.MAX_VALUE; internal set
    val isScrollInProgress: Boolean get() = false
    /**
     * Clamps only at 0 and returns the requested distance; the library clamps to 0..maxValue and
     * returns the distance consumed.
     */
    suspend fun scrollTo(value: Int): Float { val d = value - position.intValue; position.intValue = value.coerceAtLeast(0); return d.toFloat() }
    suspend fun animateScrollTo(value: Int) { scrollTo(value) }
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier =
    this.then(NamedElement("verticalScroll"))

fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier =
    this.then(NamedElement("horizontalScroll"))
