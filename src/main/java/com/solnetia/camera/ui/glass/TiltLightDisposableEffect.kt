/*
 * Undoes what LiquidTiltLight set up: it stops the lifecycle callbacks, unregisters the tilt
 * listener and resets the shared light angle to NaN.
 */
package com.solnetia.camera.ui.glass

import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class TiltLightDisposableEffect(
    private val lifecycle: Lifecycle, private val observer: LifecycleEventObserver, private val sensorManager: SensorManager?, private val listener: TiltSensorListener,
) : DisposableEffectResult {
    override fun dispose() { lifecycle.removeObserver(observer); sensorManager?.unregisterListener(listener); LiquidGlass.lightAngle = Float.NaN }
}
