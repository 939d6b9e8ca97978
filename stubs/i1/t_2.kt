// Stand-in for a second obfuscated name of androidx.compose.ui.graphics.Color (as
// app.subscribe.t_2): the packed colour boxed in field a, and the named colours used here.
package i1

class t_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is t_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = app.subscribe.colorOf(a).toString()

    companion object {
        /** Black */
        @JvmField val b_3: Long = app.subscribe.t_2.b_3
        /** White */
        @JvmField val c: Long = app.subscribe.t_2.c
    }
}
