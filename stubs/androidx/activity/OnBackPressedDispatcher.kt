// Stand-in for androidx.activity's OnBackPressedDispatcher and OnBackPressedCallback: back goes to
// the newest enabled callback, else to the fallback (the activity's own back: finish).
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
    internal var dispatcher: OnBackPressedDispatcher? = null
    abstract fun handleOnBackPressed()
    fun remove() { dispatcher?.callbacks?.remove(this); dispatcher = null }
}

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    internal val callbacks = ArrayList<OnBackPressedCallback>()

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        onBackPressedCallback.remove()
        callbacks.add(onBackPressedCallback)
        onBackPressedCallback.dispatcher = this
    }

    /** Adds [onBackPressedCallback] while [owner] is not destroyed. */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // The callback is added at once and removed only on ON_DESTROY, unlike the library, which
        // adds it on ON_START and takes it out again on ON_STOP.
        addCallback(onBackPressedCallback)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) onBackPressedCallback.remove() })
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    fun onBackPressed() {
        val cb = callbacks.lastOrNull { it.isEnabled }
        if (cb != null) cb.handleOnBackPressed() else fallbackOnBackPressed?.run()
    }
}
