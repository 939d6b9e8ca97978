/*
 * Turns one motion sensor's stream into a device-axis gravity vector, then into a roll angle, a
 * quarter-turn capture rotation and a lying-flat flag. Each event updates the shared gravity
 * estimate, derives the roll, decides whether the rotation changes (or applies the forced pin),
 * and reports the tilt left over relative to that rotation through onChange. start registers the
 * chosen sensor and stop unregisters it. Rotation changes only past a wide margin, so poses near a
 * diagonal do not flip back and forth.
 */
package com.solnetia.camera.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Orientation + tilt. All data comes from ONE source — never a mix:
 *  • GAME_ROTATION_VECTOR: gravity = 3rd row of its rotation matrix.
 *  • GRAVITY or ACCELEROMETER fallback (when no fused sensor): low-passed.
 *
 * Reports the tilt relative to the current capture rotation, the snapped capture rotation,
 * whether the phone lies flat, and the raw roll angle.
 */
class Motion(ctx: Context, private val onChange: (angleRad: Float, rotation: Int, flat: Boolean, rawAngle: Float) -> Unit) :
    SensorEventListener {

    private val sm = ctx.getSystemService(SensorManager::class.java)!!
    private val fused: Sensor? = sm.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
    /**
     * Only one sensor is ever registered: the rotation vector if present, else gravity, else the
     * raw accelerometer; if none exists, start does nothing.
     */
    private val sensor: Sensor? = (fused
        ?: sm.getDefaultSensor(Sensor.TYPE_GRAVITY)
        ?: sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
    /**
     * Scratch 3x3 matrix reused on every rotation-vector event.
     */
    private val rot = FloatArray(9)

    var rotation = 0; private set      // 0 / 1=90° / 2=180° / 3=270°
    @Volatile var forced: Int? = null  // null = auto; else pin to this rotation
    /**
     * Gravity estimate in device axes; it starts along +y, the upright portrait pose, so filtered
     * events converge from there.
     */
    private var sx = 0f; private var sy = 9.8f; private var sz = 0f

    /**
     * Last roll taken while not flat; it is reused while the device lies flat so the reported
     * angle holds still.
     */
    private var lastRoll = 0f

    fun start() { sensor?.let { sm.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) } }
    fun stop() = sm.unregisterListener(this)

    override fun onSensorChanged(e: SensorEvent) {
        if (e.sensor.type == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rot, e.values)
            // world "down" projected into device axes = matrix row 2
            sx = rot[6] * 9.8f; sy = rot[7] * 9.8f; sz = rot[8] * 9.8f
        } else {
            val a = 0.18f                       // low-pass filter for the gravity / accelerometer fallback
            // Exponential moving average: each sample moves the estimate 18% toward the reading,
            // e.g. sx 0 and reading 10 gives 1.8.
            sx += a * (e.values[0] - sx); sy += a * (e.values[1] - sy); sz += a * (e.values[2] - sz)
        }
        // Clamped to 0.1 so the ratio below never divides by zero.
        val g = sqrt(sx * sx + sy * sy + sz * sz).coerceAtLeast(0.1f)
        // Share of gravity along the screen normal; above 0.9 counts as lying flat.
        val flatRatio = abs(sz) / g

        // attitude (radians). When flat the axis direction is meaningless — freeze it and
        // don't feed it into the capture-rotation decision.
        val flat = flatRatio > 0.9f
        // atan2(sx, sy) is 0 when upright and about 90° when gravity lies along +x.
        val rawRad = if (flat) lastRoll else atan2(sx, sy).also { lastRoll = it }
        val rawDeg = Math.toDegrees(rawRad.toDouble())
        // Offset from the current rotation's angle, wrapped into [-180, 180].
        var adj = rawDeg - uiDegrees(rotation)
        while (adj > 180) adj -= 360.0; while (adj < -180) adj += 360.0

        // snap to a quarter turn only once the tilt is well away from the current rotation
        val pinned = forced
        if (pinned != null) {
            rotation = pinned
        } else if (!flat && abs(adj) > 55.0) {
            // Rounds to the nearest quarter turn and folds negatives in, e.g. -100° gives -1 × 90
            // + 360 = 270, so rotation 3.
            rotation = (((rawDeg / 90.0).roundToInt() * 90 + 360) % 360).let {
                when (it) { 90 -> 1; 180 -> 2; 270 -> 3; else -> 0 }
            }
        }

        // tilt relative to the current capture rotation, in radians
        var resid = rawRad.toDouble() - when (rotation) { 1 -> PI / 2; 2 -> PI; 3 -> -PI / 2; else -> 0.0 }
        // Wraps the residual into [-π, π] so callers see the shortest tilt.
        while (resid > PI) resid -= 2 * PI; while (resid < -PI) resid += 2 * PI

        onChange(
            resid.toFloat(),
            rotation, flat, rawRad
        )
    }

    override fun onAccuracyChanged(s: Sensor, a: Int) {}

    companion object {
        /**
         * Uses the same offsets as the residual above; rotation 3 maps to -90° rather than 270° so
         * it matches atan2's range.
         */
        fun baseRad(r: Int): Float = when (r) { 1 -> (PI / 2).toFloat(); 2 -> PI.toFloat(); 3 -> (-PI / 2).toFloat(); else -> 0f }
        fun uiDegrees(r: Int): Float = when (r) { 1 -> 90f; 2 -> 180f; 3 -> -90f; else -> 0f }
    }
}
