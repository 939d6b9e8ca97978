// Stand-in for the obfuscated name of androidx.compose.ui.geometry.Offset, boxed as compiled-form
// Java holds it: the packed value in field a.
package h1

class c_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is c_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = androidx.compose.ui.geometry.Offset(a).toString()
}
