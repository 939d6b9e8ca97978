/*
 * Fills the controls area with one of three things, chosen by the rowState flags: the inline
 * options of one open quick toggle, the row of quick toggles, or the mode strip. Taps here only
 * write shared state (openToggle, drawer, filtersOpen, modesSheet) or call the engine.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solnetia.camera.camera.CamState
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.ModeStyle
import com.solnetia.camera.data.QuickToggle

@Composable
fun AnimatedContentScope.ControlsContent(
    toggles: List<Pair<QuickToggle, ToggleSpec>>,
    settings: LumenSettings,
    accent: Color,
    skin: Skin,
    strip: List<Mode>,
    mode: Mode,
    engine: CameraEngine,
    stState: State<CamState>,
    openToggle: MutableState<QuickToggle?>,
    uiRotState: State<Float>,
    drawer: MutableState<Boolean>,
    filtersOpen: MutableState<Boolean>,
    modesSheet: MutableState<Boolean>,
    rowState: Triple<Boolean, QuickToggle?, Boolean>,
) {
    // The first flag picks options over the mode strip, the second names the toggle to expand, and
    // the third holds back the mode strip.
    val (drawerOpen, toggle, recording) = rowState
    if (drawerOpen && toggle != null) {
        // If the toggle is not in the list, nothing is drawn.
        val spec = toggles.find { it.first == toggle }?.second
        if (spec != null) {
            val st = stState.value
            // Dismissing clears openToggle.
            InlineOptions(spec, settings, st, accent, skin) { openToggle.value = null }
        }
    } else if (drawerOpen) {
        // The Settings toggle never appears in this row.
        val visibleToggles = toggles.filter { it.first != QuickToggle.Settings }
        val uiRot = uiRotState.value
        ControlsRow(visibleToggles, skin, accent, uiRot) { tg, spec ->
            if (spec.special == "filters") {
                drawer.value = false
                filtersOpen.value = !filtersOpen.value
            } else if (spec.options != null || spec.special != null) {
                openToggle.value = tg
            } else {
                spec.onClick?.invoke()
            }
        }
    } else {
        if (recording) {
            // A 1 dp spacer holds the place while the strip is deferred.
            Spacer(Modifier.size(1.dp))
        } else {
            val upper = settings.view.upperModes
            val pillMode = settings.view.modeStyle == ModeStyle.Pill
            // Picking a mode goes straight to the engine. The trailing lambda opens the modes
            // sheet.
            ModeStrip(strip, mode, accent, upper, pillMode, { m -> engine.setMode(m) }) { modesSheet.value = true }
        }
    }
}
