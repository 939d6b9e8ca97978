// Stand-in for the Compose runtime's composer implementation (ComposerImpl) under its obfuscated
// name: the one composer both call shapes reach. Compiled-form code calls the short names (V/p
// groups, K/f0 slots, Z/l/i0 nodes, m/k locals, f/g/h/d/e changed); source-form code reaches the
// same object through currentComposer and the public helpers below (startGroup, rememberAt,
// startNode, consume, provide ...).
//
// Both call shapes: a source-form composable takes no composer and gets it with
// Composition.composer() (= currentComposer); a compiled-form one casts the Composer it is given to
// r_2. Between them: a compiled-form content lambda ((Composer, Int) -> Unit) runs from source form as
// lambda(Composition.composer(), 0) (X0.a_2 does this itself as a Function0/Function1); a
// source-form content lambda runs from compiled form by just calling it.
package P0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.node.LayoutNode

/** One group of the slot table: positional slots (compiled form), call-site slots (source form), child groups. */
internal class Group(val parent: Group?, val hash: Int) {
    val slots = ArrayList<Any?>()
    val keyed = HashMap<Long, Remembered>()
    val children = HashMap<Any, Group>()
    var pass = -1
    var fresh = true
    var cursor = 0
    val childCount = HashMap<Any?, Int>()
    val siteCount = HashMap<Long, Int>()
    val keyedSeen = HashSet<Long>()
}

internal class Remembered(val keys: Array<out Any?>?, val value: Any?)

open class r_2(val composition: Composition) : Composer {
    /** inserting: the current group is new in this pass (its slots are being written for the first time). */
    @JvmField var O: Boolean = true
    /** compositeKeyHash of the current group. */
    @JvmField var P: Int = 0

    private var rootGroup = Group(null, 0)
    private var group = rootGroup
    private var pass = 0
    private val nodes = ArrayList<LayoutNode>()
    private var locals = CompositionLocalMap(composition.baseLocals)
    private val localStack = ArrayList<CompositionLocalMap>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    private val sideEffects = ArrayList<() -> Unit>()

    // ---- passes ----

    internal fun runPass(content: () -> Unit): LayoutNode {
        pass++
        val root = LayoutNode("Root")
        nodes.clear(); nodes.add(root)
        locals = CompositionLocalMap(composition.baseLocals); localStack.clear()
        enter(rootGroup)
        content()
        while (group !== rootGroup) endGroup()
        endGroup()
        return root
    }

    internal fun applyChanges() {
        val f = forgotten.toList(); forgotten.clear()
        f.asReversed().forEach { it.onForgotten() }
        val r = remembered.toList(); remembered.clear()
        r.forEach { it.onRemembered() }
        val s = sideEffects.toList(); sideEffects.clear()
        s.forEach { it() }
    }

    internal fun forgetAll() {
        forgetGroup(rootGroup)
        rootGroup = Group(null, 0); group = rootGroup
        applyChanges()
    }

    // ---- groups ----

    /** Starts a group with [key] under the current one (the n-th group with that key in this pass). */
    fun startGroup(key: Any?) {
        val parent = group
        val n = parent.childCount.merge(key, 1, Int::plus)!! - 1
        val id: Any = if (n == 0) (key ?: NullKey) else Pair(key, n)
        var g = parent.children[id]
        if (g == null || g.pass == pass) {
            g = Group(parent, 31 * (31 * parent.hash + key.hashCode()) + n)
            parent.children[id] = g
        }
        enter(g)
    }

    private fun enter(g: Group) {
        g.pass = pass; g.cursor = 0
        g.childCount.clear(); g.siteCount.clear(); g.keyedSeen.clear()
        group = g; O = g.fresh; P = g.hash
    }

    /** Ends the current group; its slots and child groups not visited in this pass are forgotten. */
    fun endGroup() {
        val g = group
        val gone = g.keyed.keys.filter { it !in g.keyedSeen }
        for (k in gone) forget(g.keyed.remove(k)!!.value)
        val it = g.children.values.iterator()
        while (it.hasNext()) { val c = it.next(); if (c.pass != pass) { forgetGroup(c); it.remove() } }
        g.fresh = false
        val p = g.parent ?: return
        group = p; O = p.fresh; P = p.hash
    }

    private fun forgetGroup(g: Group) {
        g.children.values.forEach { forgetGroup(it) }
        g.keyed.values.forEach { forget(it.value) }
        g.slots.forEach { forget(it) }
    }

    private fun forget(v: Any?) {
        when (v) {
            is RememberObserver -> forgotten.add(v)
            is Remembered -> forget(v.value)
        }
    }

    private fun stored(v: Any?) { if (v is RememberObserver) remembered.add(v) }

    // ---- positional slots (compiled form) ----

    /** rememberedValue: the next slot of the current group, or Composer.Empty when it holds nothing. */
    fun K(): Any? {
        val g = group
        if (g.fresh) return Composer.Empty
        val i = g.cursor++
        return if (i < g.slots.size) g.slots[i] else Composer.Empty
    }

    /** updateRememberedValue: stores [value] in the slot K() just gave (or the next one while inserting). */
    fun f0(value: Any?) {
        val g = group
        if (g.fresh) {
            if (g.cursor < g.slots.size) g.slots[g.cursor] = value else g.slots.add(value)
            g.cursor++
        } else {
            val i = maxOf(g.cursor - 1, 0)
            while (g.slots.size <= i) g.slots.add(Composer.Empty)
            val old = g.slots[i]
            g.slots[i] = value
            if (old !== value) forget(old)
        }
        if (value !is Remembered) stored(value)
    }

