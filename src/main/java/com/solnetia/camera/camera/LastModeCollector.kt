/*
 * Each emission suspends until downstream accepts its lastMode, so backpressure carries through.
 * Repeated equal modes are forwarded without deduplication.
 */
package com.solnetia.camera.camera

import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the last mode of each settings value downstream. */
class LastModeCollector(private val downstream: FlowCollector<Mode>) :
    FlowCollector<LumenSettings> {
    override suspend fun emit(value: LumenSettings) {
        downstream.emit(value.lastMode)
    }
}
