/*
 * Draws the Sea Glass strength picker: a title, one segmented button per GlassStrength entry in
 * declaration order, and a hint for the selected strength. The selection is read from the settings
 * snapshot passed in. A tap writes through SettingsStore.update, so the row shows the new choice
 * only once updated settings reach this composable again.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.Hint
import com.solnetia.camera.ui.glass.GlassStrength

/** Sea Glass strength — how solid or see-through the glass reads. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GlassStrengthSetting(settings: LumenSettings) {
    Text("Strength", style = MaterialTheme.typography.titleSmall)
    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
        // Passing index and entries.size to itemShape shapes each button by its position in the
        // row, so the buttons read as one joined control.
        GlassStrength.entries.forEachIndexed { index, strength ->
            SegmentedButton(
                selected = settings.glassStrength == strength,
                onClick = { SettingsStore.update { it.copy(glassStrength = strength) } },
                shape = SegmentedButtonDefaults.itemShape(index, GlassStrength.entries.size),
                label = { Text(strength.label) },
            )
        }
    }
    Hint(
        when (settings.glassStrength) {
            GlassStrength.Subtle -> "Mostly solid with a soft frost"
            GlassStrength.Standard -> "Balanced frost and see-through"
            GlassStrength.Clear ->
                "As clear as text allows. Glass gets more solid on its own when it needs to stay readable."
        },
    )
}
