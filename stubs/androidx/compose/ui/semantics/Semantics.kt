// Stand-in for androidx.compose.ui.semantics: the semantics a node gives (content description,
// test tag, role, selected, on-click), recorded on the node for the dump and driver.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.RecordingElement

@JvmInline
value class Role private constructor(val value: Int) {
    override fun toString() = when (value) { 0 -> "Button"; 1 -> "Checkbox"; 2 -> "Switch"; 3 -> "RadioButton"; 4 -> "Tab"; 5 -> "Image"; else -> "DropdownList" }
    companion object {
        val Button = Role(0); val Checkbox = Role(1); val Switch = Role(2); val RadioButton = Role(3)
        val Tab = Role(4); val Image = Role(5); val DropdownList = Role(6)
    }
}

/** The receiver of semantics { }: each property set is written on the node. */
class SemanticsPropertyReceiver internal constructor(internal val node: LayoutNode)

/**
 * These getters return the stored value or a default (empty text, Button, false), whereas
 * Compose's semantics getters throw.
 */
var SemanticsPropertyReceiver.contentDescription: String
    get() = node.contentDescription ?: ""
    set(v) { node.contentDescription = v }
var SemanticsPropertyReceiver.testTag: String
    get() = node.testTag ?: ""
    set(v) { node.testTag = v }
var SemanticsPropertyReceiver.role: Role
    get() = node.extras["role"] as? Role ?: Role.Button
    set(v) { node.extras["role"] = v }
var SemanticsPropertyReceiver.selected: Boolean
    get() = node.selected ?: false
    set(v) { node.selected = v }
var SemanticsPropertyReceiver.stateDescription: String
    get() = node.extras["state"] as? String ?: ""
    set(v) { node.extras["state"] = v }

/**
 * label is ignored here.
 */
fun SemanticsPropertyReceiver.onClick(label: String? = null, action: (() -> Boolean)?) {
    node.onClick = action?.let { { it(); Unit } }
}

fun SemanticsPropertyReceiver.disabled() { node.enabled = false }

/**
 * mergeDescendants is never used, so clearAndSetSemantics leaves children's semantics in place,
 * unlike Compose.
 */
private class SemanticsElement(val mergeDescendants: Boolean, val properties: SemanticsPropertyReceiver.() -> Unit) : RecordingElement {
    override fun record(node: LayoutNode) = SemanticsPropertyReceiver(node).properties()
    override fun toString() = "semantics"
}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    this.then(SemanticsElement(mergeDescendants, properties))

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    this.then(SemanticsElement(true, properties))
