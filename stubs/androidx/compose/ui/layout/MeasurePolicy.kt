// Stand-in for androidx.compose.ui.layout.MeasurePolicy. Nothing is measured here: a policy names
// the kind of layout it lays out (Row, Column, Box ...), which the node takes as its kind.
package androidx.compose.ui.layout

interface MeasurePolicy {
    val kind: String get() = "Layout"
}

/** The policy of a layout of [kind]. */
data class LayoutPolicy(override val kind: String) : MeasurePolicy
