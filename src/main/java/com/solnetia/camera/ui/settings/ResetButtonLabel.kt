/*
 * Prefixes a category label with "Reset ", so "Controls" shows as "Reset Controls".
 */
package com.solnetia.camera.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ResetButtonLabel(label: String) {
    Text("Reset $label")
}
