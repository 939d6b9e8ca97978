/*
 * Passes each settings value from a collected flow straight into the engine's onSettings handler.
 */
package com.solnetia.camera.camera

import com.solnetia.camera.data.LumenSettings
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsCollector(private val engine: CameraEngine) : FlowCollector<LumenSettings> {
    override suspend fun emit(value: LumenSettings) {
        engine.onSettings(value)
    }
}
