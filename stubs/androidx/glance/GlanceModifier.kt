// Stand-in for androidx.glance.GlanceModifier: an ordered chain of elements. The element that gives
// the user something (an action from clickable) becomes the node's tap handler when the element
// is emitted (see Nodes.kt); the others are kept by name for the host's full dump.
package androidx.glance

interface GlanceModifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    infix fun then(other: GlanceModifier): GlanceModifier = if (other === GlanceModifier) this else CombinedGlanceModifier(this, other)
    /** then, under the name compiled-form code calls. */
    fun d(other: GlanceModifier): GlanceModifier = then(other)

    interface Element : GlanceModifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }

    companion object : GlanceModifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override infix fun then(other: GlanceModifier): GlanceModifier = other
        override fun toString() = "GlanceModifier"
    }
}

class CombinedGlanceModifier(private val outer: GlanceModifier, private val inner: GlanceModifier) : GlanceModifier {
    override fun <R> foldIn(initial: R, operation: (R, GlanceModifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
}
