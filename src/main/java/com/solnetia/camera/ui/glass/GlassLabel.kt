/*
 * Provides a composable that draws the fixed label "Glass" inside a Box, styled with the current
 * Material theme's medium title typography.
 */
package com.solnetia.camera.ui.glass

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The "Glass" label in a box, set in the theme's medium title style. */
internal object GlassLabel {
    @Composable
    operator fun invoke() {
        Box { Text("Glass", style = MaterialTheme.typography.titleMedium) }
    }
}
