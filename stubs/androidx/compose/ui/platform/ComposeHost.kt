// Stand-in for the Compose UI's Android host (AndroidComposeView and the test driver's part of
// it): runs a Composition for a context, keeps the node tree of the last pass, prints it, and lets
// a caller act on a node as a user would (tap, long press, double tap, toggle, set a value, type,
// swipe), each followed by running the main looper so the next dump shows the result.
//
//   val host = ComposeHost.current(activity)        // or ComposeHost.last
//   println(host.dump())
//   host.tap("Allow camera"); host.toggle("Grid"); host.setValue("Quality", 95f)
//
// A target is a node's text, content description or test tag, or a text / description inside an
// actionable node (one with a handler) that has none of its own; a target ending in `*` matches a
// name by its beginning ("LUMEN_*"). When several nodes match, the deepest is taken if the others
// contain it; otherwise it fails with the candidates, and an index picks one (tap("Photo", 1)).
package androidx.compose.ui.platform

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.elements
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pinchGesture
import androidx.compose.ui.input.pointer.pointerGesture
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.RecordingDrawScope
import androidx.compose.ui.layout.NodeCoordinates
import androidx.compose.ui.node.DrawHook
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class ComposeHost(
    val context: Context,
    val view: View?,
    content: @Composable () -> Unit,
    extraLocals: Map<CompositionLocal<*>, Any?> = emptyMap(),
) {
    val density: Density = context.resources.let { Density(it.displayMetrics.density, it.configuration.fontScale) }
    val windowSize: IntSize = context.resources.displayMetrics.let { IntSize(it.widthPixels, it.heightPixels) }

    val composition = Composition(baseLocals(extraLocals), content).also { c ->
        c.onComposed = { root ->
            root.hostDensity = density; root.hostSize = windowSize
            positioned(root)
        }
    }

    /** The tree of the last pass. */
    val root: LayoutNode get() = composition.root

    init {
        hosts[context] = this
        last = this
    }

    private fun baseLocals(extra: Map<CompositionLocal<*>, Any?>): Map<CompositionLocal<*>, Any?> {
        val m = HashMap<CompositionLocal<*>, Any?>()
        m[LocalContext] = context
        if (view != null) m[LocalView] = view
        m[LocalConfiguration] = context.resources.configuration
        m[LocalDensity] = density
        (context as? LifecycleOwner)?.let { m[LocalLifecycleOwner] = it }
        m.putAll(extra)
        return m
    }

    fun dispose() {
        composition.dispose()
        if (hosts[context] === this) hosts.remove(context)
    }

    // ---- looper ----

    /** Runs what is due on the main looper (recomposition, effects); under Robolectric through its looper shadow. */
    fun idle() {
        val shadow = robolectricLooper()
        if (shadow != null) shadow.getMethod("idleMainLooper").invoke(null)
        else if (Looper.myLooper() == Looper.getMainLooper() && composition.hasPendingChanges) composition.compose()
    }

    /** Lets [millis] pass on the main looper's clock (timers, delays, long presses), running what falls due. */
    fun advance(millis: Long) {
        val shadow = robolectricLooper() ?: return idle()
        shadow.getMethod("idleMainLooper", Long::class.javaPrimitiveType, TimeUnit::class.java).invoke(null, millis, TimeUnit.MILLISECONDS)
    }

    private fun robolectricLooper(): Class<*>? =
        runCatching { Class.forName("org.robolectric.shadows.ShadowLooper", false, javaClass.classLoader) }.getOrNull()

    // ---- dump ----

    /** The tree as a user sees it; [full] prints every node with its modifier elements. */
    fun dump(full: Boolean = false): String { idle(); return dump(root, full) }

    /** Runs the onGloballyPositioned callbacks of the new tree (each node at the origin, its nominal size). */
    private fun positioned(root: LayoutNode) {
        for (n in root.walk()) {
            if (n.onPositioned.isEmpty() && n.modifierNodes.none { it is GlobalPositionAwareModifierNode }) continue
            val coords = NodeCoordinates(n)
            n.onPositioned.forEach { it(coords) }
            n.modifierNodes.forEach { (it as? GlobalPositionAwareModifierNode)?.onGloballyPositioned(coords) }
        }
    }

    // ---- draw ----

    /**
     * Runs the draw code of the node for [target] (the whole tree when null): its draw modifiers
     * in order, each drawContent drawing what follows, then a Canvas's block and the children.
     * Gives the draw calls made, by name.
     */
    fun draw(target: String? = null): List<String> {
        idle()
        val n = if (target == null) root else find(target, null)
        return ArrayList<String>().also { drawNode(n, it) }
    }

    private fun drawNode(n: LayoutNode, ops: MutableList<String>) {
        val hooks = n.modifier.elements.filterIsInstance<DrawHook>() + n.modifierNodes.filterIsInstance<DrawModifierNode>().map { node ->
            object : DrawHook { override fun draw(scope: ContentDrawScope) = with(node) { scope.draw() } }
        }
        val px = n.sizePx()
        val size = Size(px.width.toFloat(), px.height.toFloat())
        fun level(i: Int, scope: RecordingDrawScope) {
            if (i == hooks.size) { n.onDraw?.invoke(scope); n.children.forEach { drawNode(it, ops) }; return }
            hooks[i].draw(RecordingDrawScope(size, density.density, density.fontScale, ops) { level(i + 1, it) })
        }
        level(0, RecordingDrawScope(size, density.density, density.fontScale, ops))
    }

    // ---- actions ----

    fun tap(target: String, index: Int? = null) = act(target, index, "click") { n ->
        val click = n.onClick
        if (click != null) click() else gesture(n, listOf(center(n)))
    }

    /** A long press; [held] runs while the finger is still down (a caller lets time pass there). */
    fun longPress(target: String, index: Int? = null, held: () -> Unit = {}) = act(target, index, "long") { n ->
        val long = n.onLongClick
        if (long != null) long() else {
            val p = center(n)
            val ev = pointerGesture(listOf(p))
            n.pointerInputs.forEach { it.send(ev.take(1)) }
            idle()
            advance(android.view.ViewConfiguration.getLongPressTimeout() + 100L)
            held()
            // The same finger lifts now.
            val down = ev.first().changes[0]
            val now = android.os.SystemClock.uptimeMillis()
            n.pointerInputs.forEach { it.send(listOf(PointerEvent(listOf(PointerInputChange(down.id, now, p, false, now, p, true))))) }
        }
    }

    fun doubleTap(target: String, index: Int? = null) = act(target, index, "double") { n ->
        val dbl = n.onDoubleClick
        if (dbl != null) dbl() else {
            val p = center(n)
            val first = pointerGesture(listOf(p))
            val second = pointerGesture(listOf(p), first.last().changes[0].uptimeMillis + 60)
            n.pointerInputs.forEach { it.send(first + second) }
        }
    }

    fun toggle(target: String, index: Int? = null) = act(target, index, "toggle") { n ->
        n.onToggle!!(!(n.checked ?: false))
    }

    fun setValue(target: String, value: Float, index: Int? = null) = act(target, index, "set") { n ->
        n.onValueChange!!(value)
        n.onValueChangeFinished?.invoke()
    }

    fun setText(target: String, text: String, index: Int? = null) = act(target, index, "text") { n ->
        n.onTextChange!!(text)
    }

    /** Drags a finger across the node by ([dx], [dy]) pixels from its centre, in ten steps. */
    fun swipe(target: String, dx: Float, dy: Float, index: Int? = null) = act(target, index, "gesture") { n ->
        val c = center(n)
        gesture(n, (0..10).map { Offset(c.x + dx * it / 10f, c.y + dy * it / 10f) })
    }

    /** Pinches on the node with two fingers until their distance has changed by [scale] (2 = zoom in). */
    fun pinch(target: String, scale: Float, index: Int? = null) = act(target, index, "gesture") { n ->
        deliver(n, pinchGesture(center(n), scale))
    }

    /** The node an action named [action] would reach for [target] (any node with that name when [action] is null). */
    fun find(target: String, action: String? = "click", index: Int? = null): LayoutNode {
        idle()
        // An open dialog or sheet covers the screen: only what it holds can be reached.
        val modal = root.walk().lastOrNull { it.kind == "AlertDialog" || it.kind == "BottomSheet" }
        val found = root.walk().filter { (action == null || action in actions(it)) && matches(it, target) }
            .filter { modal == null || it === modal || it.isInside(modal) }.toList()
        val nearest = found.filter { f -> found.none { o -> o !== f && o.isInside(f) } }
        if (index != null) return nearest.getOrNull(index) ?: fail(target, action, nearest)
        return nearest.singleOrNull() ?: fail(target, action, nearest)
    }

    private fun fail(target: String, action: String?, found: List<LayoutNode>): Nothing {
        val candidates = if (found.isNotEmpty()) found else root.walk().filter { action == null || action in actions(it) }.toList()
        error((if (found.isEmpty()) "No node to $action named \"$target\"" else "Several nodes to $action named \"$target\"") +
            "; candidates:\n" + candidates.joinToString("\n") { "  " + line(it) })
    }

    private fun act(target: String, index: Int?, action: String, block: (LayoutNode) -> Unit) {
        val n = find(target, action, index)
        check(n.enabled) { "\"$target\" is disabled: ${line(n)}" }
        block(n)
        idle()
    }

    private fun center(n: LayoutNode): Offset = n.sizePx().let { Offset(it.width / 2f, it.height / 2f) }

    private fun gesture(n: LayoutNode, points: List<Offset>) = deliver(n, pointerGesture(points))

    /** One event a frame, as a screen delivers them: what an event starts runs before the next comes. */
    private fun deliver(n: LayoutNode, events: List<PointerEvent>) = events.forEach { e ->
        n.pointerInputs.forEach { it.send(listOf(e)) }
        idle()
    }

    companion object {
        private val hosts = WeakHashMap<Context, ComposeHost>()

        /** The host that was made last (by setContent or a widget render). */
        @JvmStatic var last: ComposeHost? = null; private set

        /** The host of [activity]'s content, or null. */
        @JvmStatic fun current(activity: Activity): ComposeHost? = hosts[activity]

        /** Kinds that only lay out others: shown in the dump only when they carry something of their own. */
        @JvmStatic val layoutKinds: MutableSet<String> = mutableSetOf("Root", "Layout", "Box", "Row", "Column", "Spacer",
            "FlowRow", "FlowColumn", "BoxWithConstraints", "LazyColumn", "LazyRow", "LazyVerticalGrid", "LazyItem", "Scroll")

        /** What a user can do on [n]: click, long, double, toggle, set, text, gesture. */
        @JvmStatic fun actions(n: LayoutNode): List<String> = buildList {
            if (n.onClick != null || n.pointerInputs.isNotEmpty()) add("click")
            if (n.onLongClick != null || n.pointerInputs.isNotEmpty()) add("long")
            if (n.onDoubleClick != null || n.pointerInputs.isNotEmpty()) add("double")
            if (n.onToggle != null) add("toggle")
            if (n.onValueChange != null) add("set")
            if (n.onTextChange != null) add("text")
            if (n.pointerInputs.isNotEmpty()) add("gesture")
        }

        private fun actionable(n: LayoutNode) = n.onClick != null || n.onLongClick != null || n.onDoubleClick != null ||
            n.onToggle != null || n.onValueChange != null || n.onTextChange != null || n.pointerInputs.isNotEmpty()

        /** Texts and descriptions below [n] that belong to it (not to an actionable node further down). */
        @JvmStatic fun merged(n: LayoutNode): List<String> = n.children.flatMap { c ->
            if (actionable(c)) emptyList() else listOfNotNull(c.text, c.contentDescription) + merged(c)
        }

        /**
         * An unnamed control's label: the texts beside it when it is the only control in its row
         * (a switch next to its title), as a screen reader reads it.
         */
        private fun label(n: LayoutNode): List<String> {
            val p = n.parent
            if (p == null || !actionable(n) || n.text != null || n.contentDescription != null || merged(n).isNotEmpty()) return emptyList()
            return if (p.walk().count { actionable(it) } == 1) merged(p) else emptyList()
        }

        private fun matches(n: LayoutNode, t: String): Boolean {
            val names = listOfNotNull(n.text, n.contentDescription, n.testTag) +
                if (n.text == null && n.contentDescription == null) (merged(n) + label(n)).let { it + it.joinToString(" ") } else emptyList()
            return if (t.endsWith('*')) names.any { it.startsWith(t.dropLast(1)) } else t in names
        }

        private fun LayoutNode.isInside(other: LayoutNode): Boolean {
            var p = parent
            while (p != null) { if (p === other) return true; p = p.parent }
            return false
        }

        /** One node's line: kind, text, description, flags, value and what a user can do. */
        @JvmStatic fun line(n: LayoutNode): String {
            val sb = StringBuilder(n.kind)
            val own = n.text ?: if (actionable(n) && n.contentDescription == null) (merged(n) + label(n)).joinToString(" ").ifEmpty { null } else null
            if (own != null) sb.append(" \"").append(own).append('"')
            n.contentDescription?.let { sb.append(" desc=").append(it) }
            n.testTag?.let { sb.append(" tag=").append(it) }
            n.checked?.let { sb.append(if (it) " checked" else " unchecked") }
            if (n.selected == true) sb.append(" selected")
            if (!n.enabled) sb.append(" disabled")
            n.value?.let { sb.append(' ').append(it) }
            n.valueRange?.let { sb.append(" in ").append(it) }
            val acts = buildList {
                if (n.onClick != null) add("click")
                if (n.onLongClick != null) add("long")
                if (n.onDoubleClick != null) add("double")
                if (n.onToggle != null) add("toggle")
                if (n.onValueChange != null) add("set")
                if (n.onTextChange != null) add("text")
                if (n.pointerInputs.isNotEmpty()) add("gesture")
            }
            if (acts.isNotEmpty()) sb.append(acts.joinToString("] [", " [", "]"))
            return sb.toString()
        }

        /** The tree under [root] as text; a user's view unless [full]. */
        @JvmStatic fun dump(root: LayoutNode, full: Boolean = false): String {
            val sb = StringBuilder()
            fun visit(n: LayoutNode, depth: Int) {
                if (full) {
                    sb.append("  ".repeat(depth)).append(line(n))
                    val mods = n.modifier.elements
                    if (mods.isNotEmpty()) sb.append("  ").append(mods.joinToString(", "))
                    sb.append('\n')
                    n.children.forEach { visit(it, depth + 1) }
                    return
                }
                val plain = n.kind in layoutKinds && n.text == null && n.contentDescription == null && n.testTag == null &&
                    !actionable(n) && n.checked == null && n.selected != true
                if (plain) { n.children.forEach { visit(it, depth) }; return }
                sb.append("  ".repeat(depth)).append(line(n)).append('\n')
                // An actionable node shows the texts it merged; its children are printed only when
                // something below can be acted on by itself.
                val collapse = actionable(n) && n.text == null && n.walk().drop(1).none { actionable(it) }
                if (!collapse) n.children.forEach { visit(it, depth + 1) }
            }
            visit(root, 0)
            return sb.toString()
        }
    }
}
