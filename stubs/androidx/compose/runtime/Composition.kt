// Stand-in for the Compose runtime's composition and recomposer (androidx.compose.runtime). A
// Composition runs its content from the root on the main thread; a write to a state that the last
// pass read schedules one new pass from the root on the main looper.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class Composition(
    /** Locals every pass starts with (the host's LocalContext, LocalView ...). */
    internal val baseLocals: Map<CompositionLocal<*>, Any?> = emptyMap(),
    private val content: () -> Unit,
) {
    val composer = P0.r_2(this)
    /** The node tree the last pass built. */
    var root: LayoutNode = LayoutNode("Root"); internal set
    /** Called after each pass with the new tree (the host keeps it). */
    var onComposed: ((LayoutNode) -> Unit)? = null
    /** Scope of effects (LaunchedEffect, rememberCoroutineScope parents); cancelled on dispose. */
    val effectScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var disposed = false; private set
    /** Passes run so far. */
    var passes = 0; private set

    private val reader = StateReader { invalidate() }
    private val handler = Handler(Looper.getMainLooper())
    @Volatile private var pending = false

    init { StateObservation.register(reader) }

    /** Runs the content from the root now (on the calling thread, which should be the main one). */
    fun compose() {
        if (disposed) return
        pending = false
        reader.reads.clear()
        val prev = current.get()
        current.set(composer)
        val old = root
        try {
            root = StateObservation.reading(reader) { composer.runPass(content) }
        } finally { current.set(prev) }
        passes++
        old.detach()
        composer.applyChanges()
        onComposed?.invoke(root)
    }

    /** Schedules one pass on the main looper (several writes before it runs give one pass). */
    fun invalidate() {
        if (disposed || pending) return
        pending = true
        handler.post { compose() }
    }

    /** True while a pass is scheduled and has not run. */
    val hasPendingChanges: Boolean get() = pending

    fun dispose() {
        if (disposed) return
        disposed = true
        StateObservation.unregister(reader)
        root.detach()
        composer.forgetAll()
        effectScope.cancel()
    }

    companion object {
        internal val current = ThreadLocal<P0.r_2?>()
        /** The composer running on this thread; fails outside a composition. */
        @JvmStatic fun composer(): P0.r_2 =
            current.get() ?: error("A composable was called outside a composition")
        /** The composer running on this thread, or null. */
        @JvmStatic fun composerOrNull(): P0.r_2? = current.get()
    }
}

/** A parent context for a composition (the stand-in composes every content on its own). */
abstract class CompositionContext
