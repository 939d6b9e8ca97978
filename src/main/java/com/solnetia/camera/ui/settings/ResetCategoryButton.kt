/*
 * Carries out the reset of category k through SettingsStore, then closes the prompt by clearing
 * confirm and reports "Done" through msg.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.solnetia.camera.data.SettingsStore

@Composable
internal fun ResetCategoryButton(
    k: String,
    confirm: MutableState<String?>,
    msg: MutableState<String?>,
) {
    // Keyed only on k, so the lambda is rebuilt only when the category changes.
    val resetCategory = remember(k) {
        { ->
            SettingsStore.reset(k)
            confirm.value = null
            msg.value = "Done"
        }
    }
    TextButton(
        onClick = resetCategory,
    ) { Text("Reset") }
}
