/*
 * Adapts a Kotlin lambda to a LiveData Observer and exposes the lambda as its function delegate.
 */
package com.solnetia.camera.camera

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val f: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = f
    override fun onChanged(value: T) = f(value)
    /**
     * Two wrappers around the same lambda compare equal, and hashCode follows the delegate to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
