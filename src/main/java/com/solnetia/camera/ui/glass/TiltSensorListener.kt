/*
 * Receives the rotation events that LiquidTiltLight registers, filling the caller's matrix and
 * orientation arrays each time. It writes the result to LiquidGlass.lightAngle only when the
 * snapped value differs.
 */
package com.solnetia.camera.ui.glass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.roundToInt

// Maps device roll and pitch to the glass light angle, smoothed and snapped to 3 degree steps
class TiltSensorListener(
    private val rot: FloatArray, private val ori: FloatArray,
) : SensorEventListener {
    private var smooth = Float.NaN

    override fun onSensorChanged(e: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rot, e.values); SensorManager.getOrientation(rot, ori)
        val roll = Math.toDegrees(ori[2].toDouble()).toFloat(); val pitch = Math.toDegrees(ori[1].toDouble()).toFloat()
        // Roll 10 and pitch 0 give -111. From a previous -120, easing by 0.18 yields -118.38,
        // which snaps to -117. Clamped extremes span -178.5 to -61.5.
        var target = -120f + (roll.coerceIn(-45f, 45f) * 0.90f) - (pitch.coerceIn(-45f, 45f) * 0.40f)
        if (!smooth.isNaN()) target = smooth + (target - smooth) * 0.18f
        smooth = target; val snapped = (smooth / 3f).roundToInt() * 3f
        if (snapped != LiquidGlass.lightAngle) LiquidGlass.lightAngle = snapped
    }
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
}
