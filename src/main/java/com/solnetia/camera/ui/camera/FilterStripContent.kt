/*
 * Adapts FilterStrip to a three-argument content lambda: engine, settings and accent are passed
 * straight through, while the visibility scope and the incoming int are ignored.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.runtime.Composer
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.LumenSettings

import androidx.compose.animation.AnimatedVisibilityScope

internal class FilterStripContent(
    private val engine: CameraEngine,
    private val settings: LumenSettings,
    private val accent: Long,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibility: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        FilterStrip(engine, settings, accent, composer, 0)
    }
}
