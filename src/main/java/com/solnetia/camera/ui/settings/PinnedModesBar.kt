/*
 * Renders the editor for the ordered list of pinned modes in ControlSettings and writes every edit
 * back through SettingsStore.controls, using an updater that copies ControlSettings with a rebuilt
 * pinnedModes list. The composable reads the list once per recomposition and derives the row
 * indices, enabled flags and unpinned set from that snapshot. The private helpers receive those
 * indices or modes and rebuild the list inside the store update, so an index is taken to mean the
 * same position in the store's current list.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.camera.modeIcon
import com.solnetia.camera.ui.common.Hint

/**
 * The modes pinned under the shutter, in bar order, each with buttons to move it
 * left or right or take it off the bar; below them the modes that can still be
 * added, and a button that restores the default bar.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PinnedModesBar(settings: LumenSettings) {
    // Every row, enabled flag and the unpinned list below derive from this one snapshot of the
    // bar.
    val pinned = settings.controls.pinnedModes

    Hint(
        "These sit under the shutter, left to right in this order — swipe the bar to switch " +
            "between them. Everything else is under MORE.",
    )

    // index is the mode's position in the bar, and the move helpers reuse it as a position in the
    // stored list.
    pinned.forEachIndexed { index, mode ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = modeIcon(mode),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )

            Spacer(Modifier.width(14.dp))

            Text(
                text = mode.label,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
            )

            // An arrow that cannot move the mode any further is disabled, not hidden.
            IconButton(
                onClick = { moveModeLeft(index) },
                enabled = index > 0,
            ) {
                // Rows are stacked vertically, so the up arrow moves a mode earlier, which is
                // further left on the bar.
                `ComposableSingletons$SettingsScreenKt`.lambda_7(currentComposer, 0)
            }
            // Enabled only while index < lastIndex. For a size of 4 and an index of 2, removeAt
            // leaves 3 items and add(3, …) appends, so the insert position never exceeds the
            // shortened list's size.
            IconButton(
                onClick = { moveModeRight(index) },
                enabled = index < pinned.lastIndex,
            ) {
                `ComposableSingletons$SettingsScreenKt`.lambda_8(currentComposer, 0)
            }

            // Never let the bar empty out.
            IconButton(
                onClick = { removeFromBar(mode) },
                enabled = pinned.size > 1,
            ) {
                `ComposableSingletons$SettingsScreenKt`.lambda_9(currentComposer, 0)
            }
        }
    }

    // unpinned keeps the declaration order of Mode.entries, not bar order. When every mode is
    // pinned it is empty and the whole add section is skipped.
    val unpinned = Mode.entries.filterNot { it in pinned }
    if (unpinned.isNotEmpty()) {
        Text(
            text = "Add to the bar",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
        )

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            unpinned.forEach { mode ->
                AssistChip(
                    onClick = { pinMode(mode) },
                    label = {
                        Text(text = mode.label)
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = modeIcon(mode),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                        )
                    },
                    colors = AssistChipDefaults.assistChipColors(
                        containerColor = Color.Transparent,
                    ),
                    border = AssistChipDefaults.assistChipBorder(
                        enabled = true,
                        borderColor = MaterialTheme.colorScheme.outline,
                    ),
                )
            }
        }
    }

    // The reset replaces only pinnedModes, so every other control setting is kept.
    TextButton(
        onClick = { SettingsStore.controls { withDefaultPinnedModes(it) } },
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text("Reset the bar")
    }
}

/** Appends the mode to the end of the bar. */
private fun pinMode(mode: Mode) {
    // List plus appends without checking membership. The UI offers only modes absent from the bar.
    SettingsStore.controls { c -> c.copy(pinnedModes = c.pinnedModes + mode) }
}

/**
 * removeAt returns the mode, which is reinserted one slot earlier and so swaps with its left
 * neighbour: [A, B, C] with index 2 becomes [A, C, B]. The caller enables this only for index ≥ 1,
 * so add never receives -1.
 */
private fun moveModeLeft(index: Int) {
    SettingsStore.controls { c ->
        c.copy(pinnedModes = c.pinnedModes.toMutableList().apply { add(index - 1, removeAt(index)) })
    }
}

/**
 * [A, B, C] with index 0 becomes [B, C] after removeAt, and add(1, A) gives [B, A, C]. The mode
 * swaps with its right neighbour.
 */
private fun moveModeRight(index: Int) {
    SettingsStore.controls { c ->
        c.copy(pinnedModes = c.pinnedModes.toMutableList().apply { add(index + 1, removeAt(index)) })
    }
}

private fun removeFromBar(mode: Mode) {
    // List minus drops only the first occurrence of the mode. The button calling this is disabled
    // at size 1, so the bar keeps at least one mode.
    SettingsStore.controls { c -> c.copy(pinnedModes = c.pinnedModes - mode) }
}

/**
 * A default-constructed ControlSettings is built only to read its default pinnedModes.
 */
private fun withDefaultPinnedModes(settings: ControlSettings) =
    settings.copy(pinnedModes = ControlSettings().pinnedModes)
