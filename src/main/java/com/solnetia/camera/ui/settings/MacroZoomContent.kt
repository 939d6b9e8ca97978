/*
 * Shows one toggle bound to PhotoSettings.macroZoom. Flipping it copies the current photo settings
 * with the new flag through SettingsStore.photo.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable

import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.PhotoSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.ToggleRow

@Composable
internal fun MacroZoomContent(settings: LumenSettings) {
    ToggleRow(
        title = "Zoom in 2× automatically",
        subtitle = "Lets the main lens focus closer than it normally can",
        checked = settings.photo.macroZoom,
        onCheckedChange = { setMacroZoom(it) },
    )
}

private fun setMacroZoom(enabled: Boolean) = SettingsStore.photo { withMacroZoom(enabled, it) }

/**
 * copy keeps every other photo setting exactly as the store passed it in.
 */
private fun withMacroZoom(enabled: Boolean, settings: PhotoSettings) =
    settings.copy(macroZoom = enabled)
