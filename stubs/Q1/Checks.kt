// Stands in for the obfuscated name of androidx.core's Preconditions (argument checks).
package Q1

object Checks {
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }
}
