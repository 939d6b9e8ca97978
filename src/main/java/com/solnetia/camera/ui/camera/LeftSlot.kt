/*
 * Fills the left slot beside the shutter: a pause/resume button while recording, otherwise the
 * thumbnail of the last capture.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.solnetia.camera.Dest
import com.solnetia.camera.camera.CamState
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.LumenSettings

@Composable
fun LeftSlot(
    isRecording: Boolean,
    skin: Skin,
    engine: CameraEngine,
    settings: LumenSettings,
    stState: State<CamState>,
    nav: (Dest) -> Unit,
    uiRotState: State<Float>,
) {
    if (isRecording) {
        val recState = stState.value.recording
        // A paused recording shows the play icon. A null recording state counts as not paused.
        val pauseIcon = if (recState != null && recState.paused) Icons.Rounded.PlayArrow else Icons.Rounded.Pause
        val uiRot = uiRotState.value
        val panelFill = skin.panel
        // The label stays "Pause" whether the icon shows pause or play.
        SideButton(pauseIcon, "Pause", uiRot, panelFill) { engine.pauseResume() }
    } else {
        val thumbBmp = stState.value.lastThumb
        val uiRot = uiRotState.value
        val circular = settings.view.roundThumb
        Thumb(thumbBmp, uiRot, circular) {
            // The URI is read when the thumbnail is tapped, not when it is drawn. With no capture
            // yet, the tap opens the gallery.
            val uri = stState.value.lastUri
            if (uri != null) nav(Dest.Viewer(uri)) else nav(Dest.Gallery)
        }
    }
}
