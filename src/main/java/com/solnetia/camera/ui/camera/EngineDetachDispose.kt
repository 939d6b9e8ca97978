/*
 * Calls engine.detach() whenever this disposable handle is disposed.
 */
package com.solnetia.camera.ui.camera

import com.solnetia.camera.camera.CameraEngine

class EngineDetachDispose(
    private val engine: CameraEngine,
) : P0.I_2 {
    override fun dispose() {
        engine.detach()
    }
}
