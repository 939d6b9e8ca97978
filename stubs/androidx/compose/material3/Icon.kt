// Stand-in for androidx.compose.material3.Icon: records an Icon node with the content description
// the call gives and the icon's name (shown by the dump when there is no description). Compiled
// code reaches the same through M0.q0_2.a.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitLeaf

@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = emitLeaf("Icon", modifier) {
    if (contentDescription != null) this.contentDescription = contentDescription
    extras["icon"] = imageVector.name
    extras["tint"] = tint
}
