/*
 * Shows the master Sea Glass switch, with the strength and tint settings nested under it only
 * while glass is on. All three controls read the same settings snapshot and write through
 * SettingsStore.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.ToggleRow

@Composable
internal fun SeaGlassSection(settings: LumenSettings) {
    ToggleRow(
        "Sea Glass",
        "The top controls, mode bar, shutter area, controls drawer, mode sheet and dialogs become frosted glass",
        settings.glass,
        onCheckedChange = { on -> SettingsStore.update { it.copy(glass = on) } },
    )
    // Once glass is off, the nested rows fade and shrink away instead of vanishing at once, and
    // they leave composition after the exit animation ends.
    val strengthShown = settings.glass
    AnimatedVisibility(
        visible = strengthShown,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // Strength comes before tint, with 10 dp between them.
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            GlassStrengthSetting(settings)
            SeaGlassTint(settings)
        }
    }
}
