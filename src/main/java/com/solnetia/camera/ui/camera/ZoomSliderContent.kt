/*
 * Shows ZoomSlider in an animated-visibility slot, reading zoom, minZoom, maxZoom and the caps
 * zoom range from the UI state behind stDelegate. Moving the slider sets the engine zoom and
 * records the time of the change in zoomUiDelegate.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableLongState
import P0.r_2

import androidx.compose.runtime.Composer
import com.solnetia.camera.camera.CameraEngine

import androidx.compose.animation.AnimatedVisibilityScope

internal class ZoomSliderContent(
    private val accent: Long,
    private val engine: CameraEngine,
    private val stDelegate: State<Any?>,
    private val zoomUiDelegate: MutableLongState,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibility: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val zoom = readUiState(stDelegate).zoom
        val minZoom = readUiState(stDelegate).minZoom
        val maxZoom = readUiState(stDelegate).maxZoom
        // end is the upper bound of caps.zoomRange converted to Float, and it is passed separately
        // from maxZoom.
        val end: Float = readUiState(stDelegate).caps.zoomRange.upper.toFloat()
        val composerImpl: r_2 = composer as r_2
        composerImpl.V(547342445)
        val engineChanged: Boolean = composerImpl.h(engine)
        var onZoom: Any? = composerImpl.K()
        // The lambda captures both engine and zoomUiDelegate, yet it is rebuilt only when
        // h(engine) is true or the slot holds Composer.Empty. Its timestamp comes from System.nanoTime, so
        // it is only meaningful when compared with other nanoTime readings.
        if (engineChanged || onZoom === Composer.Empty) {
            onZoom = { v: Float ->
                // Record when the user last changed the zoom.
                engine.setZoom(v)
                setZoomUiTime(zoomUiDelegate, System.nanoTime())
            }
            composerImpl.f0(onZoom)
        }
        composerImpl.p(false)
        ZoomSlider(
            value = zoom,
            minZoom = minZoom,
            maxZoom = maxZoom,
            end = end,
            accent = accent,
            onZoom = onZoom as (Float) -> Unit,
            composer = composerImpl,
            changed = 0,
        )
    }
}
