/*
 * A cold flow: every collect starts a fresh upstream collection, wrapping the collector so each
 * settings value yields its lastMode.
 */
package com.solnetia.camera.camera

import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastModeFlow(private val upstream: Flow<LumenSettings>) : Flow<Mode> {
    override suspend fun collect(collector: FlowCollector<Mode>) {
        upstream.collect(LastModeCollector(collector))
    }
}
