// Stand-in for androidx.compose.material3's SingleChoiceSegmentedButtonRow and SegmentedButton: a
// row node whose segments record their selected state and click; a selected segment shows a
// check icon before its label unless it is given another icon. Compiled code reaches the same
// through M0.P1_2.a (segment) and M0.J1_2.c (item shape).
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface SingleChoiceSegmentedButtonRowScope : RowScope

internal object SegmentedRowScopeImpl : SingleChoiceSegmentedButtonRowScope

@Composable
fun SingleChoiceSegmentedButtonRow(
    modifier: Modifier = Modifier,
    space: Dp = SegmentedButtonDefaults.BorderWidth,
    content: @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit,
) = emitNode("Row", modifier) { SegmentedRowScopeImpl.content() }

object SegmentedButtonDefaults {
    val BorderWidth: Dp = 1.dp

    /** The shape of segment [index] of [count]: the row's outer corners rounded, the inner ones square. */
    @Composable
    fun itemShape(index: Int, count: Int, baseShape: CornerBasedShape = RoundedCornerShape(50)): Shape {
        if (count == 1) return baseShape
        val none = CornerSize(0.dp)
        return when (index) {
            0 -> baseShape.copy(topEnd = none, bottomEnd = none)
            count - 1 -> baseShape.copy(topStart = none, bottomStart = none)
            else -> RoundedCornerShape(none)
        }
    }

    @Composable
    fun Icon(active: Boolean) {
        if (active) Icon(Icons.Filled.Check, contentDescription = null)
    }
}

@Composable
fun SingleChoiceSegmentedButtonRowScope.SegmentedButton(
    selected: Boolean,
    onClick: () -> Unit,
    shape: Shape,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    icon: @Composable () -> Unit = { SegmentedButtonDefaults.Icon(selected) },
    label: @Composable () -> Unit,
) = emitNode("SegmentedButton", modifier, { this.selected = selected; this.onClick = onClick.takeIf { enabled }; this.enabled = enabled }) {
    ProvideTextStyle(MaterialTheme.typography.labelLarge) {
        icon()
        label()
    }
}
