/*
 * Renders caller-supplied row content inside a text button whose only click effect is writing
 * false into the passed-in dialog flag.
 */
package com.solnetia.camera.ui.gallery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Text button that closes the delete confirmation.
@Composable
fun CancelDeleteButton(confirmDelete: MutableState<Boolean>, content: @Composable RowScope.() -> Unit) {
    TextButton(onClick = { confirmDelete.value = false }, content = content)
}
