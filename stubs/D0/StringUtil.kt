// Stands in for an obfuscated string-concatenation helper: joins its two arguments in order.
package D0

object StringUtil {
    @JvmStatic
    fun concat(a: String, b: String): String = a + b
}
