/*
 * Shows the Sea Glass tint switch and a hint whose wording depends on the Android version. The
 * switch reads settings.glassTint and writes changes back through SettingsStore.update.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.Hint
import com.solnetia.camera.ui.common.ToggleRow

/** Sea Glass tint — follow the theme colour or stay neutral. */
@Composable
internal fun SeaGlassTint(settings: LumenSettings) {
    ToggleRow(
        "Tint with the theme colour",
        "Off keeps the glass neutral grey",
        settings.glassTint,
        onCheckedChange = { tint -> SettingsStore.update { it.copy(glassTint = tint) } },
    )
    Hint(
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            "Glass blurs photos and the live view behind it where Android allows. " +
                "Pair it with the Glass skin for a full-screen viewfinder. " +
                "High-contrast text in your phone's accessibility settings makes it nearly solid."
        } else {
            "Your Android version can't blur behind panels, so glass is a see-through tint here."
        },
    )
}
