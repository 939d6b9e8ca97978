// Stand-in for androidx.compose.material3's buttons (Button, FilledTonalButton, OutlinedButton,
// TextButton, IconButton) and their defaults: each records a node of its kind whose click a user
// can trigger while it is enabled; its content (label, icon) is recorded below it. Compiled code
// reaches the same through M0.u0_2.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.dp

@Immutable
class ButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)

object ButtonDefaults {
    val ContentPadding = PaddingValues(24.dp, 8.dp)
    val TextButtonContentPadding = PaddingValues(12.dp, 8.dp)

    @Composable
    fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
                     disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified): ButtonColors =
        MaterialTheme.colorScheme.let { ButtonColors(containerColor.takeOrElse { it.primary }, contentColor.takeOrElse { it.onPrimary },
            disabledContainerColor.takeOrElse { it.onSurface.copy(alpha = 0.12f) }, disabledContentColor.takeOrElse { it.onSurface.copy(alpha = 0.38f) }) }

    @Composable
    fun filledTonalButtonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
                                disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified): ButtonColors =
        MaterialTheme.colorScheme.let { ButtonColors(containerColor.takeOrElse { it.secondaryContainer }, contentColor.takeOrElse { it.onSecondaryContainer },
            disabledContainerColor.takeOrElse { it.onSurface.copy(alpha = 0.12f) }, disabledContentColor.takeOrElse { it.onSurface.copy(alpha = 0.38f) }) }

    @Composable
    fun outlinedButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                             disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified): ButtonColors =
        MaterialTheme.colorScheme.let { ButtonColors(containerColor, contentColor.takeOrElse { it.primary },
            disabledContainerColor, disabledContentColor.takeOrElse { it.onSurface.copy(alpha = 0.38f) }) }

    @Composable
    fun textButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                         disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified): ButtonColors =
        outlinedButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}

/** A button's node: its click while enabled, its content in its content colour and the label style. */
@Composable
internal fun ButtonNode(kind: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: ButtonColors,
                        content: @Composable RowScope.() -> Unit) =
    emitNode(kind, modifier, { this.onClick = onClick.takeIf { enabled }; this.enabled = enabled }) {
        // Only the content colours are read here; the container colours, which the library paints
        // behind an enabled or disabled button, are never used.
        CompositionLocalProvider(LocalContentColor provides if (enabled) colors.contentColor else colors.disabledContentColor) {
            ProvideTextStyle(MaterialTheme.typography.labelLarge) { RowScopeInstance.content() }
        }
    }

/**
 * Here shape, border, contentPadding and interactionSource are accepted but ignored, in this and
 * the three button functions below, while the library buttons clip, outline and pad with them.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = ButtonNode("Button", onClick, modifier, enabled, colors, content)

@Composable
fun FilledTonalButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    colors: ButtonColors = ButtonDefaults.filledTonalButtonColors(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = ButtonNode("FilledTonalButton", onClick, modifier, enabled, colors, content)

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = ButtonNode("OutlinedButton", onClick, modifier, enabled, colors, content)

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = ButtonNode("TextButton", onClick, modifier, enabled, colors, content)

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) {
    val color = LocalContentColor.current
    // Going through ButtonNode also gives the icon content the labelLarge text style, which the
    // library IconButton does not provide; it only sets the content colour.
    ButtonNode("IconButton", onClick, modifier, enabled, ButtonColors(Color.Transparent, color, Color.Transparent, color.copy(alpha = 0.38f))) { content() }
}
