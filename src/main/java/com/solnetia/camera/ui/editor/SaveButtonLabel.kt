/*
 * Text-only content for the save button, whose wording switches when the shared saved flag flips.
 */
package com.solnetia.camera.ui.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** "Save copy" → "Saved ✓" label of the editor's save button, tinted with [accent]. */
@Composable
internal fun RowScope.SaveButtonLabel(
    accent: Color,
    saved: MutableState<Boolean>,
) {
    // Reading saved.value here recomposes the label when saveEditedCopy sets it to true.
    Text(if (saved.value) "Saved ✓" else "Save copy", color = accent, fontWeight = FontWeight.j0)
}
