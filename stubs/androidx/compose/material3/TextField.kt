// Stand-in for androidx.compose.material3's OutlinedTextField and TextField: a node holding the
// text (its value) and the handler a user types through while it is enabled and not read-only;
// the label is recorded below it, and the placeholder while the text is empty. Compiled code
// reaches the same through M0.l1_2.a.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.text.TextStyle

@Composable
internal fun TextFieldNode(kind: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean,
                           readOnly: Boolean, label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?,
                           leadingIcon: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?,
                           supportingText: (@Composable () -> Unit)?, isError: Boolean, singleLine: Boolean) =
    emitNode(kind, modifier, {
        this.value = value
        this.enabled = enabled
        onTextChange = onValueChange.takeIf { enabled && !readOnly }
        if (isError) extras["error"] = true
        if (singleLine) extras["singleLine"] = true
    }) {
        leadingIcon?.invoke()
        label?.invoke()
        if (value.isEmpty()) placeholder?.invoke()
        trailingIcon?.invoke()
        supportingText?.invoke()
    }

/**
 * textStyle, maxLines, minLines, shape and interactionSource are accepted but never reach the
 * node, and options such as visualTransformation and keyboardOptions are absent; the material3
 * field styles, sizes and shapes its text with these.
 */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = MaterialTheme.shapes.extraSmall,
) = TextFieldNode("OutlinedTextField", value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon,
    trailingIcon, supportingText, isError, singleLine)

/**
 * TextField drops the same arguments as OutlinedTextField above.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = MaterialTheme.shapes.extraSmall,
) = TextFieldNode("TextField", value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon,
    trailingIcon, supportingText, isError, singleLine)
