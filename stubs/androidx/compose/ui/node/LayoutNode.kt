// Stand-in for androidx.compose.ui.node's LayoutNode / ComposeUiNode: one node of the tree a
// composition pass builds. Nothing is measured or drawn; a node keeps what a user sees (kind,
// text, content description, flags) and what a user can do (its handlers), for the host's dump
// and driver (androidx.compose.ui.platform.ComposeHost).
//
// How an element records a node (source form):
//     emitNode("Switch", modifier, { checked = on; onToggle = onCheckedChange }) { /* children */ }
// Compiled form opens nodes through the composer (Z / l / i0 ... p(true)) and sets them with the
// ComposeUiNode setters. A modifier element that gives the user something implements
// RecordingElement (or use Modifier.record) and writes the node's fields in record().
package androidx.compose.ui.node

import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.elements
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize

interface ComposeUiNode {
    var measurePolicy: MeasurePolicy?
    var modifier: Modifier
    var compositionLocalMap: CompositionLocalMap?
    var compositeKeyHash: Int

    companion object {
        val Constructor: () -> ComposeUiNode = { LayoutNode() }
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = { measurePolicy = it }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { modifier = it }
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = { compositionLocalMap = it }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = { compositeKeyHash = it }
    }
}

/** A modifier element that records what it gives the user (a handler, semantics) on the node it is set on. */
interface RecordingElement : Modifier.Element {
    fun record(node: LayoutNode)
}

private class RecordElement(val name: String, val block: (LayoutNode) -> Unit) : RecordingElement {
    override fun record(node: LayoutNode) = block(node)
    override fun toString() = name
}

/** A modifier element named [name] that runs [block] on the node it is set on. */
fun Modifier.record(name: String, block: (LayoutNode) -> Unit): Modifier = this.then(RecordElement(name, block))

class LayoutNode(var kind: String = "Layout") : ComposeUiNode {
    val children = ArrayList<LayoutNode>()
    var parent: LayoutNode? = null; private set

    // what a user sees
    var text: String? = null
    var contentDescription: String? = null
    var testTag: String? = null
    var enabled: Boolean = true
    var selected: Boolean? = null
    var checked: Boolean? = null
    /** A slider's value or a text field's text. */
    var value: Any? = null
    var valueRange: ClosedFloatingPointRange<Float>? = null
    /** Anything else worth showing in the dump (e.g. "disabled" reasons, an image's size). */
    val extras = LinkedHashMap<String, Any?>()

    // what a user can do
    var onClick: (() -> Unit)? = null
    var onLongClick: (() -> Unit)? = null
    var onDoubleClick: (() -> Unit)? = null
    var onToggle: ((Boolean) -> Unit)? = null
    var onValueChange: ((Float) -> Unit)? = null
    var onValueChangeFinished: (() -> Unit)? = null
    var onTextChange: ((String) -> Unit)? = null
    /** Gesture sessions of pointerInput modifiers; the host feeds them pointer events. */
    val pointerInputs = ArrayList<PointerInputTarget>()
    /** A Canvas's draw block (run by the host's draw()). */
    var onDraw: (androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)? = null
    /** onGloballyPositioned callbacks, called after each pass (no layout: at the origin, nominal size). */
    val onPositioned = ArrayList<(androidx.compose.ui.layout.LayoutCoordinates) -> Unit>()
    /** The real view of an AndroidView node. */
    var view: android.view.View? = null
    /** Modifier.Node objects made by ModifierNodeElements. */
    val modifierNodes = ArrayList<Modifier.Node>()

    override var measurePolicy: MeasurePolicy? = null
        set(p) { field = p; if (p != null && kind == "Layout") kind = p.kind }
    override var compositionLocalMap: CompositionLocalMap? = null
    override var compositeKeyHash: Int = 0
    override var modifier: Modifier = Modifier
        set(m) {
            field = m
            for (e in m.elements) when (e) {
                is RecordingElement -> e.record(this)
                is ModifierNodeElement<*> -> modifierNodes.add(e.createAndUpdate())
            }
        }

    /** Set on the root by the host: the density and window size the tree is shown at. */
    var hostDensity: androidx.compose.ui.unit.Density? = null
    var hostSize: androidx.compose.ui.unit.IntSize? = null

    fun root(): LayoutNode = parent?.root() ?: this
    fun density(): androidx.compose.ui.unit.Density = root().hostDensity ?: androidx.compose.ui.unit.Density(1f)

    /** The node's nominal size in pixels: its size modifiers where given, else its parent's (the window at the root). */
    fun sizePx(): androidx.compose.ui.unit.IntSize {
        val p = parent?.sizePx() ?: hostSize ?: androidx.compose.ui.unit.IntSize(1080, 2400)
        var w: Float? = null
        var h: Float? = null
        for (e in modifier.elements) if (e is SizeHint) { e.width?.let { w = w ?: it.value }; e.height?.let { h = h ?: it.value } }
        val d = density().density
        return androidx.compose.ui.unit.IntSize(w?.let { (it * d).toInt() } ?: p.width, h?.let { (it * d).toInt() } ?: p.height)
    }

    fun add(child: LayoutNode) { child.parent = this; children.add(child) }

    /** This node and all below it, depth first. */
    fun walk(): Sequence<LayoutNode> = sequence {
        yield(this@LayoutNode)
        for (c in children) yieldAll(c.walk())
    }

    /** Ends the gesture sessions and modifier nodes of this tree (a newer pass replaced it). */
    fun detach() {
        for (n in walk()) {
            n.pointerInputs.forEach { if (!it.kept) it.cancel() }
            n.modifierNodes.forEach { it.detach() }
        }
    }

    override fun toString() = kind + (text?.let { " \"$it\"" } ?: "") + (contentDescription?.let { " desc=$it" } ?: "")
}

/** A gesture handler on a node that the host can feed pointer events. */
interface PointerInputTarget {
    fun send(events: List<androidx.compose.ui.input.pointer.PointerEvent>)
    fun cancel()
    /** Kept by the composition across passes (ended when it leaves), not by this tree. */
    val kept: Boolean get() = false
}

/** A modifier element that fixes a node's width and/or height (for the node's nominal size). */
interface SizeHint : Modifier.Element {
    val width: androidx.compose.ui.unit.Dp?
    val height: androidx.compose.ui.unit.Dp?
}

/**
 * Records a node of [kind] under the node being filled, with [modifier] (composed elements made
 * here), runs [setup] on it and then [content] (its children). Usable from any composable.
 */
inline fun <R> emitNode(kind: String, modifier: Modifier = Modifier, setup: LayoutNode.() -> Unit = {}, content: () -> R): R {
    val c = Composition.composer()
    val n = c.startNode(LayoutNode(kind))
    try {
        n.modifier = materialize(modifier)
        n.setup()
        return content()
    } finally { c.endNode() }
}

/** A leaf node: [emitNode] with no children. */
inline fun emitLeaf(kind: String, modifier: Modifier = Modifier, setup: LayoutNode.() -> Unit = {}) =
    emitNode(kind, modifier, setup) {}

/** A modifier element kept by name (with its arguments) for the full dump; it gives the user nothing. */
data class NamedElement(val name: String, val args: Any? = null) : Modifier.Element {
    override fun toString() = if (args == null) name else "$name($args)"
}

/** A modifier element that draws: [draw] runs in a scope whose drawContent draws what follows. */
interface DrawHook : Modifier.Element {
    fun draw(scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope)
}
