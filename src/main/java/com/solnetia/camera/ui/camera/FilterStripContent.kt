/*
 * Adapts FilterStrip to a three-argument content lambda: engine, settings and accent are passed
 * straight through, while the visibility scope and the incoming int are ignored.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.runtime.Composer
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.LumenSettings

import o0.s_2

internal class FilterStripContent(
    private val engine: CameraEngine,
    private val settings: LumenSettings,
    private val accent: Long,
) : Function3<s_2, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibility: s_2,
        composer: Composer,
        changed: Int,
    ) {
        FilterStrip(engine, settings, accent, composer, 0)
    }
}
