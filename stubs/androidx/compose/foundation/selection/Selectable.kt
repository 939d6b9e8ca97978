// Stand-in for androidx.compose.foundation.selection's selectable and toggleable: the state and
// the handler a user acts on are recorded on the node (selected + click, checked + toggle), the
// handler present only while enabled.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.record
import androidx.compose.ui.semantics.Role

fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    record("selectable") { n ->
        n.selected = selected
        n.onClick = onClick.takeIf { enabled }; n.enabled = n.enabled && enabled
        if (role != null) n.extras["role"] = role
    }

fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, role: Role? = null, onValueChange: (Boolean) -> Unit): Modifier =
    record("toggleable") { n ->
        n.checked = value
        n.onToggle = onValueChange.takeIf { enabled }; n.enabled = n.enabled && enabled
        if (role != null) n.extras["role"] = role
    }
