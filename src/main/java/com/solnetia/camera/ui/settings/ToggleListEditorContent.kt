/*
 * Renders an editor for a caller-held, ordered list of quick toggles. invoke draws from the list
 * it was given and keeps no state of its own. Each button builds a new list in a companion
 * function and passes it to onChange, so a change shows only once the caller supplies the new
 * list. Toggles that are not in the list are handed on to ToggleItemsContent.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnetia.camera.data.QuickToggle
import com.solnetia.camera.ui.common.Hint

// Content of the quick toggle list editor: one row per listed toggle with
// move up / move down / remove buttons, then the toggles not yet in the list.
// Edits are list transformations handed back via [onChange].
internal class ToggleListEditorContent(
    private val list: List<QuickToggle>,
    private val onChange: (List<QuickToggle>) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Hint("Shown when you tap the arrow at the top. Use the arrows to reorder.")
        // Each row's button lambdas capture that row's index and the same list snapshot that drew
        // the row.
        list.forEachIndexed { index, toggle ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = toggle.label,
                    modifier = Modifier.weight(1f),
                )
                IconButton(
                    onClick = { moveUp(index, list, onChange) },
                    enabled = index > 0,
                ) {
                    Icon(Icons.Default.KeyboardArrowUp, contentDescription = "Move up")
                }
                IconButton(
                    onClick = { moveDown(index, list, onChange) },
                    enabled = index < list.size - 1,
                ) {
                    Icon(Icons.Default.KeyboardArrowDown, contentDescription = "Move down")
                }
                IconButton(
                    onClick = { removeToggle(onChange, list, toggle) },
                ) {
                    Icon(Icons.Default.Close, contentDescription = "Remove")
                }
            }
        }
        // This keeps the enum's declaration order, so unlisted toggles always appear in the same
        // order however the list is arranged. When every entry is listed, the FlowRow is not
        // drawn.
        val disabled = QuickToggle.entries.filterNot { it in list }
        if (disabled.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ToggleItemsContent(disabled, onChange, list)()
            }
        }
    }

    private companion object {
        /**
         * Subtracting an element from a list drops only its first occurrence. A toggle that is
         * absent gives an equal new list, which is still passed to onChange.
         */
        fun removeToggle(onChange: (List<QuickToggle>) -> Unit, list: List<QuickToggle>, toggle: QuickToggle) {
            onChange(list - toggle)
        }

        fun moveUp(index: Int, list: List<QuickToggle>, onChange: (List<QuickToggle>) -> Unit) {
            if (index > 0) {
                val mutable = list.toMutableList()
                // removeAt returns the moved item, which is then reinserted one slot earlier: [A,
                // B, C] at index 2 becomes [A, B] and then [A, C, B].
                mutable.add(index - 1, mutable.removeAt(index))
                onChange(mutable)
            }
        }

        fun moveDown(index: Int, list: List<QuickToggle>, onChange: (List<QuickToggle>) -> Unit) {
            if (index < list.size - 1) {
                val mutable = list.toMutableList()
                // After the removal, later items shift left, so inserting at index + 1 lands one
                // past the old neighbour: [A, B, C] at index 0 gives [B, C] and then [B, A, C].
                mutable.add(index + 1, mutable.removeAt(index))
                onChange(mutable)
            }
        }
    }
}
