// Stands in for androidx.lifecycle.LiveData (lifecycle-livedata-core, not served here), the holder
// CameraX's stand-in publishes zoom and torch state through. Observers are called on the main
// looper; an observer equal to one already added is not added twice.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

open class LiveData<T>(initial: T? = null) {
    @Volatile private var current: T? = initial
    private val observers = LinkedHashSet<Observer<in T>>()
    private val main = Handler(Looper.getMainLooper())

    open val value: T? get() = current

    protected open fun postValue(v: T) {
        current = v
        main.post { dispatch() }
    }

    private fun dispatch() {
        val v = current ?: return
        synchronized(observers) { observers.toList() }.forEach { it.onChanged(v) }
    }

    fun observeForever(observer: Observer<in T>) {
        synchronized(observers) { observers += observer }
        current?.let { v -> main.post { if (synchronized(observers) { observer in observers }) observer.onChanged(v) } }
    }

    fun removeObserver(observer: Observer<in T>) {
        synchronized(observers) { observers -= observer }
    }
}

/** The writable holder; CameraX's stand-in keeps these and hands out the read-only type. */
open class MutableLiveData<T>(initial: T? = null) : LiveData<T>(initial) {
    public override fun postValue(v: T) = super.postValue(v)
}
