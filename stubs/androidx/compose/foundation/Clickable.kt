// Stand-in for androidx.compose.foundation's clickable / combinedClickable / toggleable /
// selectable: the handlers are recorded on the node, where the host's driver calls them.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.record
import androidx.compose.ui.semantics.Role

/** The visual response to interactions (none is drawn here). */
interface Indication

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    record("clickable") { n ->
        n.onClick = onClick; n.enabled = n.enabled && enabled
        if (role != null) n.extras["role"] = role
    }

fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true,
                       onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    clickable(enabled, onClickLabel, role, onClick)

fun Modifier.combinedClickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onLongClickLabel: String? = null,
                               onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null, onClick: () -> Unit): Modifier =
    record("combinedClickable") { n ->
        n.onClick = onClick; n.onLongClick = onLongClick; n.onDoubleClick = onDoubleClick
        n.enabled = n.enabled && enabled
        if (role != null) n.extras["role"] = role
    }
