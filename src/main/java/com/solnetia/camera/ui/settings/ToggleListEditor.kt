/*
 * Offers an add chip for each quick toggle that the given list lacks. A tap appends that toggle
 * and hands the new list to onChange, and saving it is left to the caller.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.solnetia.camera.data.QuickToggle

/** Add chips for the quick toggles a list does not hold yet. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ToggleListEditor(
    list: List<QuickToggle>,
    onChange: (List<QuickToggle>) -> Unit,
) {
    // The filter keeps the enum's order. When the list already holds every toggle, missing is
    // empty and the row shows no chips.
    val missing = QuickToggle.entries.filter { it !in list }
    androidx.compose.foundation.layout.FlowRow(
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
    ) {
        missing.forEach { toggle ->
            FilterChip(
                selected = false,
                onClick = { onChange(list + toggle) },
                label = { Text("+ ${toggle.label}") },
                shape = CircleShape,
            )
        }
    }
}
