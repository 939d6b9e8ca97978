// Stand-in for androidx.compose.material3's FilterChip and AssistChip and their defaults: a chip
// records a node with its click (and, for a filter chip, whether it is selected); its icons and
// label are recorded below it. Compiled code reaches FilterChip through M0.U_2.a.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class ChipColors(val containerColor: Color, val labelColor: Color, val leadingIconContentColor: Color, val trailingIconContentColor: Color)

object AssistChipDefaults {
    @Composable
    fun assistChipColors(
        containerColor: Color = Color.Transparent,
        labelColor: Color = Color.Unspecified,
        leadingIconContentColor: Color = Color.Unspecified,
        trailingIconContentColor: Color = Color.Unspecified,
    ): ChipColors = MaterialTheme.colorScheme.let {
        ChipColors(containerColor, labelColor.takeOrElse { it.onSurface }, leadingIconContentColor.takeOrElse { it.primary },
            trailingIconContentColor.takeOrElse { it.onSurfaceVariant })
    }

    @Composable
    fun assistChipBorder(enabled: Boolean, borderColor: Color = Color.Unspecified, disabledBorderColor: Color = Color.Unspecified,
                         borderWidth: Dp = 1.dp): BorderStroke =
        BorderStroke(borderWidth, if (enabled) borderColor.takeOrElse { MaterialTheme.colorScheme.outline }
            else disabledBorderColor.takeOrElse { MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f) })
}

/** A chip's node: click while enabled, selected state, leading icon, label, trailing icon. */
@Composable
internal fun ChipNode(kind: String, selected: Boolean?, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, labelColor: Color,
                      leadingIcon: (@Composable () -> Unit)?, label: @Composable () -> Unit, trailingIcon: (@Composable () -> Unit)?) =
    emitNode(kind, modifier, { this.onClick = onClick.takeIf { enabled }; this.enabled = enabled; this.selected = selected }) {
        // Icons get the label colour too, so the icon colours in ChipColors are never read, where
        // the library chip gives leading and trailing icons their own colours.
        CompositionLocalProvider(LocalContentColor provides labelColor) {
            ProvideTextStyle(MaterialTheme.typography.labelLarge) {
                leadingIcon?.invoke()
                label()
                trailingIcon?.invoke()
            }
        }
    }

/**
 * Shape, border and interactionSource are ignored here and in AssistChip, and no container colour
 * is applied, unlike the library chips.
 */
@Composable
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
) = ChipNode("FilterChip", selected, onClick, modifier, enabled,
    if (selected) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onSurfaceVariant, leadingIcon, label, trailingIcon)

@Composable
fun AssistChip(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ChipColors = AssistChipDefaults.assistChipColors(),
    border: BorderStroke? = AssistChipDefaults.assistChipBorder(enabled),
    interactionSource: MutableInteractionSource? = null,
) = ChipNode("AssistChip", null, onClick, modifier, enabled, colors.labelColor, leadingIcon, label, trailingIcon)
