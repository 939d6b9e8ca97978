package com.solnetia.camera.ui.glass

import androidx.compose.runtime.Composable

/** Shared composable content of the glass screen. */
internal object ComposableSingletons { internal val lambda1: @Composable () -> Unit = { GlassLabel() }
}