    private fun changedSlot(value: Any?): Boolean {
        val v = K()
        if (v == value && v !== Composer.Empty) return false
        f0(value)
        return true
    }

    /** changed(Any?) */
    fun f(value: Any?): Boolean = changedSlot(value)
    /** changedInstance(Any?) */
    fun h(value: Any?): Boolean = changedSlot(value)
    /** changed(Boolean) */
    fun g(value: Boolean): Boolean = changedSlot(value)
    /** changed(Int) */
    fun d(value: Int): Boolean = changedSlot(value)
    /** changed(Long) */
    fun e(value: Long): Boolean = changedSlot(value)

    /** startReplaceableGroup */
    fun V(key: Int) = startGroup(key)
    /** end of a group, and of a node when [isNode] */
    fun p(isNode: Boolean) { endGroup(); if (isNode) endNode() }
    /** skipping: bodies always run here */
    fun B(): Boolean = false
    /** skipToGroupEnd: nothing to skip, since bodies always run */
    fun P() {}

    // ---- nodes ----

    /** startNode (compiled form): opens the node's group; l() or i0() then opens the node. */
    fun Z() = startGroup(NodeKey)
    /** createNode: the node the factory makes. */
    fun l(factory: () -> Any?) { startNode(factory() as LayoutNode) }
    /** useNode: the tree is built anew on each pass, so this also opens a fresh node. */
    fun i0() { startNode(LayoutNode()) }

    /** applier: what emitted nodes are applied to, the node now being filled. */
    val a: Any get() = currentNode

    /** The node now being filled (the parent of nodes emitted now). */
    val currentNode: LayoutNode get() = nodes.last()

    /**
     * Opens [node] under the current node; close it with [endNode]. Source-form elements open no
     * group for it: remember inside is keyed by call site, which tells sibling calls apart.
     */
    fun startNode(node: LayoutNode): LayoutNode {
        currentNode.add(node)
        nodes.add(node)
        return node
    }

    fun endNode() { nodes.removeAt(nodes.size - 1) }

    // ---- source-form remember ----

    /**
     * remember at the calling site: the slot is keyed by the current group, the call site (the
     * frames of the calling code up to the composition root) and how often that site ran in this
     * group in this pass. [keys] that differ from the stored ones recompute the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> rememberAt(keys: Array<out Any?>?, calculation: () -> T): T {
        val g = group
        val site = callSite()
        val n = g.siteCount.merge(site, 1, Int::plus)!! - 1
        val k = site * 131 + n
        g.keyedSeen.add(k)
        val old = g.keyed[k]
        if (old != null && (keys == null || old.keys.contentEquals(keys))) return old.value as T
        if (old != null) forget(old.value)
        val v = calculation()
        g.keyed[k] = Remembered(keys, v)
        stored(v)
        return v
    }

    // ---- composition locals ----

    /** currentCompositionLocalMap */
    fun m(): CompositionLocalMap = locals
    /** consume(local) */
    fun k(local: CompositionLocal<*>): Any? = consume(local)

    fun <T> consume(local: CompositionLocal<T>): T = locals[local]

    fun startProviders(values: Array<out ProvidedValue<*>>) {
        localStack.add(locals)
        locals = locals.plus(values)
    }

    fun endProviders() { locals = localStack.removeAt(localStack.size - 1) }

    fun provide(values: Array<out ProvidedValue<*>>, content: () -> Unit) {
        startProviders(values)
        try { content() } finally { endProviders() }
    }

    // ---- effects ----

    fun sideEffect(effect: () -> Unit) { sideEffects.add(effect) }

    // ---- androidx.compose.runtime.Composer ----

    override fun startReplaceableGroup(key: Int) = V(key)
    override fun endReplaceableGroup() = p(false)
    override fun rememberedValue(): Any? = K()
    override fun updateRememberedValue(value: Any?) = f0(value)
    override fun changed(value: Any?): Boolean = f(value)
    override fun changed(value: Boolean): Boolean = g(value)
    override fun changed(value: Int): Boolean = d(value)
    override fun changed(value: Long): Boolean = e(value)
    override fun changed(value: Float): Boolean = changedSlot(value)
    override val skipping: Boolean get() = B()
    override fun skipToGroupEnd() = P()

    private object NodeKey
    private object NullKey

    companion object {
        private val walker = StackWalker.getInstance()
        private val skipped = arrayOf("java.", "jdk.", "sun.", "kotlin.", "kotlinx.", "android.", "com.android.",
            "dalvik.", "libcore.", "org.robolectric.", "org.junit.", "P0.r_2")

        /** A hash of the frames from the caller up to the composition's root, less library frames. */
        internal fun callSite(): Long = walker.walk { frames ->
            var h = 1125899906842597L
            for (f in frames) {
                val cn = f.className
                if (cn == "androidx.compose.runtime.Composition" && f.methodName == "compose") break
                if (skipped.any { cn.startsWith(it) }) continue
                h = 31 * h + cn.hashCode()
                h = 31 * h + f.methodName.hashCode()
                h = 31 * h + f.byteCodeIndex
            }
            h
        }
    }
}
