// Stand-in for an obfuscated string-concatenation helper: joins its arguments in order.
package D0

object StringUtil {
    @JvmStatic fun concat(a: String, b: String): String = a + b
}
