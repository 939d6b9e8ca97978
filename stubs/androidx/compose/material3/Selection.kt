// Stand-in for androidx.compose.material3's Switch, Checkbox, RadioButton and Slider: each records
// a node with its state and the handler a user acts on (toggle, click, set a value), the handler
// present only while the control is enabled.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitLeaf
import androidx.compose.ui.node.emitNode
import kotlin.math.roundToInt

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) = emitNode("Switch", modifier, { this.checked = checked; onToggle = onCheckedChange?.takeIf { enabled }; this.enabled = enabled }) {
    thumbContent?.invoke()
}

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) = emitLeaf("Checkbox", modifier) { this.checked = checked; onToggle = onCheckedChange?.takeIf { enabled }; this.enabled = enabled }

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) = emitLeaf("RadioButton", modifier) { this.selected = selected; this.onClick = onClick?.takeIf { enabled }; this.enabled = enabled }

/**
 * A value a user sets inside [valueRange]; with [steps] the range is cut into steps + 1 equal parts
 * and a value set goes to the nearest mark, as a drag would leave it.
 */
@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource? = null,
) = emitLeaf("Slider", modifier) {
    this.value = value
    this.valueRange = valueRange
    this.enabled = enabled
    if (enabled) {
        this.onValueChange = { v -> onValueChange(snap(v.coerceIn(valueRange.start, valueRange.endInclusive), valueRange, steps)) }
        this.onValueChangeFinished = onValueChangeFinished
    }
}

private fun snap(v: Float, range: ClosedFloatingPointRange<Float>, steps: Int): Float {
    if (steps <= 0) return v
    val span = range.endInclusive - range.start
    if (span == 0f) return range.start
    val step = span / (steps + 1)
    return range.start + ((v - range.start) / step).roundToInt() * step
}
