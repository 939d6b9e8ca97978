// Stand-in for an obfuscated helper class: concat joins two strings in order.
package outline

object Outlines {
    @JvmStatic fun concat(a: String, b: String): String = a + b
}
