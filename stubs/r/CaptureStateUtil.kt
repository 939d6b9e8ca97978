// Stands in for an obfuscated string-concatenation helper: puts the prefix before the number, so
// concat(6, ".") gives ".6", the short label of a 0.6 zoom.
package r

object CaptureStateUtil {
    @JvmStatic
    fun concat(n: Int, prefix: String): String = prefix + n
}
