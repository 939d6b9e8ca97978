// Stands in for androidx.lifecycle.Observer (lifecycle-livedata-core, not served here).
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
