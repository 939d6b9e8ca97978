/*
 * Clears engine.onShutterFx to null whenever this handle is disposed.
 */
package com.solnetia.camera.ui.camera

import com.solnetia.camera.camera.CameraEngine

class ShutterFxDispose(
    private val engine: CameraEngine,
) : P0.I_2 {
    override fun dispose() {
        engine.onShutterFx = null
    }
}
