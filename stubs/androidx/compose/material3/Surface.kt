// Stand-in for androidx.compose.material3's Surface and Card: a container node (with its click
// when it has one) that gives its content a content colour; CardDefaults.cardColors.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The content colour that goes with [backgroundColor] in the theme's scheme (onX for X), else the current one. */
@Composable
fun contentColorFor(backgroundColor: Color): Color = MaterialTheme.colorScheme.let { s ->
    when (backgroundColor) {
        s.primary -> s.onPrimary
        s.secondary -> s.onSecondary
        s.tertiary -> s.onTertiary
        s.background -> s.onBackground
        s.error -> s.onError
        s.primaryContainer -> s.onPrimaryContainer
        s.secondaryContainer -> s.onSecondaryContainer
        s.tertiaryContainer -> s.onTertiaryContainer
        s.errorContainer -> s.onErrorContainer
        s.inverseSurface -> s.inverseOnSurface
        // surfaceVariant gives onSurface here, while the material3 ColorScheme maps surfaceVariant
        // to onSurfaceVariant.
        s.surface, s.surfaceVariant, s.surfaceBright, s.surfaceContainer, s.surfaceContainerHigh, s.surfaceContainerHighest,
        s.surfaceContainerLow, s.surfaceContainerLowest, s.surfaceDim -> s.onSurface
        else -> Color.Unspecified
    }
}.takeOrElse { LocalContentColor.current }

@Composable
internal fun SurfaceNode(kind: String, onClick: (() -> Unit)?, modifier: Modifier, enabled: Boolean, contentColor: Color,
                         content: @Composable () -> Unit) =
    emitNode(kind, modifier, { if (onClick != null) { this.onClick = onClick.takeIf { enabled }; this.enabled = enabled } }) {
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }

/**
 * shape, color, both elevations and border are accepted but unused, so the node records no
 * background, clip, shadow or border; the material3 Surface draws all of these.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) = SurfaceNode("Surface", null, modifier, true, contentColor, content)

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = SurfaceNode("Surface", onClick, modifier, enabled, contentColor, content)

@Immutable
class CardColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)

object CardDefaults {
    @Composable
    fun cardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
                   disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified): CardColors {
        val container = containerColor.takeOrElse { MaterialTheme.colorScheme.surfaceContainerHighest }
        val content = contentColor.takeOrElse { contentColorFor(container) }
        return CardColors(container, content, disabledContainerColor.takeOrElse { container }, disabledContentColor.takeOrElse { content.copy(alpha = 0.38f) })
    }
}

/**
 * Card likewise drops shape, border and the container colour and keeps only the content colour,
 * whereas material3 fills the card with the containerColor from its CardColors.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    colors: CardColors = CardDefaults.cardColors(),
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) = SurfaceNode("Card", null, modifier, true, colors.contentColor) { ColumnScopeInstance.content() }

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.medium,
    colors: CardColors = CardDefaults.cardColors(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) = SurfaceNode("Card", onClick, modifier, enabled, if (enabled) colors.contentColor else colors.disabledContentColor) { ColumnScopeInstance.content() }
