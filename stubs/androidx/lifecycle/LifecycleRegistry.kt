// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, which Maven Central does
// not serve): the Lifecycle of an owner, moved by the owner's events; observers (any kind the
// served lifecycle-common's Lifecycling adapts) are brought step by step to the current state.
package androidx.lifecycle

class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private class Entry(val observer: LifecycleEventObserver, var state: State)

    private val observers = LinkedHashMap<LifecycleObserver, Entry>()
    private var state = State.INITIALIZED

    override val currentState: State get() = state

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        val entry = Entry(Lifecycling.lifecycleEventObserver(observer), if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED)
        observers[observer] = entry
        sync(observer, entry)
    }

    override fun removeObserver(observer: LifecycleObserver) { observers.remove(observer) }

    fun handleLifecycleEvent(event: Event) = moveTo(event.targetState)

    fun moveTo(next: State) {
        if (state == next) return
        val up = next > state
        state = next
        val list = observers.entries.toList()
        for ((o, e) in if (up) list else list.asReversed()) sync(o, e)
    }

    private fun sync(o: LifecycleObserver, e: Entry) {
        while (e.state < state && observers[o] === e) {
            val ev = Event.upFrom(e.state) ?: break
            e.state = ev.targetState; e.observer.onStateChanged(owner, ev)
        }
        while (e.state > state && observers[o] === e) {
            val ev = Event.downFrom(e.state) ?: break
            e.state = ev.targetState; e.observer.onStateChanged(owner, ev)
        }
    }
}
