/*
 * The Looks settings page: filter strength, the user's own filters (opening the filter editor),
 * imported LUTs (the picker's result goes to importLut) and the favourites shown in the camera's
 * filter strip, assembled from the section pieces beside this file.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package com.solnetia.camera.ui.settings

import androidx.compose.runtime.MutableState
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.Section
import com.solnetia.camera.ui.theme.LocalSettings

@Composable
internal fun LooksPage() {
    val look = LocalSettings.current.look
    val ctx = LocalContext.current
    // Holds the filter open in the editor. While it is null no editor is drawn, and remember keeps
    // the value across recompositions.
    val editing = remember { mutableStateOf<FilterSpec?>(null) }
    val lutError = remember { mutableStateOf<String?>(null) }
    // The picker returns null when the user cancels, so importLut runs only for a chosen document
    // and gets lutError to write into.
    val pickLut = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) importLut(ctx, uri, lutError)
    }
    Section("Filter", Icons.Rounded.AutoAwesome) { Show(LooksPageContent(look)) }
    // The same editing state object is handed over, so a row that sets its value opens
    // FilterEditor at the end of this page.
    Section("Your filters", Icons.Rounded.Palette) { Show(LooksFilterRowsContent(look, editing as MutableState<Any?>)) }
    // The LUT rows get the launcher and the same lutError state that importLut writes.
    Section("LUTs", Icons.Rounded.Palette) { Show(LooksLutRowsContent(look, pickLut, ctx, lutError as MutableState<Any?>)) }
    Section("Favourites in the filter strip", Icons.Rounded.Favorite) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // FilterChipFlow is invoked directly with the FlowRow scope, the current composer and
            // 0 as the changed bits.
            FilterChipFlow(look, ctx)(this, currentComposer, 0)
        }
    }
    // Save writes the spec through withCustomFilter before clearing editing. Dismiss only clears
    // it, which closes the editor.
    editing.value?.let { spec ->
        FilterEditor(spec, onSave = { saved -> SettingsStore.look { withCustomFilter(saved, it) }; editing.value = null }) {
            editing.value = null
        }
    }
}
