/*
 * Lists the settings categories that can be reset, each as a full-width button. Each pair holds a
 * key and a label: the label is shown to the user, and the key is what gets stored in confirm. A
 * non-null confirm value marks a reset that is waiting for confirmation.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** One reset button per settings category; a tap marks that category for confirmation. */
@Composable
internal fun CategoryButtons(confirm: MutableState<String?>) {
    // List order is the on-screen order, and the first string of each pair is the value written to
    // confirm.
    listOf(
        "photo" to "Photo settings", "video" to "Video settings",
        "view" to "Viewfinder & layout", "controls" to "Controls",
        "pro" to "Exposure", "all" to "Everything",
    ).forEach { (k, label) ->
        val selectConfirmCategory = remember(k) { { confirm.value = k } }
        OutlinedButton(
            onClick = selectConfirmCategory,
            modifier = Modifier.fillMaxWidth(),
        ) { ResetButtonLabel(label) }
    }
}
