// Part of the Glance stand-in: how a Glance element records its node in the Compose stand-in's
// tree (androidx.compose.ui.node.emitNode). A clickable's action becomes the node's tap handler,
// run on the widget's context; other modifier elements are kept by name for the full dump.
package androidx.glance

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NamedElement
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.record
import androidx.glance.action.ActionModifier
import androidx.glance.action.run

@Composable
internal fun emitGlance(kind: String, modifier: GlanceModifier, setup: LayoutNode.() -> Unit = {}, content: () -> Unit = {}) {
    val context = LocalContext.current
    emitNode(kind, modifier.recorded(context), setup, content)
}

private fun GlanceModifier.recorded(context: Context): Modifier = foldIn(Modifier as Modifier) { m, e ->
    if (e is ActionModifier) m.record("clickable(${e.action})") { it.onClick = { e.action.run(context) } }
    else m.then(NamedElement(e.toString()))
}
