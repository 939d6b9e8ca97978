/*
 * Asks the camera engine for a snapshot and stores the delivered bitmap in Compose state, so
 * readers recompose once it arrives.
 */
package com.solnetia.camera.ui.camera

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.solnetia.camera.camera.CameraEngine

fun filterStripSnapshot(engine: CameraEngine, snap: MutableState<Bitmap?>) {
    engine.snapshot { bitmap -> snapshotReady(snap, bitmap) }
}

private fun snapshotReady(snap: MutableState<Bitmap?>, bitmap: Bitmap) {
    snap.value = bitmap
}
