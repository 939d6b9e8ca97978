// Stands in for androidx.core's Preconditions (argument checks).
package androidx.core.util

object Preconditions {
    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any) {
        if (!expression) throw IllegalArgumentException(errorMessage.toString())
    }
}
