// Stand-in for androidx.lifecycle.Observer (lifecycle-livedata-core, not on Maven Central).
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
