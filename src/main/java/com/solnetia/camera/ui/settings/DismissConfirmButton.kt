/*
 * Cancels a pending reset by clearing confirm, without touching the settings or msg.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun DismissConfirmButton(confirm: MutableState<String?>) {
    // No keys, so the lambda is created once for this call site.
    val dismissConfirm = remember { { confirm.value = null } }
    TextButton(
        onClick = dismissConfirm,
    ) { Text("Dismiss") }
}
