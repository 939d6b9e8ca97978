/*
 * Holds a single fixed label lambda for a row-scoped button slot, built once and shared.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label content of the camera permission button.
 */
internal object PermissionButtonLabel {
    val content: @Composable RowScope.() -> Unit = {
        Text("Allow camera")
    }
}
