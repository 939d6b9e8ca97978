// Stand-in for androidx.compose.ui.Modifier: an ordered chain of elements. Elements that give the
// user something (handlers, semantics) record it on the node the modifier is set on
// (androidx.compose.ui.node.RecordingElement); the others are kept only for the full dump.
package androidx.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.InspectorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@Stable
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun <R> foldOut(initial: R, operation: (Element, R) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    fun all(predicate: (Element) -> Boolean): Boolean
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = operation(this, initial)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /** The state a ModifierNodeElement makes for the node it is set on. */
    abstract class Node {
        private var scope: CoroutineScope? = null
        var isAttached: Boolean = false; private set
        val node: Node get() = this
        val coroutineScope: CoroutineScope
            get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main).also { scope = it }
        open fun onAttach() {}
        open fun onDetach() {}
        open fun onReset() {}
        internal fun attach() { if (!isAttached) { isAttached = true; onAttach() } }
        internal fun detach() {
            if (!isAttached) return
            onDetach(); isAttached = false
            scope?.cancel(); scope = null
        }
    }

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = initial
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        override fun all(predicate: (Element) -> Boolean): Boolean = true
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(internal val outer: Modifier, internal val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = outer.all(predicate) && inner.all(predicate)
    override fun equals(other: Any?) = other is CombinedModifier && outer == other.outer && inner == other.inner
    override fun hashCode() = outer.hashCode() + 31 * inner.hashCode()
    override fun toString() = "[" + foldIn("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}

/** The elements of a modifier chain, outermost first. */
val Modifier.elements: List<Modifier.Element> get() = foldIn(ArrayList()) { l, e -> l.add(e); l }

/** An element whose modifier is made in the composition, when the node it is set on is emitted. */
class ComposedModifier(val inspectorInfo: InspectorInfo.() -> Unit, val factory: @Composable Modifier.() -> Modifier) : Modifier.Element {
    override fun toString() = "composed"
}

fun Modifier.composed(inspectorInfo: InspectorInfo.() -> Unit = {}, factory: @Composable Modifier.() -> Modifier): Modifier =
    this.then(ComposedModifier(inspectorInfo, factory))

/** Runs the factories of composed elements (in the composition running now). */
fun materialize(modifier: Modifier): Modifier {
    if (!modifier.any { it is ComposedModifier }) return modifier
    return modifier.foldIn(Modifier as Modifier) { acc, e ->
        acc.then(if (e is ComposedModifier) materialize(e.factory(Modifier)) else e)
    }
}
