// Stand-in for an obfuscated string-concatenation helper. Its one caller (Devices.fmt) passes the
// tenths digit and then its "." prefix, for the short label of a lens below 1x: 6 and "." give ".6".
package r

object CaptureStateUtil {
    @JvmStatic fun concat(n: Int, prefix: String): String = prefix + n
}
